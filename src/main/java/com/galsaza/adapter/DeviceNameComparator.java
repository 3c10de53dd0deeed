/*
 * Orders DeviceItem objects by name using String.compareTo, which compares case-sensitively,
 * UTF-16 unit by unit.
 */
package com.galsaza.adapter;

import java.util.Comparator;

import com.galsaza.model.DeviceItem;

final class DeviceNameComparator implements Comparator {

    final SortViewAdapter owner;

    DeviceNameComparator(SortViewAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        DeviceItem item = (DeviceItem) o1;
        DeviceItem item1 = (DeviceItem) o2;
        // A null name on the first item throws NullPointerException; equal names return 0.
        return item.name.compareTo(item1.name);
    }
}
