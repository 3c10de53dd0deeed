/*
 * Orders genres by keyword, which GenresCallback fills with the trimmed genre name. The comparison
 * is case-sensitive String.compareTo, and both arguments must be IHeartParams.
 */
package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartParams;

final class GenreNameComparator implements Comparator {
    final GenresCallback genresCallback;

    @Override
    public final int compare(Object o1, Object o2) {
        IHeartParams firstGenre = (IHeartParams) o1;
        IHeartParams secondGenre = (IHeartParams) o2;
        return firstGenre.keyword.compareTo(secondGenre.keyword);
    }

    GenreNameComparator(GenresCallback callback) {
        genresCallback = callback;
    }
}
