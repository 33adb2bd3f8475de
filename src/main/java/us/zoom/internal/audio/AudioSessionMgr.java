/*
 * Routes call audio between loudspeaker, earpiece, wired headset and Bluetooth for the video SDK,
 * and keeps native audio code and SDK listeners informed of the result. changeAudioOutput and
 * checkOpenLoudSpeaker pick a target from headset state and the stored loudspeaker preference,
 * then call the Bluetooth, wired and loudspeaker helpers. Bluetooth SCO comes up asynchronously
 * through a main-looper runnable that polls and retries. A second runnable re-checks the reported
 * audio source until it changes. Both runnables and the routing methods share the SCO flag, the
 * countdown and the A2DP flag, while audio and session work is delegated to native methods.
 */
package us.zoom.internal.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.webrtc.voiceengine.VoiceEnginContext;
import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.SDKApplication;
import us.zoom.internal.ZoomVideoSDKAudioHelperImpl.ZoomVideoSDKAudioDeviceImpl;
import us.zoom.internal.ZoomVideoSDKDelegateHelper;
import us.zoom.internal.ZoomVideoSDKImpl;
import us.zoom.internal.ZoomVideoSDKTestAudioDeviceHelperImpl;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmUIUtils;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAudioHelper;
import us.zoom.sdk.ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioDevice;
import us.zoom.sdk.ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioSourceType;
import us.zoom.sdk.ZoomVideoSDKAudioStatus;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKUser;

/**
 * One instance is shared through getInstance; some methods reach it through the static field
 * rather than this.
 */
public class AudioSessionMgr {
    private static final String TAG = AudioSessionMgr.class.getSimpleName();
    /**
     * Set lazily by getInstance; checkOpenLoudSpeaker and startWiredHeadset skip their routing
     * work while it is null.
     */
    private static AudioSessionMgr audioSessionMgr = null;
    /**
     * Fetched lazily from the application context by several methods; while it stays null those
     * methods return early.
     */
    private AudioManager mAudioManager;
    /**
     * Read by checkOpenLoudSpeaker and updateAudioSourceType as a Bluetooth route that does not
     * need SCO.
     */
    private boolean mIsUseA2dpMode;
    /**
     * Only consulted by isBluetoothHeadsetStarted when SCO is unsupported; it starts at -1, which
     * reads as not started.
     */
    private int mDefaultAudioMode = -1;
    /**
     * Set true by the SCO runnable once the system reports SCO on; cleared whenever SCO is stopped
     * here or found off.
     */
    public boolean mBluetoothScoStarted = false;
    /**
     * Remaining SCO start attempts; above zero means a poll loop is running, and it ends at -1
     * when the attempts run out.
     */
    private int mStartScoCountDown = 0;
    /**
     * Main-looper handler, so both retry runnables run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One of the LOUDSPEAKER_ constants: ON forces the loudspeaker during routing, OFF forces it
     * off, and NOT_SET lets headset state decide.
     */
    private int mPreferedLoudspeakerStatus = LOUDSPEAKER_NOT_SET;

    private static final long INTERVAL_CHECK_SCO_STATUS = 3000;
    /**
     * The first poll runs at once, then four start attempts follow at three-second spacing, so
     * failure is reported about 12 seconds after startBluetoothHeadset.
     */
    private static final int TRY_START_SCO_TIMES = 4;
    /**
     * updateAudioSourceType retries while its counter is at most this value, which gives three
     * delayed re-checks.
     */
    private static final int UPDATE_AUDIO_SOURCE_TYPE_MAX_TIMES = 3;

    public static final int LOUDSPEAKER_NOT_SET = -1;
    public static final int LOUDSPEAKER_OFF = 0;
    public static final int LOUDSPEAKER_ON = 1;

    public interface AUDIO_LOUDSPEAKER_STATE {
        public static final int LOUDSPEAKER_NOT_SET = -1;
        public static final int LOUDSPEAKER_OFF = 0;
        public static final int LOUDSPEAKER_ON = 1;
    }

