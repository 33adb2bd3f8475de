/*
 * Maps an input string to its text for a given system locale.
 */
package us.zoom.video_sdk;

import java.util.Locale;

public interface StringLocalizer {
    public String localize(String input, Locale systemLocale);
}
