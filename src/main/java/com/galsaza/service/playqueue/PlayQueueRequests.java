/*
 * Sends the key-mapping and preset actions to a device's PlayQueue service, using the same
 * lookup-then-execute pattern as PlayQueueCommands. Each method finds the service by its fixed ID
 * and reports onError when it is absent. Otherwise it builds the action wrapper and hands it to
 * the shared control point, which delivers the outcome later. Exceptions from lookup or
 * construction are caught and reported through onError.
 */
package com.galsaza.service.playqueue;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceId;

/**
 * <p>Title: PlayQueueRequests</p>
 */
public final class PlayQueueRequests extends ErrorReporter {

    /**
     * The absent-service path and the catch call the callback directly, so callers pass a non-null
     * one.
     */
    public static void getKeyMapping(Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service == null) {
                callback.onError(new Exception("GetKeyMapping Error"));
            } else {
                GetKeyMappingAction action = new GetKeyMappingAction(service, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * keyMapping is handed to SetKeyMappingAction unchanged; the outcome reaches the caller only
     * through the callback.
     */
    public static void setKeyMapping(String keyMapping, Device device, ResultCallback callback) {
        try{
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service == null) {
                callback.onError(new Exception("SetKeyMapping Error"));
            } else {
                SetKeyMappingAction action = new SetKeyMappingAction(service, keyMapping, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        } catch (Exception e) {
            callback.onError(e);
        }

    }

    /**
     * presetKey is forwarded as a raw int without any range check.
     */
    public static void setSpotifyPreset(Device device, int presetKey, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service == null) {
                callback.onError(new Exception("SetSpotifyPreset Error"));
            } else {
                SetSpotifyPresetAction action = new SetSpotifyPresetAction(service, presetKey, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
