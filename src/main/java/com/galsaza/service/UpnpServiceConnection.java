/*
 * Receives the bind result for UpnpManager. On connect it shares the service with WAApplication,
 * registers the manager's listener with the registry, starts a search and marks the manager bound.
 * On disconnect it removes that listener and clears the service and the bound flag.
 */
package com.galsaza.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.galsaza.app.WAApplication;

import org.teleal.cling.android.AndroidUpnpService;

final class UpnpServiceConnection implements ServiceConnection {
    final UpnpManager manager;

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        manager.upnpService = (AndroidUpnpService) service;
        WAApplication.instance.upnpService = manager.upnpService;
        // registryListener must be set before binding. It is handed over before the
        // getControlPoint().search() call made here and in searchDevices.
        manager.upnpService.getRegistry().addListener(manager.registryListener);
        manager.upnpService.getControlPoint().search();
        manager.bound = true;
        Log.d("UpnpLog", "<<initUpnpSearch On Service Creating  Ssuccess...");
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        // Removing the listener needs both a connected service and a listener, so the two values
        // are checked first.
        if (manager.upnpService != null && manager.registryListener != null) {
            manager.upnpService.getRegistry().removeListener(manager.registryListener);
        }
        manager.upnpService = null;
        manager.bound = false;
        Log.d("UpnpLog", "<<initUpnpSearch On Service Disconnected Success...");
    }

    UpnpServiceConnection(final UpnpManager upnpManager) {
        manager = upnpManager;
    }
}
