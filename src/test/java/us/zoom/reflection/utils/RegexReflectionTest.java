/*
 * Covers RegexReflection's replace and search: what each returns for ordinary input and for empty,
 * null or non-matching input.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrozo.base.boost.RegexSearchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RegexReflectionTest {

    @Test
    public void replacesAndSearchesWithGroups() {
        // Each run of digits, "1" and "22", becomes one "-", giving "a-b-c".
        assertEquals("a-b-c", RegexReflection.regexReplace("a1b22c", "\\d+", "-"));

        // Two matches, each with one group, give a flat list of four strings.
        RegexSearchResult result = RegexReflection.regexSearch("id=12, id=7", "id=(\\d+)");
        assertTrue(result.isFound());
        // each match, then its groups
        assertEquals(Arrays.asList("id=12", "12", "id=7", "7"), result.getMatchCases());
    }

    @Test
    public void emptyInputFindsNothing() {
        // Empty text or a null pattern gives "" rather than an exception; an empty pattern or no
        // match gives a result whose isFound is false.
        assertEquals("", RegexReflection.regexReplace("", "a", "b"));
        assertEquals("", RegexReflection.regexReplace("abc", null, "b"));
        assertFalse(RegexReflection.regexSearch("abc", "").isFound());
        assertFalse(RegexReflection.regexSearch("abc", "x+").isFound());
    }
}
