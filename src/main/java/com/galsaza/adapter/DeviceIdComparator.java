package com.galsaza.adapter;

import java.util.Comparator;

import com.galsaza.model.DeviceItem;

final class DeviceIdComparator implements Comparator {

    final SortViewAdapter owner;

    DeviceIdComparator(SortViewAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final int compare(Object first, Object second) {
        DeviceItem item = (DeviceItem) first;
        DeviceItem item1 = (DeviceItem) second;
        // Orders devices by the value uuidSortValue gives each uuid, smaller values first.
        return (int) (SortViewAdapter.getCharSum(item.uuid) - SortViewAdapter.getCharSum(item1.uuid));
    }
}
