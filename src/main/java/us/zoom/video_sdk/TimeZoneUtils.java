/*
 * Provides time zone helpers: reading a zone list from an XML resource into maps keyed by KEY_ID,
 * KEY_NAME, KEY_GMT and KEY_OFFSET, formatting offsets as text like GMT+5:30, and converting epoch
 * times relative to the default zone or a named zone. readZonesFromXml fills entries through
 * addZoneEntry, which uses formatGmtOffset, and getZoneName later searches such a list by id.
 * Offsets are taken at the current instant, so they include whatever daylight saving is in force
 * now. An empty or null id falls back to the default zone in getTimeZone, resolveZoneId and the
 * methods that call it.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public class TimeZoneUtils {
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_GMT = "gmt";
    public static final String KEY_OFFSET = "offset";
    public static final String KEY_TIMEZONE = "timezone";
    public static final int MILLIS_PER_HOUR = (60 * 60 * 1000);

    /**
     * Expects a root element whose children are read in turn; each child named timezone gives an
     * entry with its first attribute as id and its text as name. A null context gives an empty
     * list, and any parse failure is swallowed, leaving the entries gathered so far.
     */
    public static List<HashMap<String, Object>> readZonesFromXml(Context context, int compId) {
        List<HashMap<String, Object>> zonesList = new ArrayList<>();
        if (context == null) {
            return zonesList;
        }
        long date = Calendar.getInstance().getTimeInMillis();
        try (XmlResourceParser xrp = context.getResources().getXml(compId)) {
            // Skips to the root start tag; the next call moves past it toward the first child.
            while (xrp.next() != XmlResourceParser.START_TAG) {
                continue;
            }
            xrp.next();
            while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                // Advances to the next child's start tag, returning early at end of document.
                while (xrp.getEventType() != XmlResourceParser.START_TAG) {
                    if (xrp.getEventType() == XmlResourceParser.END_DOCUMENT) {
                        return zonesList;
                    }
                    xrp.next();
                }
                if (Objects.equals(xrp.getName(), KEY_TIMEZONE)) {
                    String id = xrp.getAttributeValue(0);
                    // nextText leaves the parser on this element's end tag, so the loop below does
                    // not move.
                    String displayName = xrp.nextText();
                    addZoneEntry(zonesList, id, displayName, date);
                }
                while (xrp.getEventType() != XmlResourceParser.END_TAG) {
                    xrp.next();
                }
                // Steps past the child's end tag before searching for the next child.
                xrp.next();
            }
        } catch (Exception ignored) {
        }
        return zonesList;
    }

    /**
     * Returns the offset text, a comma and the zone's long name in the default locale, or an empty
     * string for an empty id.
     */
    public static String getZoneDisplayName(String zoneid) {
        if (ZmStringUtils.isEmptyOrNull(zoneid)) {
            return "";
        }
        // Unknown ids resolve to GMT rather than null, per TimeZone.getTimeZone.
        TimeZone tz = TimeZone.getTimeZone(zoneid);
        if (tz == null) {
            return "";
        }
        return getGmtOffsetString(zoneid) + ", " + tz.getDisplayName();
    }

    /**
     * Uses the offset at the current instant, so a zone with daylight saving can give GMT+1:00 in
     * winter and GMT+2:00 in summer.
     */
    public static String getGmtOffsetString(String zoneId) {
        long date = Calendar.getInstance().getTimeInMillis();
        TimeZone cur = TimeZone.getTimeZone(zoneId);
        int offsetMillis = cur.getOffset(date);
        return formatGmtOffset(offsetMillis);
    }

    public static int getOffsetMillis(String zoneid) {
        long date = Calendar.getInstance().getTimeInMillis();
        TimeZone cur = TimeZone.getTimeZone(zoneid);
        return cur.getOffset(date);
    }

    /**
     * An empty or null id yields the default zone, and the default also remains if the lookup
     * throws.
     */
    public static TimeZone getTimeZone(String zoneId) {
        if (ZmStringUtils.isEmptyOrNull(zoneId)) {
            return TimeZone.getDefault();
        }
        TimeZone ret = TimeZone.getDefault();
        try {
            ret = TimeZone.getTimeZone(zoneId);
        } catch (Exception ignored) {
        }
        return ret;
    }

    /**
     * Subtracts the default zone's standard and daylight offsets at the given instant; for
     * example, in a zone at GMT+8 without DST, 28,800,000 ms are taken off.
     */
    public static long toUtcMillis(long timeInMillis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeInMillis);
        int rawOffset = time.get(Calendar.ZONE_OFFSET);
        rawOffset += time.get(Calendar.DST_OFFSET);
        time.add(Calendar.MILLISECOND, -rawOffset);
        return time.getTimeInMillis();
    }


    public static long toUtcSeconds(long timeInMillis) {
        return toUtcMillis(timeInMillis) / 1000;
    }

    public static String resolveZoneId(String timeZone) {
        return ZmStringUtils.isEmptyOrNull(timeZone) ? TimeZone.getDefault().getID() : timeZone;
    }

    /**
     * Takes seconds, not milliseconds, and works in the named zone. For example, in a zone at
     * GMT-5 with no DST, 36000 becomes 36000 + 18000 = 54000.
     */
    public static long toUtcSecondsInZone(long timeInMillis, String timeZone) {
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone(resolveZoneId(timeZone)));
        time.setTimeInMillis(timeInMillis * 1000);
        int rawOffset = time.get(Calendar.ZONE_OFFSET);
        rawOffset += time.get(Calendar.DST_OFFSET);
        time.add(Calendar.MILLISECOND, -rawOffset);
        return time.getTimeInMillis() / 1000;
    }

    /**
     * Finds local midnight of the same day in the zone by subtracting the local hour, minute and
     * second. For example, time 90000 in UTC is 01:00 on day two, so 90000 - 3600 = 86400.
     */
    public static long startOfDaySeconds(long time, String timeZone) {
        timeZone = resolveZoneId(timeZone);
        if (ZmOsUtils.isAtLeastO()) {
            // ZoneId.of runs before the range checks, so an unknown id throws here.
            ZoneId zoneId = ZoneId.of(timeZone);
            // Seconds outside Instant's range return -1 instead of throwing.
            if (time > Instant.MAX.getEpochSecond()) {
                return -1;
            }
            if (time < Instant.MIN.getEpochSecond()) {
                return -1;
            }
            Instant instant = Instant.ofEpochSecond(time);
            ZonedDateTime zoned = instant.atZone(zoneId);
            return time - zoned.getHour() * 3600L - zoned.getMinute() * 60L - zoned.getSecond();
        } else {
            long timeMillis = time * 1000L;
            TimeZone timeZoneInstance = TimeZone.getTimeZone(timeZone);
            timeZoneInstance.getOffset(timeMillis);
            // The zone is switched after the time is set, so the fields read below are local to
            // the target zone.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            calendar.setTimeInMillis(timeMillis);
            calendar.setTimeZone(timeZoneInstance);
            return time - calendar.get(Calendar.HOUR_OF_DAY) * 3600L - calendar.get(Calendar.MINUTE) * 60L - calendar.get(Calendar.SECOND);
        }
    }


    /**
     * Stores the id, the name, the formatted GMT text and the offset in millis as an Integer, all
     * taken at the current instant; an unknown id gets GMT's zero offset, shown as GMT+0:00.
     */
    public static void addZoneEntry(List<HashMap<String, Object>> myData, String id, String name, long date) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_ID, id);
        map.put(KEY_NAME, name);

        long now = Calendar.getInstance().getTimeInMillis();
        TimeZone cur = TimeZone.getTimeZone(id);
        int offsetMillis = cur.getOffset(now);
        map.put(KEY_GMT, formatGmtOffset(offsetMillis));
        map.put(KEY_OFFSET, offsetMillis);
        myData.add(map);
    }


    /**
     * Linear search on KEY_ID where the first match's name wins; no match, a null list or an empty
     * id gives an empty string.
     */
    public static String getZoneName(List<HashMap<String, Object>> list, String timezone) {
        if (list == null || ZmStringUtils.isEmptyOrNull(timezone)) {
            return "";
        }
        for (HashMap<String, Object> item : list) {
            if (timezone.equals(item.get(KEY_ID))) {
                return (String) item.get(KEY_NAME);
            }
        }
        return "";
    }

    /**
     * Hours are unpadded and minutes use two digits. For example, -12,600,000 ms gives 3 hours and
     * 210 % 60 = 30 minutes, so GMT-3:30, while zero gives GMT+0:00.
     */
    public static String formatGmtOffset(final int offsetInMillis) {
        int offsetMillis = Math.abs(offsetInMillis);
        StringBuilder builder = new StringBuilder("GMT");
        if (offsetInMillis < 0) {
            builder.append('-');
        } else {
            builder.append('+');
        }
        builder.append(offsetMillis / MILLIS_PER_HOUR);
        builder.append(':');
        int min = offsetMillis / 60000;
        min = min % 60;
        if (min < 10) {
            builder.append('0');
        }
        builder.append(min);
        return builder.toString();
    }

    /**
     * Whether the default time zone's current offset starts with GMT+5 to GMT+9.
     */
    public static boolean isEastAsiaZone() {
        TimeZone tz = TimeZone.getDefault();
        try {
            String gmtOffsetString = getGmtOffsetString(tz.getID());
            // Prefix matching also accepts half-hour offsets such as GMT+5:30, while GMT+10 and
            // above fail because they begin with GMT+1.
            if (gmtOffsetString.startsWith("GMT+8")
                    || gmtOffsetString.startsWith("GMT+9")
                    || gmtOffsetString.startsWith("GMT+7")
                    || gmtOffsetString.startsWith("GMT+6")
                    || gmtOffsetString.startsWith("GMT+5")) {
                return true;
            }
        } catch (Exception ignored) {
            // Any failure while formatting is counted as a match.
            return true;
        }
        return false;
    }
}
