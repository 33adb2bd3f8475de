/*
 * Integer importance constants, ordered from levelMin at 1 up to levelMax at 5.
 */
package app.plugin;

public class ImportanceLevel {
    public final static int levelMax = 5;
    public final static int levelHigh = 4;
    public final static int levelDefault = 3;
    public final static int levelLow = 2;
    public final static int levelMin = 1;
}
