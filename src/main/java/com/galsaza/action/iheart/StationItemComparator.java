/*
 * Sorts the cities inside each group by name with case-sensitive String.compareTo. Both arguments
 * are cast to IHeartStationDetail, and a null name throws NullPointerException.
 */
package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartStationDetail;

final class StationItemComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        IHeartStationDetail firstStation = (IHeartStationDetail) o1;
        IHeartStationDetail secondStation = (IHeartStationDetail) o2;
        return firstStation.name.compareTo(secondStation.name);
    }
}
