/*
 * Orders the group map's String keys with case-sensitive String.compareTo; non-String keys throw
 * ClassCastException.
 */
package com.galsaza.action.iheart;

import java.util.Comparator;

final class MapKeyComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String firstKey = (String) o1;
        String secondKey = (String) o2;
        return firstKey.compareTo(secondKey);
    }
}
