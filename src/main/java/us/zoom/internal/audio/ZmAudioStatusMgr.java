/*
 * Pauses and restores the session's audio around phone calls by listening to the system call state
 * through TelephonyManager. startTelephoneMonitoring registers a PhoneStateListener and reads the
 * initial call state; from then on an off-hook event runs onPhoneCallOffHook and an idle event
 * runs onPhoneCallIdle. These share three flags: the current call state, whether audio was stopped
 * by a call, and whether a VOIP user was muted by it. The idle handler undoes only what the
 * off-hook handler recorded, then schedules a loud-speaker check on the main thread.
 * stopListenPhoneState clears the flags, cancels that check and detaches the listener.
 */
package us.zoom.internal.audio;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.RTCConfVBHelper;
import us.zoom.internal.SDKApplication;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAudioStatus;
import us.zoom.sdk.ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.video_sdk.DeviceUtils;
import us.zoom.video_sdk.PermissionUtils;

public class ZmAudioStatusMgr {

    private static final String TAG = "ZmAudioStatusMgr";

    private static ZmAudioStatusMgr instance;

    /**
     * Set when onPhoneCallOffHook has stopped playout and released the microphone; onPhoneCallIdle
     * restores audio only while this is true, then clears it.
     */
    private boolean mIsAudioStoppedByCallOffHook = false;

    /**
     * True only when onPhoneCallOffHook itself muted a VOIP user who was unmuted, so the idle
     * handler never unmutes someone who had muted themselves.
     */
    private boolean mIsAudioMutedByCallOffHook = false;

    /**
     * Last known call state: read once at registration, then updated by the off-hook and idle
     * handlers.
     */
    private boolean mIsCallOffHook = false;

    private PhoneStateListener mPhoneStateListener;

    /**
     * Bound to the main looper, so the delayed loud-speaker check runs on the main thread
     * whichever thread called onPhoneCallIdle.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazily creates the single shared instance on first call; every caller, including the
     * listener callbacks, works on the same flags.
     */
    public static ZmAudioStatusMgr getInstance() {
        if (instance == null) {
            instance = new ZmAudioStatusMgr();
        }
        return instance;
    }

    /**
     * Returns every flag and the stop-send protection to their defaults, as if no call had
     * happened.
     */
    private void release() {
        mIsAudioStoppedByCallOffHook = false;
        mIsAudioMutedByCallOffHook = false;
        mIsCallOffHook = false;
        RTCConfVBHelper.ignoreStopSendProtectImpl(false);

        // Cancels a loud-speaker check still pending from onPhoneCallIdle so it cannot fire after
        // monitoring stops.
        mHandler.removeCallbacks(mCheckOpenLoudSpeakerRunnable);
    }

