package com.galsaza.action.iheart;

import java.util.Comparator;

/**
 * Same String order as SetKeyComparator, giving map keys in ascending order.
 */
final class MapKeyComparator implements Comparator {
    @Override
    public final int compare(Object paramObject1, Object paramObject2) {
        String str1 = (String) paramObject1;
        String str2 = (String) paramObject2;
        return str1.compareTo(str2);
    }
}
