/*
 * Hands out the UTF-8 charset from the standard library's fixed constants.
 */
package us.zoom.video_sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetUtil {

    public static Charset getUtf8Charset() {
        return StandardCharsets.UTF_8;
    }
}
