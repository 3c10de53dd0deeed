package com.galsaza.action.iheart;

import java.util.Comparator;

import com.galsaza.model.iheart.IHeartStationDetail;

/**
 * Orders cities within one state by name. Collections.sort is stable, so equal names keep their
 * input order.
 */
final class StationItemComparator implements Comparator {
    @Override
    public final int compare(Object paramObject1, Object paramObject2) {
        IHeartStationDetail localIHeartRadio1 = (IHeartStationDetail) paramObject1;
        IHeartStationDetail localIHeartRadio2 = (IHeartStationDetail) paramObject2;
        return localIHeartRadio1.name.compareTo(localIHeartRadio2.name);
    }
}
