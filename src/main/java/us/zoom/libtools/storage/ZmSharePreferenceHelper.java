package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import us.zoom.libtools.utils.ZMContextUtil;

public class ZmSharePreferenceHelper {

    /** The app's private SharedPreferences file of that name, or null before the app context is set. */
    public static SharedPreferences getSharedPreferences(String name) {
        Context context = ZMContextUtil.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
