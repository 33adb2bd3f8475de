package us.zoom.video_sdk;

import android.app.Activity;

/** Told when the app's UI goes to the background or comes to the foreground. */
public interface UIStateListener {
    void onUIMoveToBackground();

    void onUIMoveToForeground(Activity activity);
}
