package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartRadioMapper;

/**
 * Orders search results by title with String.compareTo, so the ordering is case-sensitive.
 */
final class StationSearchNameComparator implements Comparator {
    final StationSearchCallback stationSearchCallback;

    @Override
    public final int compare(Object paramObject1, Object paramObject2) {
        IHeartRadioMapper localIHeartRadioMapper1 = (IHeartRadioMapper) paramObject1;
        IHeartRadioMapper localIHeartRadioMapper2 = (IHeartRadioMapper) paramObject2;
        return localIHeartRadioMapper1.title.compareTo(localIHeartRadioMapper2.title);
    }

    StationSearchNameComparator(StationSearchCallback callback) {
        stationSearchCallback = callback;
    }
}
