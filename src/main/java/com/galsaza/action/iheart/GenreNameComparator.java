package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartParams;

/**
 * Orders genres by keyword with String.compareTo. This is case-sensitive, so "Zydeco" sorts before
 * "alternative".
 */
final class GenreNameComparator implements Comparator {
    final GenresCallback genresCallback;

    @Override
    public final int compare(Object paramObject1, Object paramObject2) {
        IHeartParams localIHeartParams1 = (IHeartParams) paramObject1;
        IHeartParams localIHeartParams2 = (IHeartParams) paramObject2;
        return localIHeartParams1.keyword.compareTo(localIHeartParams2.keyword);
    }

    GenreNameComparator(GenresCallback callback) {
        genresCallback = callback;
    }
}
