/*
 * Orders IHeartBase countries by name with case-sensitive String.compareTo. Both arguments are
 * cast, so any other element type throws ClassCastException, and a null name throws
 * NullPointerException.
 */
package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartBase;

final class CountryNameComparator implements Comparator {
    final CountriesCallback countriesCallback;

    @Override
    public final int compare(Object o1, Object o2) {
        IHeartBase firstCountry = (IHeartBase) o1;
        IHeartBase secondCountry = (IHeartBase) o2;
        return firstCountry.name.compareTo(secondCountry.name);
    }

    CountryNameComparator(CountriesCallback callback) {
        countriesCallback = callback;
    }
}
