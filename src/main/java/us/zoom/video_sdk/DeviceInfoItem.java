/*
 * Holds one immutable key/value pair that describes a device property, with value-based equality
 * and a "key=value" text form.
 */
package us.zoom.video_sdk;

import java.util.Objects;

import us.zoom.libtools.sysinfo.KeyType;

/** One "name=value" entry of a device description. */
public class DeviceInfoItem {
    public final KeyType key;
    public final String value;

    public DeviceInfoItem(KeyType key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Keys compare by reference (==) and values by Objects.equals, so two items with null
        // values and the same key are equal.
        return o instanceof DeviceInfoItem && key == ((DeviceInfoItem) o).key && Objects.equals(value, ((DeviceInfoItem) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // key must not be null here, because its type name is read; a null value prints as "null".
        return key.getTypeName() + "=" + value;
    }
}
