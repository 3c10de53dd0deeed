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
    public final int compare(Object first, Object second) {
        IHeartParams firstGenre = (IHeartParams) first;
        IHeartParams secondGenre = (IHeartParams) second;
        return firstGenre.keyword.compareTo(secondGenre.keyword);
    }

    GenreNameComparator(GenresCallback callback) {
        genresCallback = callback;
    }
}
