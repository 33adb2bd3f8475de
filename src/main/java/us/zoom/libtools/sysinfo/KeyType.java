/*
 * Lists the system-information keys and the string name each maps to through getTypeName; OS and
 * OSNAME share the name "os", so names are not unique.
 */
package us.zoom.libtools.sysinfo;

public enum KeyType {
    FORMAT("format"),
    OS("os"),
    VERSION("osVersion"),
    DEVICE_ID("deviceID"),
    MANUFACTURER("manufacturer"),
    MODEL("model"),
    CPU_ABI("osArch"),
    PRODUCT("product"),
    FINGER_PRINT("fingerPrint"),
    DISPLAY_SIZE("displaySize"),
    DENSITY("displayDensity"),
    SCREEN_CATEGORY("screenCategory"),
    MCC("mcc"),
    MNC("mnc"),
    COUNTRY("country"),
    LANGUAGE("language"),
    KERNEL("processorCount"),
    OSNAME("os"),
    GPUINFO("GPUModel"),
    CPU_MODEL("CPUModel"),
    NEON("neon"),
    PHYSICALMEMORY("physicalMemory"),
    SERIALNUMBER("serialNumber"),
    PRODUCTSUBTYPE("prodSubType"),
    CHANNEL("channel"),
    CLIENT_TYPE("clientType"),
    ROOM_TYPE("roomType"),
    PLATFORM("platform"),
    FREQUENCY("cpuFrequency");
    
    private final String typeName;

    KeyType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return this.typeName;
    }

    /**
     * Builds a new array of all 29 constants in declaration order on every call, so a caller may
     * change it.
     */
    public static KeyType[] all() {
        return new KeyType[]{FORMAT, OS, VERSION, DEVICE_ID, MANUFACTURER, MODEL, CPU_ABI, PRODUCT, FINGER_PRINT, DISPLAY_SIZE, DENSITY, SCREEN_CATEGORY, MCC, MNC, COUNTRY, LANGUAGE, KERNEL, OSNAME, GPUINFO, CPU_MODEL, NEON, PHYSICALMEMORY, SERIALNUMBER, PRODUCTSUBTYPE, CHANNEL, CLIENT_TYPE, ROOM_TYPE, PLATFORM, FREQUENCY};
    }
}
