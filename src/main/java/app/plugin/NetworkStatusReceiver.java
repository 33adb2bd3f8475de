/*
 * Broadcast receiver that reads a networkEvent parcelable from the intent extras. It sets the
 * uploader running only when the event's networkStatus tag equals networkOnline. While running,
 * the uploader first drains pending work and then starts uploading.
 */
package app.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NetworkStatusReceiver extends BroadcastReceiver {
    final BaseUploader networkHandler;

    NetworkStatusReceiver(final BaseUploader networkHandler) {
        this.networkHandler = networkHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle extras = intent.getExtras();

        if (extras == null) {
            return;
        }

        TagsProvider networkStatusEvent = extras.getParcelable("networkEvent");

        if (networkStatusEvent == null) {
            return;
        }

        String status = networkStatusEvent.getTags().get("networkStatus");

        // Any status other than networkOnline stops the uploader, and no draining or upload
        // follows.
        networkHandler.setRunning("networkOnline".equals(status));

        if (networkHandler.isRunning()) {
            networkHandler.drainPending();
            networkHandler.startUpload();
        }
    }

}
