/*
 * Implements the SDK audio helper on Android. Mute, start/stop and subscribe calls go straight to
 * the native layer through IZoomVideoSDKAudioHelper, while output routing is decided here in Java.
 * A delegate registered in the constructor follows session join and leave and the local user's
 * audio type, keeping mySelf, myAudioType and mCurAudioDevice current. Those fields then gate the
 * device queries and the loudspeaker handling in AudioSessionMgr. Device lists merge the headsets
 * HeadsetUtil reports with product names from AudioManager output devices. Speaker and route
 * switches need VoIP audio, no off-hook phone call, and playback on the voice-call stream.
 */
package us.zoom.internal;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.webrtc.voiceengine.VoiceEnginContext;

import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.audio.AudioSessionMgr;
import us.zoom.internal.audio.ZmAudioStatusMgr;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.libtools.utils.ZmUIUtils;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAudioHelper;
import us.zoom.sdk.ZoomVideoSDKAudioStatus;
import us.zoom.sdk.ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ZoomVideoSDKAudioHelperImpl implements ZoomVideoSDKAudioHelper {

    private static final String TAG = "ZoomVideoSDKAudioHelperImpl";

    /**
     * When true, session join and leave skip starting and stopping telephone monitoring. It can
     * only be changed outside a session through disableTelephoneMonitor, so a join and its leave
     * always see the same value.
     */
    private boolean                    isTelephoneMonitorDisabled = false;
    /**
     * Local user cached on session join and cleared on leave. onUserAudioStatusChanged ignores
     * every event while this is null.
     */
    private ZoomVideoSDKUser           mySelf;
    /**
     * Last known audio type of the local user, null outside a session. While null, every VoIP
     * check here fails, so device queries return the empty list or a NONE device.
     */
    private ZoomVideoSDKAudioType      myAudioType;

    /**
     * Route last reported by onMyAudioSourceTypeChanged. It is reset to a NONE device named "None"
     * on leave, or when the user's audio stops being VoIP.
     */
    private ZoomVideoSDKAudioDevice    mCurAudioDevice  = new ZoomVideoSDKAudioDeviceImpl(
            ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_NONE,
            "None");

    /**
     * Registers the delegate with the SDK singleton so session and audio-status events update this
     * instance's cached state.
     */
    public ZoomVideoSDKAudioHelperImpl() {

        ZoomVideoSDK.getInstance().addListener(delegate);
    }

    /**
     * Builds candidate routes in a fixed order: Bluetooth, wired, speakerphone (always added),
     * then earpiece. Earpiece is added only when the application context exists, the device
     * supports telephony, and no wired headset is plugged in. Example: a phone with a wired
     * headset and no Bluetooth gives [WIRED, SPEAKER_PHONE]; the same phone unplugged gives
     * [SPEAKER_PHONE, EAR_PHONE]. The list both orders getAudioDeviceList output and limits what
     * switchToAudioSourceType accepts.
     */
    private List<ZoomVideoSDKAudioSourceType> getAudioSourceTypeList() {
        List<ZoomVideoSDKAudioSourceType> audioList = new ArrayList<>();
        boolean bluetoothHeadset = HeadsetUtil.getInstance().isBluetoothHeadsetOn();
        boolean wiredHeadset = HeadsetUtil.getInstance().isWiredHeadsetOn();
        if (bluetoothHeadset) {
            audioList.add(ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_BLUETOOTH);
        }
        if (wiredHeadset) {
            audioList.add(ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_WIRED);
        }
        audioList.add(ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_SPEAKER_PHONE);
        if (SDKApplication.getInstance() != null) {
            boolean supportedFeatureTelephony = ZmDeviceUtils.isFeatureTelephonySupported(
                    SDKApplication.getInstance());
            if (supportedFeatureTelephony && !wiredHeadset) {
                 audioList.add(ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_EAR_PHONE);
            }
        }
        return audioList;
    }
    
    SimpleZoomVideoSDKDelegate delegate = new SimpleZoomVideoSDKDelegate() {
        // Telephone monitoring starts before the session lookup, so it still runs if getSession
        // returns null. The method then caches the local user and its audio type. If the user
        // already joined with VoIP, AudioSessionMgr is asked to apply the stored loudspeaker
        // preference.
        @Override
        public void onSessionJoin() {
            if(!isTelephoneMonitorDisabled) {
                ZmAudioStatusMgr.getInstance().startTelephoneMonitoring();
            }
            ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
            if (session == null)
                return;
            mySelf = session.getMySelf();
            if (mySelf != null && mySelf.getAudioStatus() != null) {
                myAudioType = mySelf.getAudioStatus().getAudioType();
            }
            if(myAudioType == ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
                AudioSessionMgr.getInstance().checkOpenLoudSpeaker();
            }
        }

        // Undoes the join work. It stops phone-state listening, but only if monitoring was
        // enabled. It clears the loudspeaker preference, stops the Bluetooth headset, resets the
        // current device, drops the cached user and type, and releases the proximity wake lock.
        @Override
        public void onSessionLeave() {
            if(!isTelephoneMonitorDisabled) {
                ZmAudioStatusMgr.getInstance().stopListenPhoneState();
            }
            AudioSessionMgr.getInstance().resetPreferedLoudSpeakerStatus();
            AudioSessionMgr.getInstance().stopBluetoothHeadset();
            mCurAudioDevice = new ZoomVideoSDKAudioDeviceImpl(
                    ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_NONE,
                    "None");
            mySelf = null;
            myAudioType = null;
            ZmUIUtils.stopProximityScreenOffWakeLock();
        }

        // Stores the reported device as is. getUsingAudioDevice returns it only while the cached
        // type is VoIP.
        @Override
        public void onMyAudioSourceTypeChanged(ZoomVideoSDKAudioDevice audioDevice) {
            mCurAudioDevice = audioDevice;
        }

        // Acts only when the changed users include the cached local user, found through the list's
        // contains. The new type is always stored, but work happens only on a transition. Moving
        // into VoIP reapplies the loudspeaker preference. Moving out of VoIP clears the
        // preference, stops Bluetooth and resets the device. Example: a user switching from
        // telephone to computer audio goes from non-VoIP to VOIP, so checkOpenLoudSpeaker runs.
        // VoIP-to-VoIP and non-to-non updates do nothing further.
        @Override
        public void onUserAudioStatusChanged(ZoomVideoSDKAudioHelper audioHelper, List<ZoomVideoSDKUser> userList) {
            if (userList==null)
                return;
            if (mySelf == null)
                return;
            if (!userList.contains(mySelf))
                return;
            ZoomVideoSDKAudioStatus audioStatus = mySelf.getAudioStatus();
            if (audioStatus != null) {
                ZoomVideoSDKAudioType oldAudioType = myAudioType;
                myAudioType = audioStatus.getAudioType();
                if (oldAudioType != ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
                    if (myAudioType == ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
                        AudioSessionMgr.getInstance().checkOpenLoudSpeaker();
                    }
                } else {
                    if (myAudioType != ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
                        AudioSessionMgr.getInstance().resetPreferedLoudSpeakerStatus();
                        AudioSessionMgr.getInstance().stopBluetoothHeadset();

                        mCurAudioDevice = new ZoomVideoSDKAudioDeviceImpl(
                                ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_NONE,
                                "None");
                    }
                }
            }
        }

    };

    /**
     * Walks the native speaker handles and returns true at the first device whose name contains
     * "zoom_virtual_speaker". A null list or no match gives false. canSwitchSpeaker uses a true
     * result to block speaker switching.
     */
    public boolean hasVirtualSpeaker() {
        List<Long> speakerList = IZoomVideoSDKAudioHelper.getSpeakerList(IZoomVideoSDK.getAudioHelper());
        if (speakerList != null) {
            for (Long item : speakerList) {
                String name = IZoomVideoSDKSpeakerDevice.getDeviceName(item);
                if (name != null && name.contains("zoom_virtual_speaker")) {
                    return  true;
                }
            }
        }
        return false;
    }
  
    /**
     * Passes straight to the native audio helper and returns its error code unchanged.
     */
    @Override
    public int allowAudioUnmutedBySelf(boolean isAllowed) {
        return IZoomVideoSDKAudioHelper.allowAudioUnmutedBySelf(IZoomVideoSDK.getAudioHelper(), isAllowed);
    }

    /**
     * Checks run in order, and any missing session, user or audio status, or an off-hook call,
     * gives false. It then needs three things: playback on STREAM_VOICE_CALL, telephony support or
     * a plugged headset, and VoIP audio. Example: a tablet without telephony and no headset, in
     * VoIP on the voice-call stream, gets false. Unlike getAudioDeviceList, it reads the live
     * audio status rather than myAudioType.
     */
    @Override
    public boolean canSwitchSpeaker() {
        if (hasVirtualSpeaker())
            return false;
        if (ZoomVideoSDK.getInstance().getSession() == null)
            return false;
        ZoomVideoSDKUser mySelf = ZoomVideoSDK.getInstance().getSession().getMySelf();
        if (mySelf == null)
            return false;
        if (mySelf.getAudioStatus() == null)
            return false;
        if (ZmAudioStatusMgr.getInstance().isCallOffHook()) {
            return false;
        }
        boolean useVoip = mySelf.getAudioStatus().getAudioType() == ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP;
        boolean isOutputToSpeaker = VoiceEnginContext.getSelectedPlayerStreamType() == AudioManager.STREAM_VOICE_CALL;
        boolean supportedFeatureTelephony = ZmDeviceUtils.isFeatureTelephonySupported(SDKApplication.getInstance());
        boolean outputToHeadset = HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn();
        return isOutputToSpeaker && (supportedFeatureTelephony || outputToHeadset) && useVoip;
    }
    
    /**
     * Returns Errors_Wrong_Usage during a session so the flag cannot change between a join and its
     * leave; otherwise it stores the value and returns 0.
     */
    @Override
    public int disableTelephoneMonitor(boolean disable) {
        if (ZoomVideoSDK.getInstance().isInSession())
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        isTelephoneMonitorDisabled = disable;
        return 0;
    }
  
    /**
     * Returns an immutable empty list unless the cached type is VoIP. Otherwise it makes two
     * passes: AudioManager output devices supply display names, and getAudioSourceTypeList decides
     * which entries appear and in what order.
     */
    @Override
    public List<ZoomVideoSDKAudioDevice> getAudioDeviceList() {
      
        if (myAudioType != ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
            ZMLog.e(TAG, "getAudioDeviceList: VOIP mode, return empty list");
            return Collections.emptyList();
        }
        List<ZoomVideoSDKAudioSourceType> audioSourceTypeList = getAudioSourceTypeList();
        // The context, AudioManager and device-array failure paths return this mutable empty list,
        // not Collections.emptyList.
        List<ZoomVideoSDKAudioDevice> audioList = new ArrayList<>();
        Context context = SDKApplication.getInstance();
        if (context == null) {
            ZMLog.e(TAG, "context == null");
            return audioList;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            ZMLog.e(TAG, "audioManager == null");
            return audioList;
        }
        AudioDeviceInfo[] audioDeviceInfos =
                audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        // Holds at most one name per route type. The containsKey guards keep the first matching
        // device of each kind.
        HashMap<ZoomVideoSDKAudioSourceType,String> audioDeviceMap = new HashMap<>();
        if (audioDeviceInfos == null) {
            ZMLog.e(TAG, "audioDeviceInfos == null");
            return audioList;
        }
        for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
            if (audioDeviceInfo == null) {
                ZMLog.e(TAG, "audioDeviceInfo == null");
                continue;
            }
            int type = audioDeviceInfo.getType();
            // Wired headset, wired headphones and both USB types all share the single WIRED slot.
            // Bluetooth is taken only from SCO devices.
            switch (type) {
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    ZoomVideoSDKAudioSourceType bluetoothType = ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_BLUETOOTH;
                    if (!audioDeviceMap.containsKey(bluetoothType)) {
                        CharSequence productName = audioDeviceInfo.getProductName();
                        // A null product name leaves the slot empty, so a later device of the same
                        // kind can still fill it. An empty name falls back to the enum constant's
                        // name.
                        if (productName != null) {
                            String name = productName.toString();
                            if (ZmStringUtils.isEmptyOrNull(name)) {
                               name = bluetoothType.name();
                            }
                            audioDeviceMap.put(bluetoothType, name);
                        }
                    }
                    break;
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_USB_DEVICE:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                    ZoomVideoSDKAudioSourceType wiredType = ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_WIRED;
                    if (!audioDeviceMap.containsKey(wiredType)) {
                        CharSequence productName = audioDeviceInfo.getProductName();
                        if (productName != null) {
                            String name = productName.toString();
                            if (ZmStringUtils.isEmptyOrNull(name)) {
                                name = wiredType.name();
                            }
                            audioDeviceMap.put(wiredType, name);
                        }
                    }
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                    ZoomVideoSDKAudioSourceType earphoneType = ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_EAR_PHONE;
                    if (!audioDeviceMap.containsKey(earphoneType)) {
                        CharSequence productName = audioDeviceInfo.getProductName();
                        if (productName != null) {
                            String name = productName.toString();
                            if (ZmStringUtils.isEmptyOrNull(name)) {
                                name = earphoneType.name();
                            }
                            audioDeviceMap.put(earphoneType, name);
                        }
                    }
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                    ZoomVideoSDKAudioSourceType speakerType = ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_SPEAKER_PHONE;
                    if (!audioDeviceMap.containsKey(speakerType)) {
                        CharSequence productName = audioDeviceInfo.getProductName();
                        if (productName != null) {
                            String name = productName.toString();
                            if (ZmStringUtils.isEmptyOrNull(name)) {
                                name = speakerType.name();
                            }
                            audioDeviceMap.put(speakerType, name);
                        }
                    }
                    break;
                // Any other output type is skipped; continue here has the same effect as break.
                default:
                    continue;
            }
        }
        // Entries come only from the HeadsetUtil-based list, in its order, even when AudioManager
        // listed no matching device; missing names fall back to the enum name. Example: with a
        // Bluetooth headset whose SCO device reports "Buds", the first entry is (BLUETOOTH,
        // "Buds"), followed by (SPEAKER_PHONE, built-in speaker name).
        for (ZoomVideoSDKAudioSourceType sourceType : audioSourceTypeList) {
            switch (sourceType) {
                case AUDIO_SOURCE_BLUETOOTH:
                    ZoomVideoSDKAudioSourceType bluetoothType = ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_BLUETOOTH;
                    String bluetoothName = audioDeviceMap.get(bluetoothType);
                    if (ZmStringUtils.isEmptyOrNull(bluetoothName)) {
                        bluetoothName = bluetoothType.name();
                    }
                    audioList.add(new ZoomVideoSDKAudioDeviceImpl(bluetoothType,
                            bluetoothName));
                    break;
                case AUDIO_SOURCE_WIRED:
                    ZoomVideoSDKAudioSourceType wiredType = ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_WIRED;
                    String wiredName = audioDeviceMap.get(wiredType);
                    if (ZmStringUtils.isEmptyOrNull(wiredName)) {
                        wiredName = wiredType.name();
                    }
                    audioList.add(new ZoomVideoSDKAudioDeviceImpl(wiredType,
                            wiredName));
                    break;
                case AUDIO_SOURCE_SPEAKER_PHONE:
                    ZoomVideoSDKAudioSourceType speakerType = ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_SPEAKER_PHONE;
                    String speakerName = audioDeviceMap.get(speakerType);
                    if (ZmStringUtils.isEmptyOrNull(speakerName)) {
                        speakerName = speakerType.name();
                    }
                    audioList.add(new ZoomVideoSDKAudioDeviceImpl(speakerType,
                            speakerName));
                    break;
                case AUDIO_SOURCE_EAR_PHONE:
                    ZoomVideoSDKAudioSourceType earPhoneType = ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_EAR_PHONE;
                    String earPhoneName = audioDeviceMap.get(earPhoneType);
                    if (ZmStringUtils.isEmptyOrNull(earPhoneName)) {
                        earPhoneName = earPhoneType.name();
                    }
                    audioList.add(new ZoomVideoSDKAudioDeviceImpl(earPhoneType,
                            earPhoneName));
                    break;
            }
        }
        return audioList;
    }
  
    /**
     * Reports false whenever Bluetooth SCO is on, whatever the loudspeaker state. Otherwise it
     * defers to AudioSessionMgr.
     */
    @Override
    public boolean getSpeakerStatus() {
        if (HeadsetUtil.getInstance().isBluetoothScoOn()) {
            return false;
        }
        return AudioSessionMgr.getInstance().getLoudSpeakerStatus();
    }

    /**
     * Outside VoIP it builds a new NONE device on each call. Because equality looks only at the
     * source type, that device equals any other NONE device.
     */
    @Override
    public ZoomVideoSDKAudioDevice getUsingAudioDevice() {
        if (myAudioType != ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
            return  new ZoomVideoSDKAudioDeviceImpl(
                    ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_NONE,
                    "None");
        }
        return   mCurAudioDevice;
    }
    
    /**
     * Immutable pair of a route type and its display name. It is used both for listed devices and
     * for the NONE placeholder.
     */
    public static class ZoomVideoSDKAudioDeviceImpl implements ZoomVideoSDKAudioDevice {

        public ZoomVideoSDKAudioDeviceImpl(ZoomVideoSDKAudioSourceType audioType, String audioName) {
            this.mAudioName = audioName;
            this.mAudioSourceType = audioType;
        }

        @Override
        public String getAudioName() {
            return this.mAudioName;
        }

        @Override
        public ZoomVideoSDKAudioSourceType getAudioSourceType() {
            return this.mAudioSourceType;
        }

        private final String mAudioName;
        private final ZoomVideoSDKAudioSourceType mAudioSourceType;

        /**
         * Only the source type is compared, so (WIRED, "A") equals (WIRED, "B"). That is what lets
         * userList-style contains checks and callers match devices whose names differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ZoomVideoSDKAudioDeviceImpl) {
                return mAudioSourceType == ((ZoomVideoSDKAudioDeviceImpl)obj).mAudioSourceType;
            }
            return false;
        }
    }
  
    @Override
    public boolean isTelephoneMonitorDisabled() {
        return isTelephoneMonitorDisabled;
    }
  
    /**
     * Passes to the native layer; the flag controls whether muted users may unmute themselves.
     */
    @Override
    public int muteAllAudio(boolean isAllowSelfUnmute) {
        return IZoomVideoSDKAudioHelper.muteAllAudio(IZoomVideoSDK.getAudioHelper(), isAllowSelfUnmute);
    }

    /**
     * The user must be a ZoomVideoSDKUserImpl, since the cast is needed to reach its native
     * handle.
     */
    @Override
    public int muteAudio(ZoomVideoSDKUser user) {
        return IZoomVideoSDKAudioHelper.muteAudio(IZoomVideoSDK.getAudioHelper(), ((ZoomVideoSDKUserImpl)user).getNativeHandle());
    }

    /**
     * Allowed only when canSwitchSpeaker passes, which includes the virtual-speaker check. It
     * records the preference first, and checkOpenLoudSpeaker then applies it.
     */
    @Override
    public int setSpeaker(boolean isLoudSpeaker) {
        if (!canSwitchSpeaker())  {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        AudioSessionMgr.getInstance().setPreferedLoudSpeakerStatus(isLoudSpeaker ? AudioSessionMgr.LOUDSPEAKER_ON : AudioSessionMgr.LOUDSPEAKER_OFF);
        AudioSessionMgr.getInstance().checkOpenLoudSpeaker();
        return 0;
    }
    
    @Override
    public int startAudio() {
        return IZoomVideoSDKAudioHelper.startAudio(IZoomVideoSDK.getAudioHelper());
    }

    @Override
    public int stopAudio() {
        return IZoomVideoSDKAudioHelper.stopAudio(IZoomVideoSDK.getAudioHelper());
    }

    @Override
    public int subscribe() {
        return IZoomVideoSDKAudioHelper.subscribe(IZoomVideoSDK.getAudioHelper());
    }
  
    /**
     * Validation runs in order: non-null device, then type present in the current candidate list,
     * then no off-hook call, then voice-call stream plus telephony or a headset, then session,
     * user and status present, then VoIP. Because of the candidate list, EAR_PHONE is rejected
     * while a wired headset is plugged in, and NONE is always rejected. Unlike setSpeaker, this
     * does not check for a virtual speaker.
     */
    @Override
    public int switchToAudioSourceType(ZoomVideoSDKAudioDevice audioDevice) {
        if (audioDevice == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        ZoomVideoSDKAudioSourceType audioSourceType = audioDevice.getAudioSourceType();
        List<ZoomVideoSDKAudioSourceType> audioSourceTypeList = getAudioSourceTypeList();
        if (!audioSourceTypeList.contains(audioSourceType)) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        if (ZmAudioStatusMgr.getInstance().isCallOffHook()) {
            ZMLog.i(TAG,"call off hook, can not switch audio source");
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        AudioSessionMgr audioSessionMgr = AudioSessionMgr.getInstance();
        boolean isOutputToSpeaker = VoiceEnginContext.getSelectedPlayerStreamType() == AudioManager.STREAM_VOICE_CALL;
        boolean isSupportTelephony = ZmDeviceUtils.isFeatureTelephonySupported(SDKApplication.getInstance());
        HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
        boolean iSHeadsetPlugged = headsetUtil.isBluetoothHeadsetOn() || headsetUtil.isWiredHeadsetOn();
        boolean canSwitchAudio = isOutputToSpeaker && (isSupportTelephony || iSHeadsetPlugged);
        if (!canSwitchAudio) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
        if (session == null) {
            return ZoomVideoSDKErrors.Errors_Uninitialize;
        }
        ZoomVideoSDKUser mySelf = session.getMySelf();
        if (mySelf == null) {
            return ZoomVideoSDKErrors.Errors_Uninitialize;
        }
        ZoomVideoSDKAudioStatus audioStatus = mySelf.getAudioStatus();
        if (audioStatus == null) {
            return ZoomVideoSDKErrors.Errors_Uninitialize;
        }
        ZoomVideoSDKAudioType audioType = audioStatus.getAudioType();
        if (audioType != ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        // Bluetooth (only while HeadsetUtil still reports the headset), wired and earpiece set the
        // preference to OFF. Speakerphone, and Bluetooth once the headset is gone, set it to ON.
        if ((audioSourceType == ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_BLUETOOTH && headsetUtil.isBluetoothHeadsetOn())
                || (audioSourceType == ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_WIRED)
                || (audioSourceType == ZoomVideoSDKAudioSourceType.AUDIO_SOURCE_EAR_PHONE)) {
            audioSessionMgr.setPreferedLoudSpeakerStatus(AudioSessionMgr.LOUDSPEAKER_OFF);
        } else {
            audioSessionMgr.setPreferedLoudSpeakerStatus(AudioSessionMgr.LOUDSPEAKER_ON);
        }
        // The route is passed as the enum ordinal, so reordering ZoomVideoSDKAudioSourceType
        // constants changes the value AudioSessionMgr receives. The preference is set before this
        // call so the change sees it.
        audioSessionMgr.changeAudioOutput(audioSourceType.ordinal(), false);
        return 0;
    }

    /**
     * Like muteAudio, the user must be a ZoomVideoSDKUserImpl to supply a native handle.
     */
    @Override
    public int unMuteAudio(ZoomVideoSDKUser user) {
        return IZoomVideoSDKAudioHelper.unMuteAudio(IZoomVideoSDK.getAudioHelper(), ((ZoomVideoSDKUserImpl)user).getNativeHandle());
    }

    @Override
    public int unSubscribe() {
        return IZoomVideoSDKAudioHelper.unSubscribe(IZoomVideoSDK.getAudioHelper());
    }

    /**
     * Passes to the native layer and returns its error code.
     */
    @Override
    public int unmuteAllAudio() {
        return IZoomVideoSDKAudioHelper.unmuteAllAudio(IZoomVideoSDK.getAudioHelper());
    }
}
