/*
 * Answers yes/no questions about the current Android device by turning Build fields into lookup
 * keys and checking them against fixed sets and maps filled once in a static initialiser. Most
 * checks build a key of the form "manufacturer device" or "manufacturer model": each part is
 * passed through ZmStringUtils.safeString, trimmed, joined by one space, trimmed again and
 * lower-cased. The other checks compare the manufacturer or brand alone. The tables are public
 * static mutable collections shared by every caller, so editing them changes later answers
 * everywhere. No result is cached; each call reads Build afresh.
 */
package us.zoom.video_sdk;

import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public class DeviceUtils {
    /**
     * Keyed by the trimmed, lower-cased manufacturer alone. Every stored value is true, so a hit
     * means membership and the null check in isGoogleOrOnePlus covers a miss.
     */
    public static HashMap<String, Boolean> googleOnePlusManufacturers = new HashMap<>();
    /**
     * Keys join manufacturer with Build.DEVICE, not Build.MODEL, so an entry must match the DEVICE
     * value; isListedSamsungDevice reads this map.
     */
    public static HashMap<String, Boolean> samsungDevices = new HashMap<>();
    /**
     * Keys join manufacturer with Build.MODEL; isRealWearModel reads this map.
     */
    public static HashMap<String, Boolean> realWearModels = new HashMap<>();
    /**
     * Manufacturer-only keys, read by isGoogleHuaweiOrOnePlus.
     */
    public static HashMap<String, Boolean> googleHuaweiOnePlusManufacturers = new HashMap<>();
    /**
     * Keys join manufacturer with Build.MODEL; isVivoOrOnePlusModel reads this map.
     */
    public static HashMap<String, Boolean> vivoOnePlusModels = new HashMap<>();
    /**
     * Keys join manufacturer with Build.DEVICE. A hit counts in isListedDevice only when the same
     * key is absent from excludedDevices.
     */
    public static HashSet<String> listedDevices = new HashSet<>();
    /**
     * Vetoes a listedDevices hit inside the && branch of isListedDevice, but cannot override the
     * Android 13 or DTEN branches.
     */
    public static HashSet<String> excludedDevices = new HashSet<>();
    public static HashSet<String> samsungA20sDevices = new HashSet<>();
    public static HashSet<String> oppoOnePlusManufacturers = new HashSet<>();
    /**
     * Consulted by isAndroidQDevice only when ZmOsUtils.isAtLeastQ() is true.
     */
    public static HashSet<String> androidQDevices = new HashSet<>();
    public static HashSet<String> extraDevices = new HashSet<>();
    /**
     * Read by isAAudioDevice with a "manufacturer device" key.
     */
    public static HashSet<String> aaudioDevices = new HashSet<>();

    static {
        // Runs once when the class is first loaded, before any static method can read the tables.
        // Literals passed through toLowerCase() are stored already lowered; for example "OnePlus
        // GM1910" becomes "oneplus gm1910", the only form a lower-cased lookup key can match. A
        // mixed-case literal added without it would never be found.
        googleOnePlusManufacturers.put("google", true);
        googleOnePlusManufacturers.put("oneplus", true);
        samsungDevices.put("samsung j6primelte".toLowerCase(), true);
        samsungDevices.put("samsung j4primelte".toLowerCase(), true);
        samsungDevices.put("samsung a10".toLowerCase(), true);
        // This key holds two spaces, so it can match only when the trimmed manufacturer itself
        // contains one; the key builder adds only the last space.
        realWearModels.put("RealWear inc. T1100G".toLowerCase(), true);
        googleHuaweiOnePlusManufacturers.put("google", true);
        googleHuaweiOnePlusManufacturers.put("huawei", true);
        googleHuaweiOnePlusManufacturers.put("oneplus", true);
        vivoOnePlusModels.put("vivo vivo NEX A".toLowerCase(), true);
        vivoOnePlusModels.put("OnePlus GM1910".toLowerCase(), true);
        // These keys matter only in isListedDevice, where they veto a listedDevices match for the
        // same key.
        excludedDevices.add("samsung gts3lltechn");
        excludedDevices.add("samsung gts3llte");
        excludedDevices.add("samsung gts3lltekx");
        excludedDevices.add("samsung gts3lwifichn");
        excludedDevices.add("samsung gts3lltevzw");
        excludedDevices.add("samsung gts3lwifi");
        excludedDevices.add("samsung gts3llteusc");
        samsungA20sDevices.add("samsung a20s");

        androidQDevices.add("samsung scv44");
        androidQDevices.add("samsung winner");
        androidQDevices.add("samsung scv47");
        androidQDevices.add("samsung bloomq");
        androidQDevices.add("samsung scg04");
        androidQDevices.add("samsung bloomxq");
        androidQDevices.add("samsung f2q");
        androidQDevices.add("samsung sc-55b");
        androidQDevices.add("samsung scg11");
        androidQDevices.add("samsung q2q");
        androidQDevices.add("samsung b2q");
        androidQDevices.add("samsung sc-54b");
        androidQDevices.add("samsung scg12");
        androidQDevices.add("surface duo");

        // Several keys here also appear in listedDevices, such as "samsung a50" and "samsung
        // on7xreflte". Each set is read by its own method, so one device can satisfy both
        // isExtraDevice and isListedDevice. HashSet ignores a repeated add, so duplicate lines
        // change nothing.
        extraDevices.add("samsung sc-51b");
        extraDevices.add("samsung sc-52b");
        extraDevices.add("samsung scg09");
        extraDevices.add("samsung scg10");
        extraDevices.add("samsung o1q");
        extraDevices.add("samsung o1s");
        extraDevices.add("samsung p3q");
        extraDevices.add("samsung p3s");
        extraDevices.add("samsung r9q");
        extraDevices.add("samsung r9s");
        extraDevices.add("samsung t2q");
        extraDevices.add("samsung t2s");
        extraDevices.add("samsung sc-53a");
        extraDevices.add("samsung scg06");
        extraDevices.add("samsung c2q");
        extraDevices.add("samsung c2s");
        extraDevices.add("samsung c1q");
        extraDevices.add("samsung c1s");
        extraDevices.add("oneplus op7pronrspr");
        extraDevices.add("oneplus oneplus7");
        extraDevices.add("oneplus oneplus7pro");
        extraDevices.add("OnePlus OnePlus7ProNR".toLowerCase());
        extraDevices.add("oneplus oneplus7protmo");
        extraDevices.add("oneplus oneplus7t");
        extraDevices.add("oneplus oneplus7tpro");
        extraDevices.add("oneplus oneplus7tpronr");
        extraDevices.add("oneplus oneplus7ttmo");
        extraDevices.add("samsung a50");
        extraDevices.add("samsung a50s");
        extraDevices.add("samsung j7y17ltektt");
        extraDevices.add("samsung j7y17lte");
        extraDevices.add("samsung j7xltectc");
        extraDevices.add("samsung j7xeltektt");
        extraDevices.add("samsung j7topltetfntmo");
        extraDevices.add("samsung j7xeltecmcc");
        extraDevices.add("samsung j7toplteue");
        extraDevices.add("samsung j7topltetfntmo");
        extraDevices.add("samsung j7toplteskt");
        extraDevices.add("samsung j7toplteatt");
        extraDevices.add("samsung j7topelteusc");
        extraDevices.add("samsung j7topeltetfnvzw");
        extraDevices.add("samsung j7topeltespr");
        extraDevices.add("samsung j7poplteusc");
        extraDevices.add("samsung j7popltespr");
        extraDevices.add("samsung j7popelteue");
        extraDevices.add("samsung j7popeltetmo");
        extraDevices.add("samsung j7popelteskt");
        extraDevices.add("samsung j7popeltemtr");
        extraDevices.add("samsung on7xreflte");
        extraDevices.add("samsung on7xreflteins");
        extraDevices.add("samsung j7topltetmo");
        extraDevices.add("samsung j7topltemtr");
        extraDevices.add("samsung jadelte");
        extraDevices.add("samsung j7velte");
        extraDevices.add("samsung j7maxlte");
        extraDevices.add("samsung j7popelteatt");
        extraDevices.add("samsung j7popelteaio");
        extraDevices.add("samsung j7popqltetfnvzw");
        extraDevices.add("samsung j7xelte");
        extraDevices.add("samsung on7xelte");
        extraDevices.add("samsung j75ltektt");
        extraDevices.add("samsung j7e3g");
        extraDevices.add("samsung j7elte");
        extraDevices.add("samsung j7ltechn");
        extraDevices.add("samsung j7ltespr");
        extraDevices.add("samsung j7eltemtr");
        extraDevices.add("samsung j7eltetmo");
        extraDevices.add("samsung j7duolte");

        // Some keys also sit in other tables. For example "samsung a10" is built from Build.DEVICE
        // here, just as in samsungDevices.
        listedDevices.add("samsung a50");
        listedDevices.add("samsung a10");
        listedDevices.add("samsung beyond1q");
        listedDevices.add("samsung beyond2q");
        listedDevices.add("samsung greatlte");
        listedDevices.add("samsung scv37");
        listedDevices.add("samsung greatqlteue");
        listedDevices.add("samsung greatqlte");
        listedDevices.add("samsung greatlteks");
        listedDevices.add("samsung greatqltecmcc");
        listedDevices.add("samsung greatqltecs");
        listedDevices.add("samsung greatqltechn");
        listedDevices.add("samsung sc-01k");
        listedDevices.add("samsung on7xreflte");
        listedDevices.add("samsung on7xreflteins");
        listedDevices.add("samsung j7topltetmo");
        listedDevices.add("samsung j7topltemtr");
        listedDevices.add("samsung jadelte");
        listedDevices.add("samsung j7velte");
        listedDevices.add("samsung j7maxlte");
        listedDevices.add("samsung j7popelteatt");
        listedDevices.add("samsung j7popelteaio");
        listedDevices.add("samsung j7popqltetfnvzw");
        listedDevices.add("samsung j7xelte");
        listedDevices.add("samsung on7xelte");
        listedDevices.add("samsung dreamlteks");
        listedDevices.add("samsung dreamqltecmcc");
        listedDevices.add("samsung dreamqltechn");
        listedDevices.add("samsung sc-02j");
        listedDevices.add("samsung dreamqltecan");
        listedDevices.add("samsung dreamqltesq");
        listedDevices.add("samsung dreamqlteue");
        listedDevices.add("samsung dreamlte");
        listedDevices.add("samsung scv36");

        listedDevices.add("huawei hwtas");
        listedDevices.add("huawei hwlya");
        listedDevices.add("huawei hwhma");
        listedDevices.add("huawei hwevr");
        listedDevices.add("huawei hwbla");
        listedDevices.add("huawei hwmar");
        listedDevices.add("huawei hwvog");
        listedDevices.add("huawei hw-02l");
        listedDevices.add("huawei hwele");

        listedDevices.add("redmi phoenix");
        listedDevices.add("redmi picasso");
        listedDevices.add("redmi lmi");

        listedDevices.add("xiaomi phoenix");
        listedDevices.add("xiaomi whyred");
        listedDevices.add("xiaomi dipper");
        listedDevices.add("xiaomi platina");
        listedDevices.add("xiaomi sirius");
        listedDevices.add("xiaomi ursa");

        listedDevices.add("oppo cph1909");
        listedDevices.add("vivo pd1806b");
        listedDevices.add("vivo pd1805");
        listedDevices.add("vivo pd1806");

        listedDevices.add("oneplus oneplus6tsingle");
        listedDevices.add("oneplus oneplus6t");
        listedDevices.add("oneplus oneplus6");

        listedDevices.add("google sunfish");
        listedDevices.add("google coral");
        listedDevices.add("google flame");
        listedDevices.add("google blueline");
        listedDevices.add("google crosshatch");
        listedDevices.add("google sargo");
        listedDevices.add("google bonito");
        listedDevices.add("google walleye");
        listedDevices.add("google taimen");
        listedDevices.add("google sailfish");
        listedDevices.add("google marlin");
        listedDevices.add("poly proline_exec_pilot");

        // A set rather than a Boolean map, so isOppoOrOnePlus needs no null check.
        oppoOnePlusManufacturers.add("oppo");
        oppoOnePlusManufacturers.add("oneplus");
    }

    public static String emptyString() {
        return "";
    }

    /**
     * Example: MANUFACTURER " Foo " and MODEL "Bar" trim and join to "Foo Bar", then lower-case to
     * "foo bar" for the lookup.
     */
    public static boolean isRealWearModel() {
        String s = (ZmStringUtils.safeString(Build.MANUFACTURER).trim() + " "
                + ZmStringUtils.safeString(Build.MODEL).trim()).trim().toLowerCase();
        Boolean value = realWearModels.get(s);
        // Map.get returns null for an absent key. Testing for null before unboxing avoids a
        // NullPointerException, and a stored false would also give false.
        return value != null && value;
    }

    public static boolean isAmazon() {
        // Compares the trimmed manufacturer with one literal, ignoring case, with no table lookup.
        return ZmStringUtils.safeString(Build.MANUFACTURER).trim().equalsIgnoreCase("Amazon");
    }

    public static boolean isDtenGo() {
        // Reads Build.BRAND rather than MANUFACTURER and does not trim either field, so both must
        // equal the literals exactly apart from case.
        return "GO".equalsIgnoreCase(ZmStringUtils.safeString(Build.MODEL))
                && "DTEN".equalsIgnoreCase(ZmStringUtils.safeString(Build.BRAND));
    }

    public static boolean isDtenOn() {
        return "ON".equalsIgnoreCase(ZmStringUtils.safeString(Build.MODEL))
                && "DTEN".equalsIgnoreCase(ZmStringUtils.safeString(Build.BRAND));
    }

    public static boolean isOppoOrOnePlus() {
        String s = ZmStringUtils.safeString(Build.MANUFACTURER).trim().toLowerCase();
        return oppoOnePlusManufacturers.contains(s);
    }

    public static boolean isAndroidQDevice() {
        String s = (ZmStringUtils.safeString(Build.MANUFACTURER).trim() + " "
                + ZmStringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();
        // The key is built first, but because of && the set lookup runs only when isAtLeastQ() is
        // true; otherwise the result is false whatever the key.
        return ZmOsUtils.isAtLeastQ() && androidQDevices.contains(s);
    }

    public static boolean isGoogleHuaweiOrOnePlus() {
        // Example: MANUFACTURER " Huawei" becomes "huawei", which is a key mapped to true.
        String s = ZmStringUtils.safeString(Build.MANUFACTURER).trim().toLowerCase();
        Boolean value = googleHuaweiOnePlusManufacturers.get(s);
        return value != null && value;
    }

    public static boolean isSamsungA20s() {
        String s = (ZmStringUtils.safeString(Build.MANUFACTURER).trim() + " "
                + ZmStringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();
        return samsungA20sDevices.contains(s);
    }

    public static boolean isVivoOrOnePlusModel() {
        String s = (ZmStringUtils.safeString(Build.MANUFACTURER).trim() + " "
                + ZmStringUtils.safeString(Build.MODEL).trim()).trim().toLowerCase();
        Boolean value = vivoOnePlusModels.get(s);
        return value != null && value;
    }

    public static boolean isGoogleOrOnePlus() {
        String s = ZmStringUtils.safeString(Build.MANUFACTURER).trim().toLowerCase();
        Boolean value = googleOnePlusManufacturers.get(s);
        return value != null && value;
    }

    // Listed and not excluded devices qualify, as do Android 13+ and DTEN devices.
    public static boolean isListedDevice() {
        String s = (ZmStringUtils.safeString(Build.MANUFACTURER).trim() + " "
                + ZmStringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();
        // Because && binds tighter than ||, the exclusion list vetoes only the listedDevices
        // match. When isAtLeast13() or either DTEN check is true, the result is true even for an
        // excluded key. Example: "samsung gts3llte" is excluded and absent from listedDevices, so
        // it gives false unless one of those later checks holds. || short-circuits, so the DTEN
        // checks run only when everything before them is false.
        return !excludedDevices.contains(s) && listedDevices.contains(s) || ZmOsUtils.isAtLeast13() || isDtenOn() || isDtenGo();
    }

    public static boolean isAAudioDevice() {
        String deviceName = (ZmStringUtils.safeString(Build.MANUFACTURER).trim() + " "
                + ZmStringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();
        boolean contains = aaudioDevices.contains(deviceName);
        // Logs only on a hit, building the message through StringConcat; a miss returns false
        // silently.
        if (contains) {
            ZMLog.d("use AAudio List", StringConcat.concat("current deviceName = ", deviceName));
        }
        return contains;
    }

    public static boolean isExtraDevice() {
        String s = (ZmStringUtils.safeString(Build.MANUFACTURER).trim() + " "
                + ZmStringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();
        // The key uses Build.DEVICE, so entries must match the DEVICE value, not the MODEL.
        return extraDevices.contains(s);
    }

    public static boolean isSamsung() {
        // Compares the manufacturer alone, unlike isListedSamsungDevice, which needs a specific
        // device key.
        return ZmStringUtils.safeString(Build.MANUFACTURER).trim().equalsIgnoreCase("samsung");
    }

    public static boolean isListedSamsungDevice() {
        String s = (ZmStringUtils.safeString(Build.MANUFACTURER).trim() + " "
                + ZmStringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();
        // Example: manufacturer "samsung" and DEVICE "a10" give "samsung a10", which is present
        // and mapped to true.
        Boolean value = samsungDevices.get(s);
        return value != null && value;
    }

    public static boolean isDten() {
        // True when the brand is DTEN and the model is ON or GO, ignoring case. isListedDevice
        // makes the same two calls inline.
        return isDtenOn() || isDtenGo();
    }
}
