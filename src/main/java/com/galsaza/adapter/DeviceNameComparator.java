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
    public final int compare(Object first, Object second) {
        DeviceItem item = (DeviceItem) first;
        DeviceItem item1 = (DeviceItem) second;
        return item.name.compareTo(item1.name);
    }
}
