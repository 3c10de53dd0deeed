package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartBase;

/**
 * Orders countries by name with String.compareTo, so uppercase sorts before lowercase.
 */
final class CountryNameComparator implements Comparator {
    final CountriesCallback countriesCallback;

    @Override
    public final int compare(Object paramObject1, Object paramObject2) {
        IHeartBase localIHeartBase1 = (IHeartBase) paramObject1;
        IHeartBase localIHeartBase2 = (IHeartBase) paramObject2;
        return localIHeartBase1.name.compareTo(localIHeartBase2.name);
    }

    CountryNameComparator(CountriesCallback callback) {
        countriesCallback = callback;
    }
}
