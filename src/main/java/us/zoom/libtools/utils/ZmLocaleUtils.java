/*
 * Answers region questions about the device from two sources: the display locale from
 * getLocalDefault, and, where a Context is given, the telephony SIM state and operator codes. The
 * SIM-aware checks call hasSimCard first and then isChinaSimCard. They fall back to the locale
 * country plus TimeZoneUtils.isEastAsiaZone when no SIM is present, and for isChinaUser also when
 * the SIM does not match. Telephony reads sit in catch-all blocks, so an exception gives false or
 * null instead of propagating.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import us.zoom.video_sdk.TimeZoneUtils;

/**
 * Utility class for locale handling.
 */
public class ZmLocaleUtils {
    /**
     * Treats null, empty, or any string containing "null" in any letter case as no operator; for
     * example "NULL" and "310null" are both blank.
     */
    public static boolean isBlankOperator(String sim) {
        return (sim == null
                || sim.isEmpty()
                || sim.toLowerCase(Locale.US).contains("null"));
    }

    public static Locale getLocalDefault() {
        if (ZmOsUtils.isAtLeastN()) {
            // The DISPLAY category can differ from the FORMAT one, so when isAtLeastN holds the
            // region checks follow the UI language setting.
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        boolean hasSimCard = false;
        try {
            int state = telephonyManager.getSimState();
            // Any state other than absent or unknown counts as present, so a SIM that is locked or
            // not ready, e.g. SIM_STATE_PIN_REQUIRED, still gives true.
            if (state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN) {
                hasSimCard = true;
            }
        } catch (Exception e) {
        }
        return hasSimCard;
    }

    public static boolean isCAUser() {
        Locale locale = ZmLocaleUtils.getLocalDefault();
        return locale.getCountry().equalsIgnoreCase("CA");
    }

    public static boolean isChinaSimCard(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        boolean isChinaSim = false;
        try {
            String sim = telephonyManager.getNetworkOperator();
            // The network operator is tried first. The SIM operator is read only when the network
            // code is blank or has another prefix, so a device registered on a network whose code
            // begins with 460 or 461 counts whatever its SIM reports.
            if (!isBlankOperator(sim)
                    && (sim.startsWith("460") || sim.startsWith("461"))) {
                isChinaSim = true;
            } else {
                sim = telephonyManager.getSimOperator();
                if (!isBlankOperator(sim)) {
                    if (sim.startsWith("460") || sim.startsWith("461")) {
                        isChinaSim = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isChinaSim;
    }

    public static boolean isChinaUser(Context context) {
        // A matching SIM returns true at once; otherwise, even with a non-matching SIM present,
        // the locale country must be CN and the time zone must be in East Asia.
        if (hasSimCard(context) && isChinaSimCard(context))
            return true;
        Locale locale = ZmLocaleUtils.getLocalDefault();
        if (locale != null) {
            String country = locale.getCountry();
            return country != null && country.equalsIgnoreCase("CN") && TimeZoneUtils.isEastAsiaZone();
        }
        return false;
    }

    public static boolean isChinaUser() {
        Locale locale = ZmLocaleUtils.getLocalDefault();
        return (locale.getCountry().equalsIgnoreCase("CN") && locale.getLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage()));
    }

    public static boolean isIndianUser() {
        Locale locale = ZmLocaleUtils.getLocalDefault();
        return (locale.getCountry().equalsIgnoreCase("IN") && locale.getLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage()));
    }

    public static boolean isKoreaUser() {
        Locale locale = ZmLocaleUtils.getLocalDefault();
        String country = locale.getCountry();
        // An empty country falls back to the language, so a bare Korean-language locale with no
        // region, e.g. "ko", counts.
        return (country.equalsIgnoreCase("KR") || (TextUtils.isEmpty(country) && locale.getLanguage().equalsIgnoreCase(Locale.KOREA.getLanguage())));
    }

    public static boolean isLocaleCN(Context context) {
        if (hasSimCard(context)) {
            boolean isChinaSimCard = isChinaSimCard(context);
            // Unlike isChinaUser, a present SIM decides alone: a non-matching SIM returns false,
            // and a matching one still needs the East Asia time zone.
            return !isChinaSimCard ? isChinaSimCard : TimeZoneUtils.isEastAsiaZone();
        }

        Locale locale = ZmLocaleUtils.getLocalDefault();
        if (locale != null) {
            String country = locale.getCountry();
            return !(country == null || !country.equalsIgnoreCase("CN") || !TimeZoneUtils.isEastAsiaZone());
        }
        return false;
    }

    public static boolean isLocaleInCNArea() {
        Locale localeDefault = ZmLocaleUtils.getLocalDefault();
        if (localeDefault == null) {
            return false;
        }
        String country = localeDefault.getCountry();
        if (country == null) {
            return false;
        }
        String lower = country.toLowerCase();
        // CN, HK and MO all count, whereas isChinaUser accepts only CN.
        if ("cn".equals(lower) ||
                "hk".equals(lower) ||
                "mo".equals(lower)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isUSUser() {
        Locale locale = ZmLocaleUtils.getLocalDefault();
        return locale.getCountry().equalsIgnoreCase("US");
    }

    /**
     * Returns null when the telephony service is missing or the call throws; otherwise whatever
     * getSimOperator reports, which may be empty.
     */
    public static String getSimOperator(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        try {
            return tm.getSimOperator();
        } catch (Exception e) {
        }
        return null;
    }
}
