/*
 * Orders DeviceItem objects by the difference of the getCharSum values of their uuids, so items
 * with a lower value come first.
 */
package com.galsaza.adapter;

import java.util.Comparator;

import com.galsaza.model.DeviceItem;

final class DeviceIdComparator implements Comparator {

    final SortViewAdapter owner;

    DeviceIdComparator(SortViewAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        DeviceItem item = (DeviceItem) o1;
        DeviceItem item1 = (DeviceItem) o2;
        // The long difference is cast to int, and its sign gives the order, e.g. 5 minus 9 gives
        // -4, so the first item sorts earlier.
        return (int) (SortViewAdapter.getCharSum(item.uuid) - SortViewAdapter.getCharSum(item1.uuid));
    }
}
