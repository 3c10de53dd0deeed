package com.galsaza.service.callback.device;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceType;

/**
 * Device requests outside the play queue: the device's control info (GetControlDeviceInfo, whose
 * Status holds the getStatusEx json), volume and the channel. Like AVTransportActions, a
 * missing service reports an error named after the action, and any exception goes to onError.
 */
public final class DeviceInfoFetcher extends ErrorReporter {

    /** Sends one action and hands the output map (or the failure) to the callback. */
    static final class Call extends ActionCallback {
        final ResultCallback callback;

        Call(Service service, String action, ResultCallback callback) {
            super(service, action);
            this.callback = callback;
        }

        @Override
        public final void success(ActionInvocation invocation) {
            if (callback != null) {
                callback.onSuccess(invocation.getOutputMap());
            }
        }

        @Override
        public final void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg) {
            ErrorReporter.reportFailure(response, defaultMsg, callback);
        }
    }

    static Call prepare(Device device, String serviceType, String action, ResultCallback callback) {
        Service service = device.findService(new ServiceType(serviceType));
        if (service == null || service.getAction(action) == null) {
            callback.onError(new Exception(action + " Error"));
            return null;
        }
        return new Call(service, action, callback);
    }

    static void send(Call call) {
        if (call != null) {
            WAApplication.instance.upnpService.getControlPoint().execute(call);
        }
    }

    /** GetControlDeviceInfo of the RenderingControl service. */
    public static void fetch(Device device, ResultCallback callback) {
        try {
            Call call = prepare(device, "RenderingControl", "GetControlDeviceInfo", callback);
            if (call != null) {
                call.getActionInvocation().setInput("InstanceID", "0");
            }
            send(call);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /** Same request as fetch; used to refresh the status (e.g. the new firmware version). */
    public static void fetchStatus(Device device, ResultCallback callback) {
        fetch(device, callback);
    }

    public static void setVolume(long volume, Device device, ResultCallback callback) {
        try {
            Call call = prepare(device, "RenderingControl", "SetVolume", callback);
            if (call != null) {
                call.getActionInvocation().setInput("InstanceID", "0");
                call.getActionInvocation().setInput("Channel", "Master");
                call.getActionInvocation().setInput("DesiredVolume", Long.valueOf(volume));
            }
            send(call);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /** Sets the output channel (RenderingControl SetChannel: 0 stereo, 1 left, 2 right). */
    public static void setChannel(int channel, Device device, ResultCallback callback) {
        try {
            Call call = prepare(device, "RenderingControl", "SetChannel", callback);
            if (call != null) {
                call.getActionInvocation().setInput("InstanceID", "0");
                call.getActionInvocation().setInput("DesiredChannel", Integer.valueOf(channel));
            }
            send(call);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
