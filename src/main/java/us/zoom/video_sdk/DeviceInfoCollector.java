/*
 * Builds a semicolon-separated device description. Each chained method reads one build, hardware,
 * locale, display or carrier property, adds it to the shared items list as a keyed DeviceInfoItem,
 * and returns the same collector so calls can be chained. All methods except withFormat add
 * through addItem, which filters duplicates. toString joins the items in the order they were
 * added, so the order of the chained calls sets the order of the fields. Nothing clears the list,
 * so one collector keeps everything ever added to it.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import us.zoom.libtools.sysinfo.KeyType;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmLocaleUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public class DeviceInfoCollector implements ChainableOptions {
    /**
     * Static, so every collector shares it; withChannel records whatever value it holds at the
     * time of that call.
     */
    public static String channel = "zoom";

    /**
     * Insertion-ordered list of collected entries; toString serialises it and addItem guards it
     * against repeats.
     */
    public final ArrayList<DeviceInfoItem> items = new ArrayList<>();

    @Override
    public ChainableOptions withProduct() {
        addItem(KeyType.PRODUCT, Build.PRODUCT);
        return this;
    }

    @Override
    public ChainableOptions withFingerprint() {

        addItem(KeyType.FINGER_PRINT, Build.FINGERPRINT);
        return this;
    }

    @Override
    public ChainableOptions withGpuModel() {
        addItem(KeyType.GPUINFO, ZmDeviceUtils.getGpuModel());
        return this;
    }

    @Override
    public ChainableOptions withManufacturer(String manufacturer) {

        // Fall back to the build's manufacturer when none is given
        if (ZmStringUtils.isEmptyOrNull(manufacturer)) {
            // An empty or null manufacturer records the build manufacturer under the same key,
            // through withBuildManufacturer.
            withBuildManufacturer();
        } else {
            addItem(KeyType.MANUFACTURER, manufacturer);
        }
        return this;
    }

    @Override
    public ChainableOptions withDeviceId() {
        String deviceId = "";
        Context context = ZMContextUtil.getContext();
        if (context != null) {
            // Concatenating onto the empty string turns the looked-up id into a String; with no
            // context the id stays empty.
            deviceId = deviceId + Settings.System.getString(context.getContentResolver(), "android_id");
        }
        addItem(KeyType.DEVICE_ID, deviceId);
        return this;
    }

    @Override
    public ChainableOptions withNeon() {
        addItem(KeyType.NEON, ZmDeviceUtils.isNeon() + "");
        return this;
    }

    @Override
    public ChainableOptions withPhysicalMemory() {
        // Integer division truncates, so 3900000 KB becomes "3808MB".
        addItem(KeyType.PHYSICALMEMORY, ZmDeviceUtils.getTotalMemorySizeInKB() / 1024 + "MB");
        return this;
    }

    @Override
    public ChainableOptions withFormat() {
        // Adds directly instead of through addItem, so the value is not passed through the string
        // utility and the list is not checked for an equal entry first.
        items.add(new DeviceInfoItem(KeyType.FORMAT, "new"));
        return this;
    }

    @Override
    public ChainableOptions withDensity() {
        String density = "";
        Context context = ZMContextUtil.getContext();
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The float density is appended as text, so 2.75 becomes "2.75"; with no context the
            // value stays empty.
            density = density + metrics.density;
        }
        addItem(KeyType.DENSITY, density);
        return this;
    }

    @Override
    public ChainableOptions withCountry() {
        addItem(KeyType.COUNTRY, SystemApiUtils.getSimCountryIso());
        return this;
    }

    @Override
    public ChainableOptions withOsVersion() {
        addItem(KeyType.VERSION, Build.VERSION.RELEASE);
        return this;
    }

    @Override
    public ChainableOptions withLanguage() {
        addItem(KeyType.LANGUAGE, ZmLocaleUtils.getLocalDefault().getLanguage());
        return this;
    }

    @Override
    public ChainableOptions withProcessorCount() {
        addItem(KeyType.KERNEL, ZmDeviceUtils.getCPUKernalNumbers() + "");
        return this;
    }

    @Override
    public ChainableOptions withDisplaySize() {
        String dispSize = SystemApiUtils.getDisplaySize();
        addItem(KeyType.DISPLAY_SIZE, dispSize);
        return this;
    }

    @Override
    public ChainableOptions withBuildManufacturer() {
        addItem(KeyType.MANUFACTURER, Build.MANUFACTURER);
        return this;
    }

    @Override
    public ChainableOptions withScreenCategory() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            addItem(KeyType.SCREEN_CATEGORY, "");
            return this;
        }
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The mask keeps only the size bits of screenLayout; with Android's constants, a masked
        // value of 3 (large) gives "large", and 0 (undefined) falls through every test to "small".
        int size = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String sizeCategory;
        if (size >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            sizeCategory = "xlarge";
        } else if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            sizeCategory = "large";
        } else if (size >= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            sizeCategory = "normal";
        } else {
            sizeCategory = "small";
        }
        addItem(KeyType.SCREEN_CATEGORY,sizeCategory);
        return this;
    }

    @Override
    public ChainableOptions withOsName() {
        addItem(KeyType.OSNAME,"Android");
        return this;
    }

    @Override
    public ChainableOptions withMccMnc() {
        String[] carrierInfo = SystemApiUtils.getCarrierInfo();
        // Expects the carrier array to hold the MCC at index 0 and the MNC at index 1.
        addItem(KeyType.MCC,carrierInfo[0]);
        addItem(KeyType.MNC,carrierInfo[1]);
        return this;
    }

    @Override
    public ChainableOptions withCpuAbi() {
        addItem(KeyType.CPU_ABI,ZmDeviceUtils.getPreferredCpuABI());
        return this;
    }

    @Override
    public ChainableOptions withCpuModel() {
        addItem(KeyType.CPU_MODEL, ZmDeviceUtils.getCPUModelName());
        return this;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();

        for (DeviceInfoItem item : items) {
            str.append(item.toString()).append(";");
        }
        // Removes the trailing separator left by the loop, so two items give "a;b"; an empty list
        // returns the empty string.
        if (str.length() > 0) {
            str.deleteCharAt(str.length() - 1);
        }
        return str.toString();
    }

    @Override
    public ChainableOptions withSerialNumber() {

        String serial = "";
        // Always records an empty serial number.
        addItem(KeyType.SERIALNUMBER, serial);
        return this;
    }

    @Override
    public ChainableOptions withCpuFrequency() {
        addItem(KeyType.FREQUENCY, ZmDeviceUtils.getCPUKernelFrequency(0, 2) + "");
        return this;
    }

    @Override
    public ChainableOptions withProductSubtype(Context context, String name) {

        // A non-empty name overrides detection; otherwise a null context or a non-tablet device
        // records "phone", and a tablet records "tablet".
        if (!ZmStringUtils.isEmptyOrNull(name)) {
            addItem(KeyType.PRODUCTSUBTYPE, name);
        } else {
            if (context == null) {
                addItem(KeyType.PRODUCTSUBTYPE, "phone");
            } else {
                if (ZmDeviceUtils.isTablet(context)) {
                    addItem(KeyType.PRODUCTSUBTYPE, "tablet");
                } else {
                    addItem(KeyType.PRODUCTSUBTYPE, "phone");
                }
            }
        }

        return this;
    }

    @Override
    public ChainableOptions withClientType(String clientType) {
        addItem(KeyType.CLIENT_TYPE, clientType);
        return this;
    }

    @Override
    public ChainableOptions withRoomType(String roomType) {
        addItem(KeyType.ROOM_TYPE, roomType);
        return this;
    }

    @Override
    public ChainableOptions withModel() {
        addItem(KeyType.MODEL, Build.MODEL);
        return this;
    }

    @Override
    public ChainableOptions withChannel(Context context) {
        // The context argument is ignored; the value comes from the static channel field.
        addItem(KeyType.CHANNEL, channel);
        return this;
    }

    @Override
    public ChainableOptions withPlatform(String platform) {
        addItem(KeyType.PLATFORM, platform);
        return this;
    }

    public final void addItem(KeyType key, String value) {

        DeviceInfoItem item;

        // Every value passes through safeString before it is stored.
        item = new DeviceInfoItem(key, ZmStringUtils.safeString(value));

        // Relies on DeviceInfoItem's equals, so an entry already in the list is not added again
        // and keeps its original position.
        if (!items.contains(item)) {
            items.add(item);
        }
    }
}
