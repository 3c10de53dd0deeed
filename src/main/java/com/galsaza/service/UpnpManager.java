/*
 * Binds the application to the Android UPnP service and wraps its control point and registry.
 * bindUpnpService starts the bind, after which UpnpServiceConnection stores the service, adds
 * registryListener and searches, so setRegistryListener has to be called first. Until the
 * connection arrives upnpService is null, so searchDevices does nothing and the deprecated getters
 * return null. stopUpnpSearch unbinds only once the connection has marked the manager bound.
 */
package com.galsaza.service;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.galsaza.app.WAApplication;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.android.AndroidUpnpServiceImpl;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.registry.RegistryListener;

public final class UpnpManager {
    Application application;
    AndroidUpnpService upnpService;

    /**
     * Created with the field, so the same connection object is used for both bind and unbind.
     */
    private ServiceConnection serviceConnection = new UpnpServiceConnection(this);
    RegistryListener registryListener;
    boolean bound = false;

    public UpnpManager(Application app) {
        application = app;
    }

    public final void setRegistryListener(RegistryListener listener) {
        this.registryListener = listener;
    }

    public final boolean bindUpnpService() {
        WAApplication.getRetryLimit();
        AndroidUpnpServiceImpl.disableHttpKeepAlive();

        return application.bindService(new Intent(application, AndroidUpnpServiceImpl.class),
                serviceConnection, 1);
    }

    public final void searchDevices() {
        if (upnpService != null) {
            upnpService.getControlPoint().search();
        }
    }

    /**
     * Lets go of the devices found so far and searches again: those that answer are found again,
     * one that no longer answers (its power cut, no goodbye) stays gone.
     */
    public final void release() {
        // Remote devices are removed from the registry one by one before the new search; with no
        // service yet, searchDevices is still called and does nothing.
        if (upnpService != null) {
            Registry registry = upnpService.getRegistry();
            for (RemoteDevice device : registry.getRemoteDevices()) {
                registry.removeDevice(device);
            }
        }
        searchDevices();
    }

    /** 已过时,不要再用 */
    @Deprecated
    public final ControlPoint getControlPoint() {
        return upnpService != null ? upnpService.getControlPoint() : null;
    }

    /** 已过时,不要再用 */
    @Deprecated
    public final Registry getRegistry() {
        return upnpService != null ? upnpService.getRegistry() : null;
    }

    public final void stopUpnpSearch() {
        // Unbinds only after onServiceConnected has set bound; bound is then cleared, so a second
        // call only logs.
        if (bound && serviceConnection != null) {
            application.unbindService(serviceConnection);
            bound = false;
        }
        Log.d("UpnpLog", "<<stopUpnpSearch has executed.");
    }

    public final AndroidUpnpService getUpnpService() {
        return upnpService;
    }
}
