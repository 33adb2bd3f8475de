package us.zoom.internal;

/**
 * Out-parameter that the native core fills; each bridge reads the fields that its call sets.
 */
public class JNIOutPut {
    public int width;
    public int height;
    public int fps;
    public int bpf;
    public int videoNetworkStatus;
    public int latency;
    public int jitter;
    public boolean isHasVideoDevice;
    public boolean isOn;
    public int audioType;
    public boolean isMuted;
    public boolean isTalking;
    public float volume;
    /** A single int or boolean answer, e.g. a status or an enabled flag. */
    public int intValue;
    public boolean boolValue;
    public JNIOutPut send_info;
    public JNIOutPut recv_info;
    public JNIOutPut audio_send_info;
    public JNIOutPut audio_recv_info;
}
