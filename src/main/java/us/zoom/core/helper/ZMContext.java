/*
 * Keeps one process-wide Application in a static field and hands out its Context, resources,
 * strings and colors. init must run first: before it, getContext and getApplication return null
 * and any lookup with a nonzero id throws a NullPointerException.
 */
package us.zoom.core.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

public class ZMContext {
    public static Application application;

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static void init(Application context) {
        application = context;
    }

    public static Resources getResources() {
        return application.getResources();
    }

    public static String getString(int id) {
        // A zero id returns null (or 0 for colors) without touching application, so this works
        // even before init.
        if (id == 0) {
            return null;
        }
        return application.getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        if (id == 0) {
            return null;
        }
        return application.getString(id, formatArgs);
    }

    public static int getColor(int id) {
        if (id == 0) {
            return 0;
        }
        return application.getColor(id);
    }
}
