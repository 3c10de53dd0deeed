/*
 * Sorts ContentInfo items by the natural, case-sensitive string order of their type field.
 */
package com.galsaza.action.iheart3;

import java.util.Comparator;

import com.galsaza.model.m.a.ContentInfo;

final class NameComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        return ((ContentInfo)o1).type.compareTo(((ContentInfo)o2).type);
    }
}
