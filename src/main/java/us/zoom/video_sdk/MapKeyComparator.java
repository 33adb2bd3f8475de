/*
 * Compares string-keyed maps by the value each one holds under sortingKey, which setSortingKey can
 * change between sorts.
 */
package us.zoom.video_sdk;

import java.util.Comparator;
import java.util.HashMap;

// Orders maps by the value under one key; maps without a comparable value sort last.
public class MapKeyComparator implements Comparator<HashMap<String, ?>> {
    public String sortingKey;

    public void setSortingKey(String sortingKey) {
        this.sortingKey = sortingKey;
    }

    public MapKeyComparator(String sortingKey) {
        this.sortingKey = sortingKey;
    }

    @Override
    public int compare(HashMap<String, ?> map1, HashMap<String, ?> map2) {
        Object value1 = map1.get(this.sortingKey);
        Object value2 = map2.get(this.sortingKey);
        if (isComparable(value1)) {
            // When both values are comparable, the first value's compareTo decides: 3 against 7
            // gives a negative result, and mixed types such as Integer and String throw
            // ClassCastException. A comparable value against a missing or non-comparable one gives
            // -1, and two non-comparable values give 0.
            return !isComparable(value2) ? -1 : ((Comparable) value1).compareTo(value2);
        }
        return isComparable(value2) ? 1 : 0;
    }

    public final boolean isComparable(Object value) {
        return value instanceof Comparable;
    }
}
