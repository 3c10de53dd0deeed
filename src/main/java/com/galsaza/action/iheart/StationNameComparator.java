/*
 * Orders IHeartStation objects by title with case-sensitive String.compareTo, so "KISS" precedes
 * "abc". It keeps the CityStationsCallback passed to it, and both arguments are cast to
 * IHeartStation.
 */
package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartStation;

final class StationNameComparator implements Comparator {
    final CityStationsCallback cityStationsCallback;

    StationNameComparator(CityStationsCallback callback) {
        cityStationsCallback = callback;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        IHeartStation firstStation = (IHeartStation) o1;
        IHeartStation secondStation = (IHeartStation) o2;
        return firstStation.title.compareTo(secondStation.title);
    }
}
