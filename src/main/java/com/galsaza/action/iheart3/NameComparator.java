package com.galsaza.action.iheart3;

import java.util.Comparator;

import com.galsaza.model.m.a.ContentInfo;

/**
 * orders ContentInfo by type, the same ordering as ModelNameComparator
 */
final class NameComparator implements Comparator {
    @Override
    public final int compare(final Object arg1, final Object arg2) {
        return ((ContentInfo)arg1).type.compareTo(((ContentInfo)arg2).type);
    }
}
