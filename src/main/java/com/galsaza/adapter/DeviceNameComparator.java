package com.galsaza.adapter;

import java.util.Comparator;

import com.galsaza.model.DeviceItem;

/**
 * Sorts by name with String.compareTo, so the order is case-sensitive and a null name throws.
 */
final class DeviceNameComparator implements Comparator {

    final SortViewAdapter owner;

    DeviceNameComparator(SortViewAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        DeviceItem item = (DeviceItem) obj;
        DeviceItem item1 = (DeviceItem) obj1;
        return item.name.compareTo(item1.name);
    }
}
