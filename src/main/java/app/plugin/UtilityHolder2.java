/*
 * Holds no members, and its private constructor stops any instance from being made.
 */
package app.plugin;

public final class UtilityHolder2 {
    private UtilityHolder2() {
    }
}
