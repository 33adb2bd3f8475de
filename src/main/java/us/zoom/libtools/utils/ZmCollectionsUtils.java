package us.zoom.libtools.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import us.zoom.core.helper.ZMLog;

/**
 * Utility class for collection operations.
 */
public class ZmCollectionsUtils {
    public static <T> boolean contains(List<T> list, T e) {
        return list != null && !list.isEmpty() && list.contains(e);
    }

    public static boolean containsNotEmpty(List<String> list, String e) {
        return !TextUtils.isEmpty(e) && list != null && !list.isEmpty() && list.contains(e);
    }


    /**
     * finds the union of list1 and list2 (A∪B),this method will prevent
     * duplicated elements which in both list1 and list2.
     *
     * @param list1
     * @param list2
     * @return the union of list1 and list2
     */
    public static <T> List<T> union(List<T> list1, List<T> list2) {
        if (isCollectionEmpty(list1) || isCollectionEmpty(list2)) {
            if (!isCollectionEmpty(list1)) {
                return list1;
            }
            if (!isCollectionEmpty(list2)) {
                return list2;
            }
            return new ArrayList<>();
        }
        //add all element of list1 to the new list
        List<T> newList = new ArrayList<>(list1);
        //add all element of list2 to the new list
        newList.addAll(list2);
        //use distinct
        if (ZmOsUtils.isAtLeastN()) {
            newList = newList.stream().distinct().collect(Collectors.toList());
        } else {
            LinkedHashSet<T> set = new LinkedHashSet<T>(newList);
            newList.clear();
            newList.addAll(set);
        }
        return newList;
    }

    /**
     * finds the union of element and list(suppose element belong to new list)
     *
     * @param element element not in list
     * @param list
     * @return the union of element and list
     */
    public static <T> List<T> union(T element, List<T> list) {
        List<T> newList = new ArrayList<>();
        if (element != null) {
            newList.add(element);
        }
        if (!isCollectionEmpty(list)) {
            newList.addAll(list);
        }
        return newList;
    }


    /**
     * check if the collection is empty or not
     *
     * @param c the collection
     * @return if empty
     */
    public static <T> boolean isCollectionEmpty(Collection<T> c) {
        return c == null || c.isEmpty();
    }

    public static <T> boolean isListEmpty(List<T> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    public static long maxNumber(long...datas) {
        if (datas.length == 0)
            return 0;
        long max = Long.MIN_VALUE;
        for (long data : datas) {
            max = Math.max(max, data);
        }
        return max;
    }

    public static <T, K> boolean isMapEmpty(Map<T, K> map) {
        return null == map || map.isEmpty();
    }

    public static <T> List<T> filter(List<T> list, ItemFilter<T> filter) {
        List<T> results = new ArrayList<>(5);
        if (isListEmpty(list)) {
            return results;
        }
        for (T item : list) {
            if (filter.apply(item)) {
                results.add(item);
            }
        }
        return results;
    }

    public static <T> void print(String tag, Collection<T> collection) {
        if (null != collection && !collection.isEmpty()) {
            for (T data: collection) {
                ZMLog.d(tag, " ," + data);
            }
        } else {
            ZMLog.d(tag, "collection is empty");
        }
    }

    public static <T> void removeSafely(Collection<T> list, T data) {
        if (null != data && null != list && !list.isEmpty()) {
            list.remove(data);
        }
    }

    // 区间内不能有合并，这里区间使用首尾均是闭区间，一个区间的结尾等于另一个区间的开始也需要合并
    public static List<Interval> mergeIntervals(List<Interval> intervals) {
        if (null == intervals || intervals.isEmpty()) {
            return new ArrayList<>();
        }
        Collections.sort(intervals, new Comparator<Interval>() {
            @Override
            public int compare(Interval a, Interval b) {
                return Integer.compare(a.start, b.start);
            }
        });

        List<Interval> mergedList = new ArrayList<>();
        Interval prevInterval = intervals.get(0);
        mergedList.add(prevInterval);

        for (int i = 1; i < intervals.size(); i++) {
            Interval currentInterval = intervals.get(i);
            if (currentInterval.start - 1 <= prevInterval.end) {
                prevInterval.end = Math.max(prevInterval.end, currentInterval.end);
            } else {
                mergedList.add(currentInterval);
                prevInterval = currentInterval;
            }
        }
        return mergedList;
    }

    public static class Interval {
        public Interval(int start, int end, CharSequence tag) {
            this.start = start;
            this.end = end;
            this.tag = tag;
        }
        public int start;
        public int end;
        public CharSequence tag;
    }


    public interface ItemFilter<T> {
        boolean apply(T item);
    }
}
