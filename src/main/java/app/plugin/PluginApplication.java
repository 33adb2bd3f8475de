/*
 * Application subclass that calls NativeLoader.load in its static initializer, hands itself to
 * NativeLoader.attach and runs the package-level initialize hook from onCreate.
 */
package app.plugin;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import us.zoom.core.helper.ZMContext;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.video_sdk.ActivityLifecycleManager;
import us.zoom.zmdb.sharemem.ZMDBContentProvider;

public class PluginApplication extends Application {

    static {
        NativeLoader.load();
        NativeLoader.load();
    }

    public static void logClassLoaded(Class clazz) {
        long timestamp = System.currentTimeMillis();
        // Logs the class name and the current time in milliseconds at debug level.
        Log.d("ClassLoaderLogging", "class loaded: " + clazz.getName() + " at: " + timestamp);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attach runs after super.attachBaseContext, so the application already holds its base
        // context when it is passed on.
        NativeLoader.attach(this);
    }

    /* package */ void initialize() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // the bundled video SDK's helpers read the app context, the process and the activities
        ZMContext.init(this);
        ZMContextUtil.setAppContext(this);
        ZMDBContentProvider.initForProcess(this);
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        initialize();
    }
}
