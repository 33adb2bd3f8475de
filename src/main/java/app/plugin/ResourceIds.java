/*
 * Static layout resource ids held as non-final public ints, so they can be reassigned at runtime.
 * The private constructor prevents instances.
 */
package app.plugin;

public final class ResourceIds {
    public static int primaryLayoutId = 2131492986;
    public static int secondaryLayoutId = 2131492978;
    public static int tertiaryLayoutId = 2131492985;
    public static int quaternaryLayoutId = 2131492990;

    public static int rootLayoutId = 2131492904;
    public static int headerLayoutId = 2131492977;
    public static int footerLayoutId = 2131492991;

    private ResourceIds() {}
}
