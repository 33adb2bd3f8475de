/*
 * Receives messages from ShieldManager once initialize registers it, and turns ROOTING_STATUS
 * messages into RootingError events for the stored listener.
 */
package app.plugin;

import android.content.Context;

public class ShieldPlugin implements Scheduler, PluginListener {
    private EventListener listener;

    @Override
    public void initialize(Context context, EventListener listener) {
        this.listener = listener;
        ShieldManager.setup(context, this);
    }

    @Override
    public void onMessage(BaseMessage msg) {
        RootingError event = null;
        switch (msg.getMessageType()) {
            case ROOTING_STATUS:
                event = new RootingError(((ShieldStatus) msg).isEnabled());
                break;
        }
        // Other message types leave event null, so nothing is forwarded.
        if (event != null)
            listener.onEvent(event);
    }



}
