package com.galsaza.action.iheart;

import java.util.Comparator;

/**
 * Natural String order. It matches MapKeyComparator, so the keys keep the same order.
 */
final class SetKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String firstKey = (String) first;
        String secondKey = (String) second;
        return firstKey.compareTo(secondKey);
    }
}
