/*
 * Wraps the Android AccessibilityManager to find out whether spoken-feedback services are running,
 * to speak text to them and to send focus events for views, either now or after a delay. Every
 * announce method ends in announceTextWithMode. That method builds an announcement event with the
 * given view as its source, and it can first interrupt speech already in progress. The methods
 * ending in IfEnabled first check isAccessibilityEnabled, which needs at least one enabled
 * spoken-feedback service. Most entry points return quietly on a null view or context.
 * announceTextForActivity, isAccessibilityFocused and obtainNodeInfo instead use their argument
 * directly.
 */
package us.zoom.video_sdk;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmCollectionsUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public class AccessibilityUtils {
    public static final long DELAY_LONG_MILLIS = 1000;
    public static final long DELAY_SHORT_MILLIS = 200;

    /**
     * isTalkBackActive compares these names against the settings activity of each enabled
     * spoken-feedback service. A service counts only on an exact, case-sensitive match.
     */
    public static final String[] TALKBACK_ACTIVITY_NAMES = {
            "com.android.talkback.TalkBackPreferencesActivity",
            "com.samsung.android.accessibility.talkback.TalkBackPreferencesActivity",
    };

    /**
     * Returns false in each of these cases: the manager is missing, the reflected method cannot be
     * found or invoked, or the method returns null. Any exception is logged and swallowed, not
     * passed on.
     */
    public static boolean isHighTextContrastEnabled(Context context) {
        boolean enabled = false;
        try {
            AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (manager != null) {
                // The query is not public API, so it is looked up by reflection.
                Object result = manager.getClass().getMethod("isHighTextContrastEnabled").invoke(manager);
                // The result is unboxed only after the null check, so a null return gives false. A
                // non-Boolean result throws ClassCastException, which the catch below turns into
                // false.
                enabled = result != null && (Boolean) result;
                ZMLog.d("Accessibility", "result =" + enabled);
            }
        } catch (Exception e) {
            ZMLog.d("Accessibility", "isHighTextContrastEnabled invoked with an exception" + e.getMessage());
        }
        return enabled;
    }

    /**
     * Goes through every enabled FEEDBACK_SPOKEN service and returns true at the first one whose
     * settings activity name equals an entry of TALKBACK_ACTIVITY_NAMES. Each of these gives
     * false: a null context, a disabled manager, no spoken services, or services without a
     * settings activity.
     */
    public static boolean isTalkBackActive(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager != null && manager.isEnabled()) {
            List<AccessibilityServiceInfo> services = getEnabledServices(manager, AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            if (!ZmCollectionsUtils.isListEmpty(services)) {
                for (AccessibilityServiceInfo info : services) {
                    String settingsActivityName = info.getSettingsActivityName();
                    for (String name : TALKBACK_ACTIVITY_NAMES) {
                        if (!ZmStringUtils.isEmptyOrNull(settingsActivityName) && !ZmStringUtils.isEmptyOrNull(name)
                                && settingsActivityName.equals(name)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks up the string through the application context. Unlike announceTextResourceInterrupt,
     * it announces without cutting off speech already in progress.
     */
    public static void announceTextResource(final View view, final int textRes) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        announceTextWithMode(view, context.getApplicationContext().getString(textRes), false);
    }

    /**
     * Goes through sendAccessibilityEventIfEnabled, so nothing is sent unless a spoken-feedback
     * service is enabled.
     */
    public static void sendFocusEventIfEnabled(final View view) {
        sendAccessibilityEventIfEnabled(view, AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public static void announceTextResourceInterrupt(final View view, final int textRes) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        announceTextWithMode(view, context.getApplicationContext().getString(textRes), true);
    }

    /**
     * Always interrupts current speech. Unlike announceIfEnabled, it does not check
     * isAccessibilityEnabled first.
     */
    public static void announceText(final View view,final CharSequence text) {
        announceTextWithMode(view, text, true);
    }
    /**
     * Uses the window's decor view as the event source. With no window it announces nothing and
     * passes the problem to ZmExceptionDumpUtils.throwNullPointException.
     */
    public static void announceTextForActivity(FragmentActivity activity,final CharSequence text,boolean interrupt) {
        Window window = activity.getWindow();
        if (window != null) {
            View view = window.getDecorView();
            announceTextWithMode(view, text, interrupt);
        } else {
            ZmExceptionDumpUtils.throwNullPointException("announceForAccessibilityCompat");
        }
    }

    /**
     * Returns without sending anything if the view, its context or the manager is null.
     */
    public static void announceTextWithMode(final View view,final CharSequence text,boolean interrupt) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        AccessibilityManager manager = (AccessibilityManager) appContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null) {
            return;
        }
        // interrupt() sits in a try whose finally block builds and sends the event. The
        // announcement therefore goes out even when interrupting throws.
        try {
            if (interrupt) {
                manager.interrupt();
            }
        } catch (IllegalStateException | NullPointerException ignored) {
            // the announcement below is sent even when interrupting fails
        } finally {
            // When ZmOsUtils.isAtLeastJB() is false, the code falls back to a TYPE_VIEW_FOCUSED
            // event that carries the same text.
            AccessibilityEvent event = AccessibilityEvent.obtain(ZmOsUtils.isAtLeastJB()
                    ? AccessibilityEvent.TYPE_ANNOUNCEMENT : AccessibilityEvent.TYPE_VIEW_FOCUSED);
            event.getText().add(text);
            event.setEnabled(view.isEnabled());
            event.setClassName(view.getClass().getName());
            event.setPackageName(appContext.getPackageName());
            AccessibilityEventCompat.asRecord(event).setSource(view);
            try {
                manager.sendAccessibilityEvent(event);
            } catch (IllegalStateException ignored) {
                // thrown when accessibility is turned off
            }
        }
    }

    /**
     * Inserts a space between every two adjacent digits.
     */
    public static CharSequence addSpacesBetweenDigits(CharSequence originalStr) {
        // Null or empty input gives an empty string, not null.
        if (originalStr == null || originalStr.length() == 0) {
            return "";
        }

        final StringBuilder builder = new StringBuilder(originalStr);
        // Scans from the end toward the start, so each insert at i shifts only characters already
        // checked and indices below i stay valid. Example with "a123": at i=3 ('3' after '2') the
        // builder becomes "a12 3". At i=2 ('2' after '1') it becomes "a1 2 3". At i=1 ('1' after
        // 'a') nothing changes.
        for (int i = originalStr.length() - 1; i > 0; i--) {
            char cur = builder.charAt(i);
            char pre = builder.charAt(i - 1);
            if (Character.isDigit(cur) && Character.isDigit(pre)) {
                builder.insert(i, ' ');
            }
        }
        return builder.subSequence(0, builder.length());
    }

    /**
     * Returns false for a view not attached to a window. Otherwise it fills a temporary node info
     * from the view, reads its accessibility-focus flag and recycles the node before returning.
     */
    public static boolean isAccessibilityFocused(View view) {
        if (view.getWindowToken() == null) {
            return false;
        }
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        ViewCompat.onInitializeAccessibilityNodeInfo(view, info);
        boolean focused = info.isAccessibilityFocused();
        info.recycle();
        return focused;
    }

    /**
     * True only when the manager is enabled and at least one spoken-feedback service is running.
     * Services with other feedback types do not count on their own.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled()
                && !manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty();
    }

    /**
     * Unlike isAccessibilityFocused, this hands the filled node to the caller and never recycles
     * it here.
     */
    public static AccessibilityNodeInfoCompat obtainNodeInfo(View view) {
        AccessibilityNodeInfoCompat result = AccessibilityNodeInfoCompat.obtain();
        ViewCompat.onInitializeAccessibilityNodeInfo(view, result);
        return result;
    }

    /**
     * Skips the announcement unless a spoken-feedback service is enabled. If one is, it announces
     * and interrupts current speech.
     */
    public static void announceIfEnabled(View view, String text) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        if (!isAccessibilityEnabled(context)) {
            return;
        }
        announceTextWithMode(view, text, true);
    }

    /**
     * A null manager gives an immutable empty list, so callers can loop over the result without a
     * null check.
     */
    public static List<AccessibilityServiceInfo> getEnabledServices(AccessibilityManager accessibilityManager, int feedbackType) {
        if (accessibilityManager == null) {
            return Collections.emptyList();
        }
        return accessibilityManager.getEnabledAccessibilityServiceList(feedbackType);
    }

    /**
     * Calls View.sendAccessibilityEvent only when isAccessibilityEnabled holds at the moment of
     * the call.
     */
    public static void sendAccessibilityEventIfEnabled(final View view, int eventType) {
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        if (!isAccessibilityEnabled(context)) {
            return;
        }

        view.sendAccessibilityEvent(eventType);
    }

    /**
     * Holds the view weakly so the pending main-thread callback does not keep it alive. If the
     * view is collected before delayMillis passes, nothing is sent. The enabled check runs when
     * the callback fires, not when it is posted.
     */
    public static void postFocusEventDelayed(final View view, long delayMillis) {
        WeakReference<View> weakRef = new WeakReference<View>(view);
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (weakRef.get() == null) {
                            return;
                        }
                        sendAccessibilityEventIfEnabled(weakRef.get(), AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                },
                delayMillis);
    }
}
