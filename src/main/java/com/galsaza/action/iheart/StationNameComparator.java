package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartStation;

/**
 * Orders a city's stations by title, case-sensitive, using String.compareTo.
 */
final class StationNameComparator implements Comparator {
    final CityStationsCallback cityStationsCallback;

    StationNameComparator(CityStationsCallback callback) {
        cityStationsCallback = callback;
    }

    @Override
    public final int compare(Object paramObject1, Object paramObject2) {
        IHeartStation localIHeartStation1 = (IHeartStation) paramObject1;
        IHeartStation localIHeartStation2 = (IHeartStation) paramObject2;
        return localIHeartStation1.title.compareTo(localIHeartStation2.title);
    }
}
