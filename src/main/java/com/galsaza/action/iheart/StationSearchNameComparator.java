package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartRadioMapper;

/**
 * Orders search results by title with String.compareTo, so the ordering is case-sensitive.
 */
final class StationSearchNameComparator implements Comparator {
    final StationSearchCallback stationSearchCallback;

    @Override
    public final int compare(Object first, Object second) {
        IHeartRadioMapper firstStation = (IHeartRadioMapper) first;
        IHeartRadioMapper secondStation = (IHeartRadioMapper) second;
        return firstStation.title.compareTo(secondStation.title);
    }

    StationSearchNameComparator(StationSearchCallback callback) {
        stationSearchCallback = callback;
    }
}
