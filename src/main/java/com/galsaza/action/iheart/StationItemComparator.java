package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartStationDetail;

/**
 * Orders cities within one state by name. Collections.sort is stable, so equal names keep their
 * input order.
 */
final class StationItemComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        IHeartStationDetail firstStation = (IHeartStationDetail) first;
        IHeartStationDetail secondStation = (IHeartStationDetail) second;
        return firstStation.name.compareTo(secondStation.name);
    }
}
