package us.zoom.internal.share;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the device enters or leaves desk mode (UiModeManager's broadcasts).
 */
public class DesktopModeReceiver extends BroadcastReceiver {
    public interface DesktopModeListener {
        void onDesktopModeChange(boolean desktopMode);
    }

    private DesktopModeListener listener;

    public void setListener(DesktopModeListener listener) {
        this.listener = listener;
    }

    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(UiModeManager.ACTION_ENTER_DESK_MODE);
        filter.addAction(UiModeManager.ACTION_EXIT_DESK_MODE);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onDesktopModeChange(UiModeManager.ACTION_ENTER_DESK_MODE.equals(intent.getAction()));
        }
    }
}
