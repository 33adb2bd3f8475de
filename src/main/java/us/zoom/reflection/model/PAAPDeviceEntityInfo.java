package us.zoom.reflection.model;

/** Device facts of the native core's analytics events; filled by SystemApiReflection. */
public class PAAPDeviceEntityInfo {
    public String os_version;
    public String model;
    public String vendor;
    public String region_name;
    public String gpu_model;
    public String cpu_type;
    public int total_RAM_gb;
    public String screen_size_in;
    public String resolution;
    public String network_type;
    public String language_setting;
    public String os;
}
