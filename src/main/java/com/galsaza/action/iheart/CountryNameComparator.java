package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartBase;

/**
 * Orders countries by name with String.compareTo, so uppercase sorts before lowercase.
 */
final class CountryNameComparator implements Comparator {
    final CountriesCallback countriesCallback;

    @Override
    public final int compare(Object first, Object second) {
        IHeartBase firstCountry = (IHeartBase) first;
        IHeartBase secondCountry = (IHeartBase) second;
        return firstCountry.name.compareTo(secondCountry.name);
    }

    CountryNameComparator(CountriesCallback callback) {
        countriesCallback = callback;
    }
}
