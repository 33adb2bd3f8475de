/*
 * Holds four resource id numbers as public static fields; the private constructor prevents
 * instances.
 */
package app.plugin;

public final class ResourceIds4 {
    public static int RESOURCE_2131820770 = 2131820770;
    public static int RESOURCE_2131820771 = 2131820771;
    public static int RESOURCE_2131820772 = 2131820772;
    public static int RESOURCE_2131820773 = 2131820773;

    private ResourceIds4() {
    }
}
