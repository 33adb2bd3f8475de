/*
 * Keeps one lazily created instance whose AudioDeviceCallback asks HeadsetUtil to refresh its
 * headset status whenever a device is added or removed. registerCallback needs the app context
 * from ZMContextUtil and does nothing while it is unset, and the registered flag stops repeat
 * calls from adding the callback twice.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.libtools.utils.ZMContextUtil;

/** Watches audio devices coming and going and has HeadsetUtil read the headset state again. */
public class AudioDeviceUtil {
    private static AudioDeviceUtil instance;
    private boolean registered;

    private final AudioDeviceCallback callback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            HeadsetUtil.getInstance().updateHeadsetStatus();
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            HeadsetUtil.getInstance().updateHeadsetStatus();
        }
    };

    public static synchronized AudioDeviceUtil getInstance() {
        if (instance == null) {
            instance = new AudioDeviceUtil();
        }
        return instance;
    }

    public synchronized void registerCallback() {
        Context context = ZMContextUtil.getContext();
        AudioManager am = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null && !registered) {
            // A null handler runs the callbacks on the main looper's thread; the call needs API
            // level 23.
            am.registerAudioDeviceCallback(callback, null);
            registered = true;
        }
    }
}
