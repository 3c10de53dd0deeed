package com.galsaza.action.iheart;

import java.util.Comparator;

/**
 * Same String order as SetKeyComparator, giving map keys in ascending order.
 */
final class MapKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String firstKey = (String) first;
        String secondKey = (String) second;
        return firstKey.compareTo(secondKey);
    }
}
