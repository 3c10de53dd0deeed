/*
 * Orders search results by title with case-sensitive String.compareTo, so uppercase initials sort
 * first. Both arguments must be IHeartRadioMapper, and a null title throws NullPointerException.
 */
package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartRadioMapper;

final class StationSearchNameComparator implements Comparator {
    final StationSearchCallback stationSearchCallback;

    @Override
    public final int compare(Object o1, Object o2) {
        IHeartRadioMapper firstStation = (IHeartRadioMapper) o1;
        IHeartRadioMapper secondStation = (IHeartRadioMapper) o2;
        return firstStation.title.compareTo(secondStation.title);
    }

    StationSearchNameComparator(StationSearchCallback callback) {
        stationSearchCallback = callback;
    }
}