    private void startToListenPhoneState() {
        if (SDKApplication.getInstance() == null) {
            ZMLog.e(TAG, "startToListenPhoneState, SDKApplication is null");
            return;
        }
        TelephonyManager tm = (TelephonyManager) SDKApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // On API S and later the call state is read only when READ_PHONE_STATE is granted;
            // otherwise no active call is assumed. Older versions read it unconditionally.
            if (!ZmOsUtils.isAtLeastS() || PermissionUtils.hasPermission(SDKApplication.getInstance(), Manifest.permission.READ_PHONE_STATE)) {
                try {
                    // Only the flag is recorded: a call already active at registration does not
                    // run onPhoneCallOffHook, so audio is not stopped for it.
                    mIsCallOffHook = tm.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK;
                } catch (Exception e) {
                    ZMLog.e(TAG, "startToListenPhoneState, getCallState error");
                }
            } else {
                mIsCallOffHook = false;
            }

            mPhoneStateListener = new PhoneStateListener() {
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);

                    // Only IDLE and OFFHOOK are handled; a ringing state changes nothing, so audio
                    // is stopped only once a call is dialed or answered.
                    switch (state) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            onPhoneCallIdle();
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            onPhoneCallOffHook();
                            break;
                    }
                }

                // Data-connection changes are subscribed to but ignored.
                public void onDataConnectionStateChanged(int state, int networkType) {
                }
            };
            try {
                // Registration failures are only logged; the class then receives no call-state
                // callbacks.
                tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
            } catch (Exception e) {
                ZMLog.e(TAG, e, null);
            }
        }
    }

    /**
     * Same steps as startToListenPhoneState: reads the initial call state under the same
     * permission rule and registers an identical listener. startTelephoneMonitoring picks this
     * variant on some devices.
     */
    private void startToListenPhoneStateForRingerMode() {
        if (SDKApplication.getInstance() == null) {
            ZMLog.e(TAG, "startToListenPhoneStateForRingerMode, SDKApplication is null");
            return;
        }
        TelephonyManager tm = (TelephonyManager) SDKApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (!ZmOsUtils.isAtLeastS() || PermissionUtils.hasPermission(SDKApplication.getInstance(), Manifest.permission.READ_PHONE_STATE)) {
                try {
                    mIsCallOffHook = tm.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK;
                } catch (Exception e) {
                    ZMLog.e(TAG, "startToListenPhoneStateForRingerMode, getCallState error");
                }
            } else {
                mIsCallOffHook = false;
            }

            mPhoneStateListener = new PhoneStateListener() {
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);

                    switch (state) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            onPhoneCallIdle();
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            onPhoneCallOffHook();
                            break;
                    }
                }

                public void onDataConnectionStateChanged(int state, int networkType) {
                }
            };
            try {
                tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
            } catch (Exception e) {
                ZMLog.e(TAG, e, null);
            }
        }
    }

    public boolean isAudioStoppedByCallOffHook() {
        return mIsAudioStoppedByCallOffHook;
    }

    public boolean isCallOffHook() {
        return this.mIsCallOffHook;
    }

    /**
     * Undoes onPhoneCallOffHook. Stop-send protection and mIsCallOffHook are reset
     * unconditionally; the rest runs only if a prior off-hook stopped audio and a session with a
     * current user exists. Every early return happens before the two off-hook flags are cleared,
     * so they stay set for a later idle event.
     */
    public void onPhoneCallIdle() {
        ZMLog.i(TAG, "onPhoneCallIdle");
        RTCConfVBHelper.ignoreStopSendProtectImpl(false);
        mIsCallOffHook = false;
        if (!mIsAudioStoppedByCallOffHook) {
            return;
        }

        if (!ZoomVideoSDK.getInstance().isInSession()) {
            return;
        }

        AudioSessionMgr audioSession = AudioSessionMgr.getInstance();
        ZoomVideoSDKUser user = null;
        if (ZoomVideoSDK.getInstance().getSession() != null) {
            user = ZoomVideoSDK.getInstance().getSession().getMySelf();
        }
        if (user == null) {
            return;
        }
        // Reverses the unSelectMicrophone and stopPlayout calls made on off-hook.
        audioSession.selectDefaultMicrophone(true);
        audioSession.startPlayout();

        ZoomVideoSDKAudioStatus audioStatus = user.getAudioStatus();
        if (audioStatus == null) {
            return;
        }
        ZoomVideoSDKAudioType type = audioStatus.getAudioType();
        if (type == ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
            // Example: a VOIP user unmuted when the call starts is muted by onPhoneCallOffHook and
            // flagged; if still muted now, startAudio is called. A user muted beforehand was never
            // flagged and stays muted, and one who unmuted during the call needs no call.
            if (mIsAudioMutedByCallOffHook && audioStatus.isMuted()) {
                audioSession.startAudio();
            }
        }

        mIsAudioStoppedByCallOffHook = false;
        mIsAudioMutedByCallOffHook = false;

        VoiceEngineCompat.blacklistBluetoothSco(false);

        // Off-hook turned the loudspeaker off; two seconds after audio is restored,
        // AudioSessionMgr.checkOpenLoudSpeaker runs on the main thread.
        mHandler.postDelayed(mCheckOpenLoudSpeakerRunnable, 2000L);
    }

    /**
     * Stop-send protection and mIsCallOffHook are set even outside a session; audio is touched
     * only while in a session with a current user whose audio status is known.
     */
    public void onPhoneCallOffHook() {
        ZMLog.i(TAG, "onPhoneCallOffHook");
        RTCConfVBHelper.ignoreStopSendProtectImpl(true);
        mIsCallOffHook = true;
        if (!ZoomVideoSDK.getInstance().isInSession())
            return;

        AudioSessionMgr audioSession = AudioSessionMgr.getInstance();
        ZoomVideoSDKUser user = null;
        if (ZoomVideoSDK.getInstance().getSession() != null) {
            user = ZoomVideoSDK.getInstance().getSession().getMySelf();
        }
        if (user == null) {
            return;
        }
        ZoomVideoSDKAudioStatus audioStatus = user.getAudioStatus();
        if (audioStatus == null) {
            return;
        }
        ZoomVideoSDKAudioType type = audioStatus.getAudioType();
        if (type == ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
            // Only an unmuted VOIP user is muted, and only then is mIsAudioMutedByCallOffHook set,
            // which later decides whether onPhoneCallIdle unmutes.
            if (!audioStatus.isMuted()) {
                // Without an audio helper the method returns here, before playout and microphone
                // are stopped and before mIsAudioStoppedByCallOffHook is set.
                if (ZoomVideoSDK.getInstance().getAudioHelper() == null) {
                    return;
                }

                ZoomVideoSDK.getInstance().getAudioHelper().muteAudio(user);

                mIsAudioMutedByCallOffHook = true;
            }
        }
        // Runs for every audio type: loudspeaker off, playout stopped, microphone released, then
        // the stopped flag tells onPhoneCallIdle there is audio to restore.
        audioSession.setLoudSpeakerStatus(false);
        audioSession.stopPlayout();
        audioSession.unSelectMicrophone();
        mIsAudioStoppedByCallOffHook = true;
        audioSession.updateAudioSourceType(false);
    }

    /**
     * Lets other code change the flag that decides whether onPhoneCallIdle unmutes.
     */
    public void setAudioMutedByCallOffHook(boolean muted) {
        mIsAudioMutedByCallOffHook = muted;
    }

    /**
     * Lets other code change the flag that decides whether onPhoneCallIdle restores audio at all.
     */
    public void setAudioStoppedByCallOffHook(boolean stoppedByCallOffHook) {
        mIsAudioStoppedByCallOffHook = stoppedByCallOffHook;
    }

    public void startTelephoneMonitoring() {
        // On API P and later, when the DeviceUtils device check passes, the ForRingerMode variant
        // is used; otherwise startToListenPhoneState.
        if (ZmOsUtils.isAtLeastP() && DeviceUtils.isGoogleOrOnePlus()) {
            startToListenPhoneStateForRingerMode();
        } else {
            startToListenPhoneState();
        }
    }

    /**
     * Flags are reset and the pending loud-speaker check cancelled before anything else, so state
     * is cleared even when no listener was registered; LISTEN_NONE then detaches the listener.
     */
    public void stopListenPhoneState() {
        release();
        if (mPhoneStateListener == null) {
            return;
        }
        if (SDKApplication.getInstance() == null) {
            return;
        }

        TelephonyManager tm = (TelephonyManager) SDKApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            } catch (Exception e) {
                ZMLog.e(TAG, e, null);
            }
        }
    }

    /**
     * Posted by onPhoneCallIdle with a 2000 ms delay and removed by release; being one field lets
     * removeCallbacks match the same instance.
     */
    protected Runnable mCheckOpenLoudSpeakerRunnable = new Runnable() {
        @Override
        public void run() {
            AudioSessionMgr audioSessionMgr = AudioSessionMgr.getInstance();
            audioSessionMgr.checkOpenLoudSpeaker();
        }
    };
}