    /**
     * Integer route codes, compared with the SDK enum after convertAudioSourceType maps it.
     */
    public interface AudioSourceType {
        int AUDIO_SOURCE_NONE = 0;
        int AUDIO_SOURCE_SPEAKER_PHONE = 1;
        int AUDIO_SOURCE_EAR_PHONE = 2;
        int AUDIO_SOURCE_WIRED = 3;
        int AUDIO_SOURCE_BLUETOOTH = 4;
    }

    /**
     * notify the volume changed
     */
    public void notifyVolumeChanged(boolean increased, int percent) {
        ZMLog.i(TAG, "notifyVolumeChanged, up=%b, percent=%d", increased, percent);
        notifyVolumeChangedImpl(increased, percent);
    }

    /**
     * In session the native layer answers; otherwise the system speakerphone flag is read, and
     * false is returned if AudioManager can't be obtained.
     */
    public boolean getLoudSpeakerStatus() {
        if (ZoomVideoSDK.getInstance().isInSession()) {
            return getLoudSpeakerStatusImpl();
        } else {
            if (null == mAudioManager) {
                mAudioManager = (AudioManager)SDKApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
            }
            if (null != mAudioManager) {
                return mAudioManager.isSpeakerphoneOn();
            }
        }
        return false;
    }

    /**
     * notify whether the device is a tablet
     */
    public void notifyIsTablet(boolean isTablet) {
        ZMLog.i(TAG, "notifyIsTablet, isTablet=%b", isTablet);
        notifyIsTabletImpl(isTablet);
    }

    /**
     * notify whether the chip has AEC enabled
     */
    public void notifyChipAECEnabled(boolean aecEnabled) {
        ZMLog.i(TAG, "notifyChipAECEnabled, enabled=%b", aecEnabled);
        notifyChipAECEnabledImpl(aecEnabled);
    }

    /**
     * With SCO support the started flag decides; without it the stored default audio mode must be
     * zero or more.
     */
    public boolean isBluetoothHeadsetStarted() {
        return (isBluetoothScoSupported() && mBluetoothScoStarted)
                || (!isBluetoothScoSupported() && mDefaultAudioMode >= 0);
    }

    /**
     * Switches the audio output to the target type, unless the loudspeaker is preferred.
     */
    public void changeAudioOutput(int targetAudioType, boolean isScoFailedRetry) {
        if (getPreferedLoudSpeakerStatus() == AUDIO_LOUDSPEAKER_STATE.LOUDSPEAKER_ON) {
            stopBluetoothHeadset();
            setLoudSpeakerStatus(true);
        } else if (targetAudioType == AudioSourceType.AUDIO_SOURCE_BLUETOOTH
                && HeadsetUtil.getInstance().isBluetoothHeadsetOn()) {
            // Returns before updateAudioSourceType because SCO comes up later; the SCO runnable
            // reports the new source once SCO is on.
            startBluetoothHeadset();
            return;
        } else {
            stopBluetoothHeadset();
            if (targetAudioType == AudioSourceType.AUDIO_SOURCE_WIRED) {
                startWiredHeadset();
            }
            if (getPreferedLoudSpeakerStatus() == AUDIO_LOUDSPEAKER_STATE.LOUDSPEAKER_OFF) {
                setLoudSpeakerStatus(false);
            } else {
                // The loudspeaker goes off when a wired headset is on, or when a Bluetooth headset
                // is on and this is not a retry after SCO failed. With isScoFailedRetry true and
                // only Bluetooth connected, audio falls back to the loudspeaker.
                setLoudSpeakerStatus((HeadsetUtil.getInstance().isBluetoothHeadsetOn() && !isScoFailedRetry) || HeadsetUtil.getInstance().isWiredHeadsetOn() ? false : true);
            }
        }
        // Cancels any pending re-check and reports the route chosen above.
        updateAudioSourceType(false);
    }

