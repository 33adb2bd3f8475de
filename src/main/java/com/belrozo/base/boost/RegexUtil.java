/*
 * Static helpers that run a regular expression over text, either replacing every match or
 * collecting matched strings into a RegexSearchResult. Both log their inputs and skip the regex
 * work when the content or the pattern is null or empty.
 */
package com.belrozo.base.boost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmStringUtils;

public final class RegexUtil {

    private static final String TAG = "RegexUtil";

    private RegexUtil() {
    }

    public static String regexReplace(String content, String regex, String replacementString){
        ZMLog.i(TAG, "regexReplace() content=" + content + ", regex=" + regex + ", replacement=" + replacementString);
        String result = "";

        if (ZmStringUtils.isEmptyOrNull(content) || ZmStringUtils.isEmptyOrNull(regex)) {
            return result;
        }
        // replaceAll reads the replacement as a template, so $ and backslash in it are
        // interpreted; an invalid regex throws PatternSyntaxException.
        result = content.replaceAll(regex, replacementString);

        return  result;
    }

    public static RegexSearchResult regexSearch(String content, String regex){
        ZMLog.i(TAG, "regexSearch() content=" + content + ", regex=" + regex);

        // This is returned untouched when the guard fails: not found, with an immutable empty
        // list.
        RegexSearchResult regexSearchResult = new RegexSearchResult(false, Collections.emptyList());

        if (!ZmStringUtils.isEmptyOrNull(content) && !ZmStringUtils.isEmptyOrNull(regex)) {
            List<String> matchCases = new ArrayList<>();

            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(content);
            while (m.find()) {
                // group 0 is the whole match, followed by the capture groups
                int groupCount = m.groupCount() + 1;
                for(int i = 0; i < groupCount; i++){
                    // Groups that took no part in a match give null and are skipped, as are empty
                    // matches; e.g. (a)(b)? on "a" adds "a" twice, once for group 0 and once for
                    // group 1.
                    if (!ZmStringUtils.isEmptyOrNull(m.group(i))) {
                        matchCases.add(m.group(i));
                    }
                }
            }

            // A pattern that only ever matches empty strings ends up reported as not found.
            regexSearchResult.setFound(!matchCases.isEmpty());
            regexSearchResult.setMatchCases(matchCases);
        }

        return regexSearchResult;
    }
}
