/*
 * registerReceiver adds both desktop-mode actions to one filter and registers it through
 * ReceiverRegistrar. onReceive then logs each action and maps enter to true and exit to false for
 * the listener. The listener is read on each broadcast, so setListener may be called before or
 * after registration.
 */
package us.zoom.internal.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import us.zoom.core.helper.ZMLog;
import us.zoom.video_sdk.ReceiverRegistrar;

/**
 * Tells its listener when the device enters or leaves desktop mode (Samsung DeX), whose system
 * broadcasts it receives once registered.
 */
public class DesktopModeReceiver extends BroadcastReceiver {
    private static final String TAG = "DesktopModeReceiver";
    public static final String ACTION_ENTER_DESKTOP_MODE = "android.app.action.ENTER_KNOX_DESKTOP_MODE";
    public static final String ACTION_EXIT_DESKTOP_MODE = "android.app.action.EXIT_KNOX_DESKTOP_MODE";

    public interface DesktopModeListener {
        void onDesktopModeChange(boolean desktopMode);
    }

    private DesktopModeListener mListener;

    public void setListener(DesktopModeListener listener) {
        mListener = listener;
    }

    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ENTER_DESKTOP_MODE);
        filter.addAction(ACTION_EXIT_DESKTOP_MODE);
        ReceiverRegistrar.registerReceiver(context, this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ZMLog.i(TAG, "onReceive: %s", action);
        // With no listener set, the broadcast is only logged.
        if (mListener == null) {
            return;
        }
        // Any other action is ignored; calling equals on the constant also copes with a null
        // action.
        if (ACTION_ENTER_DESKTOP_MODE.equals(action)) {
            mListener.onDesktopModeChange(true);
        } else if (ACTION_EXIT_DESKTOP_MODE.equals(action)) {
            mListener.onDesktopModeChange(false);
        }
    }
}
