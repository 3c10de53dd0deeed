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
    public final int compare(Object first, Object second) {
        IHeartStation firstStation = (IHeartStation) first;
        IHeartStation secondStation = (IHeartStation) second;
        return firstStation.title.compareTo(secondStation.title);
    }
}
