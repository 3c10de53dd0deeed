package com.galsaza.action.iheart3;

import java.util.Comparator;

import com.galsaza.model.m.a.ContentInfo;

/**
 * orders ContentInfo by type, and other element types or a null type throw
 */
final class ModelNameComparator implements Comparator {
    @Override
    public final int compare(final Object arg1, final Object arg2) {
        return ((ContentInfo)arg1).type.compareTo(((ContentInfo)arg2).type);
    }
}
