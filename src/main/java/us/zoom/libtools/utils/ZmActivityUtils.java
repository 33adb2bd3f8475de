/*
 * Starts activities from activities, fragments or contexts while refusing to launch from any class
 * in blackListSourceActivities, and finishes background activities through
 * ActivityLifecycleManager. Each start helper returns early on null input, checks the exact
 * runtime class of the source, or of a fragment's host activity, against the blacklist, starts the
 * intent, and after success passes the source activity to onActivityIgnored. Failed starts are
 * caught and reported as false or logged, and startActivityExcludingOwnApp builds a chooser that
 * leaves out this app's own components.
 */
package us.zoom.libtools.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.video_sdk.ActivityLifecycleManager;

public class ZmActivityUtils {
    public static final String ACTIVITY_UTILS_TAG = "ZmActivityUtils";

    /**
     * Exact classes that may not start other activities; matching uses getClass, so a subclass of
     * a listed class is not blocked.
     */
    public static final HashSet<Class<?>> blackListSourceActivities = new HashSet<>();

    public static void addBlackListSourceActivity(@NonNull Class<?> clz) {
        blackListSourceActivities.add(clz);
    }

    /**
     * Keeps the activity the manager reports as visible and asks it to finish the others.
     */
    public static void finishAllBackgroundActivity() {
        ActivityLifecycleManager activityLifecycleManager = ActivityLifecycleManager.getInstance();
        Activity visibleActivity = activityLifecycleManager.getVisibleActivity();
        activityLifecycleManager.finishActivitiesExcept(visibleActivity);
    }

    public static void finishAllBackgroundActivity(HashSet<String> exclude) {
        ActivityLifecycleManager activityLifecycleManager = ActivityLifecycleManager.getInstance();
        activityLifecycleManager.finishActivitiesExcludingClasses(exclude);
    }

    /**
     * Returns true only when the intent was started; null arguments, a blacklisted source or
     * ActivityNotFoundException give false.
     */
    public static boolean startActivity(@Nullable Activity activity, @Nullable Intent intent) throws
            ActivityNotFoundException {
        if (intent == null || activity == null) {
            return false;
        }
        if (blackListSourceActivities.contains(activity.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivity(@Nullable Activity activity, @Nullable Intent intent) it can not start another activity with " + activity.getClass());
            return false;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            return false;
        }
        // Reached only after a successful start, so the manager hears only about launches that
        // happened.
        ActivityLifecycleManager activityLifecycleManager = ActivityLifecycleManager.getInstance();
        activityLifecycleManager.onActivityIgnored(activity);
        return true;
    }

    /**
     * Fragment form with no result: the blacklist is checked against the host activity, and a
     * fragment with no activity does nothing.
     */
    public static void startActivity(@Nullable Fragment fragment, @Nullable Intent intent) {
        if (intent == null || fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (blackListSourceActivities.contains(activity.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivity(@Nullable Fragment fragment, @Nullable Intent intent) it can not start another activity with " + activity.getClass());
            return;
        }
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            return;
        }
        ActivityLifecycleManager activityLifecycleManager = ActivityLifecycleManager.getInstance();
        activityLifecycleManager.onActivityIgnored(activity);
    }

    /**
     * Same checks as the fragment startActivity, but it returns the outcome and logs a missing
     * target; the result comes back to the fragment's onActivityResult.
     */
    public static boolean startActivityForResult(@Nullable Fragment fragment, @Nullable Intent intent, int requestCode) {
        if (intent == null || fragment == null) {
            return false;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }
        if (blackListSourceActivities.contains(activity.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivityForResult(Fragment fragment, Intent intent, int requestCode) it can not start another activity with " + activity.getClass());
            return false;
        }
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ZMLog.e(ACTIVITY_UTILS_TAG, e, "");
            return false;
        }
        ActivityLifecycleManager activityLifecycleManager = ActivityLifecycleManager.getInstance();
        activityLifecycleManager.onActivityIgnored(activity);
        return true;
    }

    public static boolean startActivityForResult(@Nullable Activity activity, @Nullable Intent intent, int requestCode) {
        if (intent == null || activity == null) {
            return false;
        }
        if (blackListSourceActivities.contains(activity.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivityForResult Activity activity, Intent intent, int requestCode it can not start another activity with " + activity.getClass());
            return false;
        }
        // Here the manager call sits inside the try, after the start call, so it runs only if
        // starting succeeded.
        try {
            activity.startActivityForResult(intent, requestCode);
            ActivityLifecycleManager activityLifecycleManager = ActivityLifecycleManager.getInstance();
            activityLifecycleManager.onActivityIgnored(activity);
            return true;
        } catch (ActivityNotFoundException e) {
            ZMLog.e(ACTIVITY_UTILS_TAG, e, "");
            return false;
        }
    }

    /**
     * Gathers every component of this app that can handle the intent, then wraps the intent in a
     * chooser whose EXTRA_EXCLUDE_COMPONENTS hides them, so the user picks another app.
     */
    public static void startActivityExcludingOwnApp(@Nullable Context context, @Nullable Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List<ComponentName> excludedComponentNameList = new ArrayList<>();
        HashSet<ComponentName> componentNames = new HashSet<>();
        // MATCH_ALL removes the default-only filtering, so the exclusion list covers handlers a
        // default query would miss.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        Iterator<ResolveInfo> it = resolveInfoList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ResolveInfo info = it.next();
            if (info.activityInfo.packageName.equals(context.getPackageName())) {
                ComponentName name = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                // The set removes duplicates while the list keeps first-seen order; example: two
                // entries for the same own activity add one ComponentName.
                if (!componentNames.contains(name)) {
                    excludedComponentNameList.add(name);
                    componentNames.add(name);
                }
            }
        }
        // A null title leaves the chooser with the system's default title.
        Intent dstIntent = Intent.createChooser(intent, null);
        dstIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponentNameList.toArray(new ComponentName[0]));
        // Routing through startActivityByContext adds FLAG_ACTIVITY_NEW_TASK when the context is
        // not an Activity.
        startActivityByContext(context, dstIntent);
    }

    /**
     * Starts with the context as given and adds no task flag; any exception is logged rather than
     * thrown, and the manager is told only when the context is an Activity.
     */
    public static void startActivityForeground(@Nullable Context context, @Nullable Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        if (blackListSourceActivities.contains(context.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivityForeground(Context context, Intent intent) it can not start another activity with " + context.getClass());
            return;
        }

        try {
            context.startActivity(intent);
            if (context instanceof Activity) {
                ActivityLifecycleManager activityLifecycleManager = ActivityLifecycleManager.getInstance();
                activityLifecycleManager.onActivityIgnored((Activity) context);
            }
        } catch (Exception e) {
            ZMLog.e(ACTIVITY_UTILS_TAG, e.toString());
        }
    }


    /**
     * Like startActivityForeground, but for non-activity contexts it first adds
     * FLAG_ACTIVITY_NEW_TASK to the caller's own intent object, which Android needs for starts
     * from outside an activity.
     */
    public static void startActivityByContext(@Nullable Context context, @Nullable Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        if (blackListSourceActivities.contains(context.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivityForeground(Context context, Intent intent) it can not start another activity with " + context.getClass());
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
            if (context instanceof Activity) {
                ActivityLifecycleManager activityLifecycleManager = ActivityLifecycleManager.getInstance();
                activityLifecycleManager.onActivityIgnored((Activity) context);
            }
        } catch (Exception e) {
            ZMLog.e(ACTIVITY_UTILS_TAG, e, "");
        }
    }
}
