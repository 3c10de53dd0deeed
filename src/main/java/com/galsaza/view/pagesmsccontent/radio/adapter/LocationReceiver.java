/*
 * Forwards location callbacks into RadioNetAccount: each new fix is stored as the shared last
 * location and passed to its logger. A disabled provider logs a null fix but leaves the stored
 * location untouched, and provider enable and status changes are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationReceiver implements LocationListener {
    LocationReceiver() {
    }

    @Override
    public void onLocationChanged(Location loc) {
        RadioNetAccount.lastLocation = loc;
        RadioNetAccount.logLocation(loc);
    }

    @Override
    public void onProviderDisabled(String provider) {
        RadioNetAccount.logLocation(null);
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
