/*
 * Holds public static int fields, each named after its own integer value. The fields are not
 * final, and the private constructor prevents instances.
 */
package app.plugin;

public final class StringResourceIds {
    public static int string2131886921 = 2131886921;
    public static int string2131886550 = 2131886550;
    public static int string2131886920 = 2131886920;
    public static int string2131886547 = 2131886547;
    public static int string2131886552 = 2131886552;
    public static int string2131886545 = 2131886545;
    public static int string2131886544 = 2131886544;

    private StringResourceIds() {
    }
}
