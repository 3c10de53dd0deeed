package com.galsaza.adapter;

import java.util.Comparator;

import com.galsaza.model.DeviceItem;

final class DeviceNameSortComparator
        implements Comparator {

    final SortViewAdapter owner;

    DeviceNameSortComparator(SortViewAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final int compare(Object first, Object second) {
        DeviceItem item = (DeviceItem) first;
        DeviceItem item1 = (DeviceItem) second;
        // Sorts by name with String.compareTo, so the order is case-sensitive and a null name
        // throws.
        return item.name.compareTo(item1.name);
    }
}
