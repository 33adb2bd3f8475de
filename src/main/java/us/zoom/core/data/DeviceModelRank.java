package us.zoom.core.data;

/** Performance class of the device. */
public enum DeviceModelRank {
    High,
    Medium,
    Low
}
