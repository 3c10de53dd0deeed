/*
 * Orders the state names collected into a TreeSet, using case-sensitive String.compareTo after
 * casting to String.
 */
package com.galsaza.action.iheart;

import java.util.Comparator;

final class SetKeyComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String firstKey = (String) o1;
        String secondKey = (String) o2;
        return firstKey.compareTo(secondKey);
    }
}
