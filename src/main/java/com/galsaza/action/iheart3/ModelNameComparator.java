/*
 * Orders ContentInfo objects by their type field with String.compareTo, so sorting follows that
 * text in case-sensitive char order.
 */
package com.galsaza.action.iheart3;

import java.util.Comparator;

import com.galsaza.model.m.a.ContentInfo;

final class ModelNameComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        return ((ContentInfo)o1).type.compareTo(((ContentInfo)o2).type);
    }
}