    public void stopBluetoothHeadset() {
        if (null == mAudioManager) {
            mAudioManager = (AudioManager)SDKApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
        if (null == mAudioManager)
            return;
        // Cancelling the runnable and zeroing the countdown first keeps a running poll loop from
        // starting SCO again after this stop.
        mHandler.removeCallbacks(mRunnableStartSco);
        mStartScoCountDown = 0;
        // SCO is stopped only if this class marked it started.
        if (isBluetoothScoSupported() && mBluetoothScoStarted) {
            ZMLog.i(TAG, "handleBluetooth(), stopBluetoothSco");
            HeadsetUtil.getInstance().stopBluetoothSco();
            mBluetoothScoStarted = false;
        }
        mIsUseA2dpMode = false;
        notifyVoiceSwitchedToHeadsetOrEarSpeaker(false);
    }

    public void startBluetoothHeadset() {
        if (null == mAudioManager) {
            mAudioManager = (AudioManager)SDKApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
        if (null == mAudioManager)
            return;
        ZMLog.i(TAG, "startBluetoothHeadset, mBluetoothScoStarted:"
                + mBluetoothScoStarted + " mStartScoCountDown:"
                + mStartScoCountDown);
        // If the system reports SCO off, an earlier started flag or a leftover countdown is stale,
        // so both are cleared before the guard below.
        if (!HeadsetUtil.getInstance().isBluetoothScoOn()) {
            mBluetoothScoStarted = false;
            mStartScoCountDown = 0;
        }
        if (HeadsetUtil.getInstance().isBluetoothHeadsetOn()) {
            if (isBluetoothScoSupported()) {
                // A running poll loop or an SCO link that is already up makes a second call a
                // no-op, so repeated routing calls don't stack polls.
                if (0 < mStartScoCountDown || mBluetoothScoStarted) {
                    return;
                }
                ZMLog.i(TAG, "startBluetoothHeadset, startBluetoothSco");
                mStartScoCountDown = TRY_START_SCO_TIMES;
                mIsUseA2dpMode = false;
                VoiceEngineCompat.blacklistBluetoothSco(false);
                // Removing before posting keeps a single poll chain alive; its first poll runs on
                // the next main-loop pass.
                mHandler.removeCallbacks(mRunnableStartSco);
                mHandler.post(mRunnableStartSco);
            } else {
                // Without SCO support the failure is reported at once as a Bluetooth SCO
                // connection error, and headset status is pushed back to HeadsetUtil.
                getInstance().onScoStartFailed();
                HeadsetUtil.getInstance().setHeadsetStatus(HeadsetUtil.getInstance().isWiredHeadsetOn(),
                        HeadsetUtil.getInstance().isBluetoothHeadsetOn(), true);
            }

        }
    }

    public void startWiredHeadset() {
        if (null == mAudioManager) {
            Context context = SDKApplication.getInstance();
            if (null != context) {
                mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            }
        }
        if (null == mAudioManager)
            return;
        mIsUseA2dpMode = false;
        // Goes through the static singleton field, so nothing is reported before getInstance has
        // run.
        if (null != audioSessionMgr) {
            audioSessionMgr.notifyVoiceSwitchedToHeadsetOrEarSpeaker(HeadsetUtil.getInstance().isWiredHeadsetOn());
        }
    }

    /**
     * Each pass either confirms SCO on, gives up, or issues another start and reschedules itself.
     * Trace: startBluetoothHeadset sets the countdown to 4, and passes with SCO still off lower it
     * to 3, 2, 1 and 0. Each of those passes calls startBluetoothSco and reposts after 3 s, and
     * the fifth pass drops it to -1 and reports failure.
     */
    private Runnable mRunnableStartSco = new Runnable() {
        @Override
        public void run() {
            ZoomVideoSDKImpl sdk = (ZoomVideoSDKImpl) ZoomVideoSDK.getInstance();
            // The countdown is left as it is when the SDK is not initialized or no session or
            // audio test is running; startBluetoothHeadset clears it later if SCO is off.
            if (!sdk.isInitialize()) {
                return;
            }

            if (!(sdk.isInSession() || ((ZoomVideoSDKTestAudioDeviceHelperImpl)sdk.getTestAudioDeviceHelper()).isAudioTesting())) {
                return;
            }

            // The headset went away during an attempt, so any SCO this class started is stopped
            // and the loop ends without an error.
            if (!HeadsetUtil.getInstance().isBluetoothHeadsetOn()) {
                if (mBluetoothScoStarted) {
                    HeadsetUtil.getInstance().stopBluetoothSco();
                    mBluetoothScoStarted = false;
                }

                mStartScoCountDown = 0;
                return;
            }

            // On success the flag is set, the loop ends, native audio is told the voice is on the
            // headset, and the new source is reported.
            if (HeadsetUtil.getInstance().isBluetoothScoOn()) {
                ZMLog.i(TAG, "mRunnableStartSco, started");
                mBluetoothScoStarted = true;
                mStartScoCountDown = 0;
                notifyVoiceSwitchedToHeadsetOrEarSpeaker(true);
                updateAudioSourceType(false);
                return;
            }

            --mStartScoCountDown;
            // Attempts are exhausted. The countdown stays at -1, which the guard in
            // startBluetoothHeadset treats as not running.
            if (0 > mStartScoCountDown) {
                ZMLog.i(TAG, "mRunnableStartSco, start failed");
                AudioSessionMgr.getInstance().onScoStartFailed();
                HeadsetUtil.getInstance().setHeadsetStatus(HeadsetUtil.getInstance().isWiredHeadsetOn(), HeadsetUtil.getInstance().isBluetoothHeadsetOn(), true);
                return;
            }

            if (!mBluetoothScoStarted) {
                ZMLog.i(TAG, "mRunnableStartSco, startBluetoothSco mStartScoCountDown =%d",
                        mStartScoCountDown);
                HeadsetUtil.getInstance().startBluetoothSco();
            }
            mHandler.postDelayed(mRunnableStartSco, INTERVAL_CHECK_SCO_STATUS);
        }
    };

    public int getAudioSessionType() {
        return getAudioSessionTypeImpl();
    }

    /**
     * Storing ON or OFF applies it to the loudspeaker at once; NOT_SET only clears the preference
     * and leaves the current state.
     */
    public void setPreferedLoudSpeakerStatus(int stat) {
        ZMLog.i(TAG, "setPreferedLoudSpeakerStatus, status=%d", stat);
        mPreferedLoudspeakerStatus = stat;
        if (AUDIO_LOUDSPEAKER_STATE.LOUDSPEAKER_NOT_SET != stat)
            setLoudSpeakerStatus(AUDIO_LOUDSPEAKER_STATE.LOUDSPEAKER_ON == stat);
    }

    public int getPreferedLoudSpeakerStatus() {
        return mPreferedLoudspeakerStatus;
    }

    /**
     * Unlike the setter, this does not touch the loudspeaker.
     */
    public void resetPreferedLoudSpeakerStatus() {
        mPreferedLoudspeakerStatus = AUDIO_LOUDSPEAKER_STATE.LOUDSPEAKER_NOT_SET;
    }

    public boolean isMuteOnEntryOn() {
        return isMuteOnEntryOnImpl();
    }

    public void setMuteOnEntry(boolean isOn) {
        setMuteOnEntryImpl(isOn);
    }

    /**
     * Re-applies routing from current headset state, and a phone call going off hook takes
     * priority. While in session, an off-hook call turns the loudspeaker off and stops unmuted
     * VoIP audio and playout, then records both in ZmAudioStatusMgr.
     */
    public void checkOpenLoudSpeaker() {
        if (null != audioSessionMgr) {
            if (ZmAudioStatusMgr.getInstance().isCallOffHook()) {
                // The stopped-by-call flag makes this branch run once per off-hook period.
                if (ZoomVideoSDK.getInstance().isInSession() && !ZmAudioStatusMgr.getInstance().isAudioStoppedByCallOffHook()) {
                    audioSessionMgr.setLoudSpeakerStatus(false);
                    ZoomVideoSDKUser myMyself;
                    if (ZoomVideoSDK.getInstance().getSession() != null) {
                        myMyself = ZoomVideoSDK.getInstance().getSession().getMySelf();
                    } else {
                        myMyself = null;
                    }
                    if (myMyself != null) {
                        ZoomVideoSDKAudioStatus audioStatus = myMyself.getAudioStatus();

                        // Only unmuted VoIP audio is stopped, and the muted-by-call flag records
                        // that this code stopped it.
                        if (audioStatus != null && audioStatus.getAudioType() == ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP && !audioStatus.isMuted()) {
                            audioSessionMgr.stopAudio();
                            ZmAudioStatusMgr.getInstance().setAudioMutedByCallOffHook(true);
                        }
                    }

                    // Stop the audio playout here.
                    audioSessionMgr.stopPlayout();
                    ZmAudioStatusMgr.getInstance().setAudioStoppedByCallOffHook(true);
                }
            } else if (audioSessionMgr.getPreferedLoudSpeakerStatus() == AUDIO_LOUDSPEAKER_STATE.LOUDSPEAKER_ON) {
                stopBluetoothHeadset();
                audioSessionMgr.setLoudSpeakerStatus(true);
            } else {
                // Bluetooth is chosen only when no wired headset is plugged in and A2DP mode is
                // off, so wired wins when both are connected. Like changeAudioOutput, this returns
                // before reporting the source.
                if (HeadsetUtil.getInstance().isBluetoothHeadsetOn() && !ismIsUseA2dpMode() && !HeadsetUtil.getInstance().isWiredHeadsetOn()) {
                    startBluetoothHeadset();
                    return;
                }
                stopBluetoothHeadset();
                if (HeadsetUtil.getInstance().isWiredHeadsetOn()) {
                    startWiredHeadset();
                }
                if (getPreferedLoudSpeakerStatus() == AUDIO_LOUDSPEAKER_STATE.LOUDSPEAKER_OFF) {
                    setLoudSpeakerStatus(false);
                } else {
                    // The loudspeaker turns on only when neither headset is connected.
                    setLoudSpeakerStatus(!HeadsetUtil.getInstance().isBluetoothHeadsetOn() && !HeadsetUtil.getInstance().isWiredHeadsetOn());
                }
            }
        }
        // Runs even when the singleton is null, so the source is still reported.
        updateAudioSourceType(false);
    }

    public boolean ismIsUseA2dpMode() {
        return mIsUseA2dpMode;
    }

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static AudioSessionMgr getInstance() {
        if (null == audioSessionMgr) {
            audioSessionMgr = new AudioSessionMgr();
        }
        return audioSessionMgr;
    }

    /**
     * service call: start play out
     */
    public void startPlayout() {
        ZMLog.i(TAG, "startPlayout");
        startPlayoutImpl();
    }

    /**
     * service call: stop play out
     */
    public void stopPlayout() {
        ZMLog.i(TAG, "stopPlayout");
        stopPlayoutImpl();
    }

    /**
     * service call: start audio session
     */
    public boolean startAudio() {
        ZMLog.i(TAG, "startAudio");
        return startAudioImpl();
    }

    /**
     * service call: end audio session
     */
    public boolean stopAudio() {
        boolean ret = stopAudioImpl();
        ZMLog.i(TAG, "stopAudio " + ret);
        return ret;
    }

    /**
     * service call: select default mic
     */
    public boolean selectDefaultMicrophone(boolean fromUI) {
        return selectDefaultMicrophoneImpl(fromUI);
    }

    /**
     * service call: unselect mic
     */
    public void unSelectMicrophone() {
        unSelectMicrophoneImpl();
    }

    public boolean turnOnOffAudioSession(boolean status) {
        return turnOnOffAudioSessionImpl(status);
    }

    public int setLoudSpeakerStatus(boolean enabled) {
        return setLoudSpeakerStatus(enabled, false);
    }

    /**
     * Example: loudspeaker off with no headsets and not leaving starts the proximity screen-off
     * wake lock; any other combination stops it.
     */
    public int setLoudSpeakerStatus(boolean enabled, boolean isPrepareLeave) {
        ZMLog.i(TAG, "setLoudSpeakerStatus(%b)", enabled);
        boolean shouldUseProximitySensor = !HeadsetUtil.getInstance().isBluetoothHeadsetOn() && !HeadsetUtil.getInstance().isWiredHeadsetOn();
        boolean shouldEnableProximitySensor = !isPrepareLeave &&
                (!enabled && shouldUseProximitySensor);

        if (shouldEnableProximitySensor) {
            Context ctx = SDKApplication.getInstance();
            if (null != ctx) {
                ZmUIUtils.startProximityScreenOffWakeLock(ctx);
            }
        } else {
            ZmUIUtils.stopProximityScreenOffWakeLock();
        }
        int ret = setLoudSpeakerStatusImpl(enabled);
        // On the music stream only a wired headset counts as headset routing; otherwise routing
        // counts as headset or earpiece whenever the loudspeaker is off.
        if (VoiceEnginContext.getSelectedPlayerStreamType() == AudioManager.STREAM_MUSIC) {
            if (HeadsetUtil.getInstance().isWiredHeadsetOn()) {
                //Wired headset
                notifyVoiceSwitchedToHeadsetOrEarSpeaker(true);
            } else {
                //Not headset, earphone
                notifyVoiceSwitchedToHeadsetOrEarSpeaker(false);
            }
        } else {
            //communication mode: headset or earpiece unless the loudspeaker is on
            notifyVoiceSwitchedToHeadsetOrEarSpeaker(!enabled);
        }
        return ret;
    }

    /**
     * Reports the SCO failure to SDK listeners; nothing happens if the SDK instance is not
     * ZoomVideoSDKImpl or has no delegate helper.
     */
    public void onScoStartFailed() {
        ZoomVideoSDK sdk = ZoomVideoSDK.getInstance();
        if (sdk instanceof ZoomVideoSDKImpl) {
            ZoomVideoSDKImpl impl = (ZoomVideoSDKImpl) sdk;
            ZoomVideoSDKDelegateHelper helper = impl.getDelegateHelper();
            if (helper != null) {
                helper.onError(ZoomVideoSDKErrors.Errors_Session_Bluetooth_SCO_Connection_Failed);
            }
        }
    }

    private static final int UPDATE_AUDIO_SOURCE_TYPE_DELAY = 500;
    /**
     * Counts consecutive unchanged checks. It is reset on a detected change, on giving up, or when
     * out of session; a non-retry call cancels the pending check but keeps the count.
     */
    private int updateAudioSourceTypeRetryTimes = 0;

    /**
     * Trace: an unchanged first check sets the count to 1 and schedules this runnable. Passes at
     * 500, 1000 and 1500 ms re-check and raise it to 2, 3 and 4, and the pass at 2000 ms sees 4 >
     * 3, resets and stops.
     */
    private Runnable updateAudioSourceTypeRunnable = new Runnable() {
        @Override
        public void run() {
            if (updateAudioSourceTypeRetryTimes > UPDATE_AUDIO_SOURCE_TYPE_MAX_TIMES) {
                ZMLog.e(TAG, "updateAudioSourceType fail for max retry times");
                updateAudioSourceTypeRetryTimes = 0;
                return;
            }
            if (ZoomVideoSDK.getInstance().isInSession()) {
                updateAudioSourceType(true);
            } else {
                updateAudioSourceTypeRetryTimes = 0;
            }
        }
    };

    /**
     * Derives the current route from call, stream, headset and loudspeaker state, then compares it
     * with the device the SDK audio helper reports. On a difference it notifies listeners with a
     * matching device; otherwise it schedules a delayed re-check.
     */
    public void updateAudioSourceType(boolean isRetry) {
        // Only fresh calls cancel a pending re-check; retries come from that runnable itself.
        if (!isRetry) {
            mHandler.removeCallbacks(updateAudioSourceTypeRunnable);
        }
        ZoomVideoSDK sdk = ZoomVideoSDK.getInstance();
        ZoomVideoSDKAudioHelper audioHelper = sdk.getAudioHelper();
        if (audioHelper == null) {
            ZMLog.e(TAG, "updateAudioSourceType fail for null audio helper");
            return;
        }

        boolean isStreamMusic = VoiceEnginContext.getSelectedPlayerStreamType() == AudioManager.STREAM_MUSIC;
        Context context = SDKApplication.getInstance();
        if (context == null) {
            ZMLog.e(TAG, "updateAudioSourceType fail for null context");
            return;
        }
        boolean canUseTelephony = ZmDeviceUtils.isFeatureTelephonySupported(context);
        boolean isHeadsetOn = HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn();

        ZMLog.i(TAG, "updateAudioSourceType isStreamMusic: " + isStreamMusic + ", headsetOn: " + isHeadsetOn + ", supportTelephony: " + canUseTelephony);
        ZoomVideoSDKAudioDevice audioDevice = audioHelper.getUsingAudioDevice();
        if (audioDevice == null) {
            ZMLog.e(TAG, "updateAudioSourceType fail for null audio device");
            return;
        }
        int oldAudioSourceType = convertAudioSourceType(audioDevice.getAudioSourceType());
        String audioName = audioDevice.getAudioName();
        int newAudioSourceType;
        // An off-hook phone call gives NONE. The music stream, or neither telephony nor a headset,
        // or the loudspeaker on with SCO inactive, gives SPEAKER_PHONE. Otherwise the order is
        // Bluetooth, then WIRED, then EAR_PHONE, with Bluetooth when SCO is on or a Bluetooth
        // headset is in A2DP mode or mid-attempt. Example: communication stream, telephony,
        // loudspeaker off and a wired headset only gives WIRED.
        if (ZmAudioStatusMgr.getInstance().isCallOffHook()) {
            newAudioSourceType = AudioSourceType.AUDIO_SOURCE_NONE;
        } else if (!isStreamMusic && (canUseTelephony || isHeadsetOn)
                && (!getLoudSpeakerStatus() || (HeadsetUtil.getInstance().isBluetoothScoOn() && VoiceEngineCompat.isBluetoothScoSupported()))) {
            // A running SCO countdown already counts as Bluetooth, so the source switches before
            // SCO is up.
            if ((HeadsetUtil.getInstance().isBluetoothScoOn() && VoiceEngineCompat.isBluetoothScoSupported())
                    || (HeadsetUtil.getInstance().isBluetoothHeadsetOn() && (mIsUseA2dpMode || mStartScoCountDown > 0))) {
                newAudioSourceType = AudioSourceType.AUDIO_SOURCE_BLUETOOTH;
            } else if (HeadsetUtil.getInstance().isWiredHeadsetOn()) {
                newAudioSourceType = AudioSourceType.AUDIO_SOURCE_WIRED;
            } else {
                newAudioSourceType = AudioSourceType.AUDIO_SOURCE_EAR_PHONE;
            }
        } else {
            newAudioSourceType = AudioSourceType.AUDIO_SOURCE_SPEAKER_PHONE;
        }
        ZMLog.i(TAG, "updateAudioSourceType mOldAudioSourceType: " + oldAudioSourceType + ", newAudioSourceType: " + newAudioSourceType);
        // A Bluetooth route also counts as changed when the reported device name differs from the
        // connected Bluetooth device's name.
        if (oldAudioSourceType != newAudioSourceType
                || (newAudioSourceType == AudioSourceType.AUDIO_SOURCE_BLUETOOTH
                && audioName != null && !audioName.equals(HeadsetUtil.getInstance().getBluetoothDeviceName()))) {
            updateAudioSourceTypeRetryTimes = 0;
            ZoomVideoSDK videoSDK = ZoomVideoSDK.getInstance();
            if (videoSDK instanceof ZoomVideoSDKImpl) {
                ZoomVideoSDKImpl impl = (ZoomVideoSDKImpl) videoSDK;
                ZoomVideoSDKDelegateHelper helper = impl.getDelegateHelper();
                if (helper != null) {
                    List<ZoomVideoSDKAudioDevice> audioDevices = audioHelper.getAudioDeviceList();
                    if (audioDevices != null) {
                        ZoomVideoSDKAudioDevice newDevice = null;
                        for (ZoomVideoSDKAudioDevice device : audioDevices) {
                            // Picks the first listed device of the new type; for types other than
                            // NONE with no match, listeners are not called.
                            if (device != null && convertAudioSourceType(device.getAudioSourceType()) == newAudioSourceType) {
                                newDevice = device;
                                break;
                            }
                        }
                        if (newDevice == null && newAudioSourceType == AudioSourceType.AUDIO_SOURCE_NONE) {
                            // NONE may be missing from the list, so a placeholder device is built
                            // for it.
                            newDevice = new ZoomVideoSDKAudioDeviceImpl(ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_NONE, "None");
                        }
                        if (newDevice != null) {
                            helper.onMyAudioSourceTypeChanged(newDevice);
                        }
                    }
                }
            }
        } else {
            updateAudioSourceTypeRetryTimes++;
            mHandler.postDelayed(updateAudioSourceTypeRunnable, UPDATE_AUDIO_SOURCE_TYPE_DELAY);
        }
    }

    /**
     * Maps the SDK enum onto the AudioSourceType codes; any value not listed yields 0, the same
     * code as AUDIO_SOURCE_NONE.
     */
    private int convertAudioSourceType(ZoomVideoSDKAudioSourceType audioSourceType) {
        int ret = 0;
        switch (audioSourceType) {
            case AUDIO_SOURCE_NONE:
                ret = AudioSourceType.AUDIO_SOURCE_NONE;
                break;
            case AUDIO_SOURCE_SPEAKER_PHONE:
                ret = AudioSourceType.AUDIO_SOURCE_SPEAKER_PHONE;
                break;
            case AUDIO_SOURCE_EAR_PHONE:
                ret = AudioSourceType.AUDIO_SOURCE_EAR_PHONE;
                break;
            case AUDIO_SOURCE_WIRED:
                ret = AudioSourceType.AUDIO_SOURCE_WIRED;
                break;
            case AUDIO_SOURCE_BLUETOOTH:
                ret = AudioSourceType.AUDIO_SOURCE_BLUETOOTH;
                break;
        }
        return ret;
    }

    private boolean isBluetoothScoSupported() {
        return VoiceEngineCompat.isBluetoothScoSupported();
    }

    /**
     * Tells native audio whether voice is on a headset or earpiece (true) or not (false).
     */
    private void notifyVoiceSwitchedToHeadsetOrEarSpeaker(boolean headsetSwitchedOrEarSpeaker) {
        notifyHeadsetStatusChangedImpl(headsetSwitchedOrEarSpeaker);
    }

    ////////////////////////////////////////////////////////////////////
    //Begin native part
    //
    ////////////////////////////////////////////////////////////////////
    private native boolean notifyVolumeChangedImpl(boolean up, int percent);

    /**
     * Native methods backing the public wrappers above; several wrappers discard the boolean these
     * return.
     */
    private native boolean getLoudSpeakerStatusImpl();

    private native boolean notifyIsTabletImpl(boolean isTablet);

    private native boolean notifyChipAECEnabledImpl(boolean aecEnabled);

    private native boolean notifyHeadsetStatusChangedImpl(boolean headsetOn);

    private native boolean startAudioImpl();

    private native boolean stopAudioImpl();

    private native boolean selectDefaultMicrophoneImpl(boolean fromUI);

    private native void unSelectMicrophoneImpl();

    private native boolean turnOnOffAudioSessionImpl(boolean on);

    private native int setLoudSpeakerStatusImpl(boolean enabled);

    private native int getAudioSessionTypeImpl();

    private native void setMuteOnEntryImpl(boolean isOn);

    private native boolean isMuteOnEntryOnImpl();

    private native int startPlayoutImpl();

    private native int stopPlayoutImpl();
    ////////////////////////////////////////////////////////////////////
    //End native part
    //
    ////////////////////////////////////////////////////////////////////
}
