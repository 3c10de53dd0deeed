/*
 * Orders DeviceItem objects by name with String.compareTo, so "Bed" sorts before "bed" because
 * uppercase letters have lower code values.
 */
package com.galsaza.adapter;

import java.util.Comparator;

import com.galsaza.model.DeviceItem;

final class DeviceNameOrderComparator
        implements Comparator {

    final SortViewAdapter owner;

    DeviceNameOrderComparator(SortViewAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        DeviceItem item = (DeviceItem) o1;
        DeviceItem item1 = (DeviceItem) o2;
        // A null name on either item throws NullPointerException; the owner adapter plays no part
        // in the comparison.
        return item.name.compareTo(item1.name);
    }
}
