/*
 * Static pass-throughs to RegexUtil: one replaces matches, and one searches and returns a
 * RegexSearchResult. Content, pattern and replacement are forwarded untouched.
 */
package us.zoom.reflection.utils;

import com.belrozo.base.boost.RegexSearchResult;
import com.belrozo.base.boost.RegexUtil;

public class RegexReflection {

    private static final String TAG = "RegexReflection";

    public static String regexReplace(String content, String regex, String replacement) {
        return RegexUtil.regexReplace(content, regex, replacement);
    }

    public static RegexSearchResult regexSearch(String content, String regex) {
        return RegexUtil.regexSearch(content, regex);
    }
}
