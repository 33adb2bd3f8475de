package us.zoom.video_sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import us.zoom.libtools.utils.ZmCollectionsUtils;
import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.libtools.utils.ZmOsUtils;

public class PermissionUtils {
    public static final String LOG_TAG = "ZmPermissionUtils";

    public static boolean requestMissingPermissions(@NonNull FragmentActivity activity, @NonNull String[] permissions, int requestCode) {
        if (ZmOsUtils.isAtLeastM()) {
            Set<String> checkResultSet = new LinkedHashSet<>();

            for (String permission : permissions) {
                int permissionResult = activity.checkSelfPermission(permission);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    checkResultSet.add(permission);
                }
            }

            if (!ZmCollectionsUtils.isCollectionEmpty(checkResultSet)) {
                permissions = new String[checkResultSet.size()];
                checkResultSet.toArray(permissions);
                activity.requestPermissions(permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * This Method checks if the app has permission to draw overlays.
     *
     * @return True if the app has permission to draw overlay.
     */
    public static boolean canDrawOverlays(@NonNull Context context) {
        if (Settings.canDrawOverlays(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check whether the application has permission
     */
    public static boolean hasPermission(@NonNull Fragment fragment, @NonNull String permission) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }
        return hasPermission(activity, permission);
    }

    /**
     * Check whether the application has permission
     */
    public static boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        if (context == null) {
            return false;
        }
        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }
        try {
            return context.checkSelfPermission(permission)
                    == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Check whether the application has the corresponding permissions
     *
     * @param fragment    Fragment whose activity is checked
     * @param permissions Permissions will be check
     * @return True if has all permission, or False if one permission fail
     */
    public static boolean hasPermissions(@NonNull Fragment fragment,
            @NonNull String[] permissions) {
        return hasPermissions(fragment.getActivity(), permissions);
    }

    /**
     * Check whether the application has the corresponding permissions
     *
     * @param context     Context
     * @param permissions Permissions will be check
     * @return True if has all permission, or False if one permission fail
     */
    public static boolean hasPermissions(@Nullable Context context,
            @NonNull String[] permissions) {
        if (context == null) {
            return false;
        }
        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean canHandleOverlaySettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        return ZmIntentUtils.hasActivityForIntent(context, intent);
    }

}
