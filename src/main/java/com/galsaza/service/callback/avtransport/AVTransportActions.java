/*
 * Static entry points for AVTransport actions on a UPnP device. Each method looks up the device's
 * AVTransport service, wraps it together with the caller's callback in the matching action class,
 * and hands that to the application's shared control point. The action classes then report success
 * or failure to that same callback. If the device has no such service, the callback gets an
 * Exception naming the operation and nothing is executed. resultCallback must be non-null, because
 * the error paths call it directly.
 */
package com.galsaza.service.callback.avtransport;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceType;

public final class AVTransportActions extends ErrorReporter {

    /**
     * Skips to the next track; a successful result arrives through NextAction as the invocation's
     * output map.
     */
    public static void next(Device device, ResultCallback resultCallback) {
        try {
            // The service is matched by the bare type name AVTransport. A null result means the
            // device does not offer it, which leads to the early error below.
            Service avtService = device.findService(new ServiceType("AVTransport"));
            if (avtService == null) {
                resultCallback.onError(new Exception("Next Error"));
                return;
            }
            NextAction nextAction = new NextAction(avtService, resultCallback);
            // Only queues the action here; the outcome reaches resultCallback later through the
            // action's success or failure method.
            WAApplication.instance.upnpService.getControlPoint().execute(nextAction);
        } catch (Exception e) {
            // Any exception thrown during lookup or hand-off lands here. For example,
            // WAApplication.instance being null would raise a NullPointerException, and that goes
            // to onError instead of propagating.
            resultCallback.onError(e);
        }
    }
    /**
     * Pauses playback; the error text on a missing service is Pause Error.
     */
    public static void pause(Device device, ResultCallback resultCallback) {
        try {
            Service avtService = device.findService(new ServiceType("AVTransport"));
            if (avtService == null) {
                resultCallback.onError(new Exception("Pause Error"));
                return;
            }
            PauseAction pauseAction = new PauseAction(avtService, resultCallback);
            WAApplication.instance.upnpService.getControlPoint().execute(pauseAction);
        } catch (Exception e) {
            resultCallback.onError(e);
        }
    }

    /**
     * Starts or resumes playback through PlayAction, with the same lookup and error handling as
     * next.
     */
    public static void play(Device device, ResultCallback resultCallback) {
        try {
            Service avtService = device.findService(new ServiceType("AVTransport"));
            if (avtService == null) {
                resultCallback.onError(new Exception("Play Error"));
                return;
            }
            PlayAction playAction = new PlayAction(avtService, resultCallback);
            WAApplication.instance.upnpService.getControlPoint().execute(playAction);
        } catch (Exception e) {
            resultCallback.onError(e);
        }
    }

    /**
     * Moves to the previous track through PreviousAction, reporting Previous Error when the
     * service is absent.
     */
    public static void previous(Device device, ResultCallback resultCallback) {
        try {
            Service avtService = device.findService(new ServiceType("AVTransport"));
            if (avtService == null) {
                resultCallback.onError(new Exception("Previous Error"));
                return;
            }
            PreviousAction previousAction = new PreviousAction(avtService, resultCallback);
            WAApplication.instance.upnpService.getControlPoint().execute(previousAction);
        } catch (Exception e) {
            resultCallback.onError(e);
        }
    }

    /**
     * seekArg is passed unchanged to the Seek action as its target; its format is not checked
     * before the request is sent.
     */
    public static void seek(String seekArg, Device device, ResultCallback resultCallback) {
        try {
            Service avtService = device.findService(new ServiceType("AVTransport"));
            if (avtService == null) {
                resultCallback.onError(new Exception("Seek Error"));
                return;
            }
            SeekAction seekAction = new SeekAction(avtService, seekArg, resultCallback);
            WAApplication.instance.upnpService.getControlPoint().execute(seekAction);
        } catch (Exception e) {
            resultCallback.onError(e);
        }
    }

    /**
     * Stops playback; StopAction reports failures with the full UpnpResponse, not just a message.
     */
    public static void stop(Device device, ResultCallback resultCallback) {
        try {
            Service avtService = device.findService(new ServiceType("AVTransport"));
            if (avtService == null) {
                resultCallback.onError(new Exception("Stop Error"));
                return;
            }
            StopAction stopAction = new StopAction(avtService, resultCallback);
            WAApplication.instance.upnpService.getControlPoint().execute(stopAction);
        } catch (Exception e) {
            resultCallback.onError(e);
        }
    }

    /**
     * Requests extended transport information; the caller reads the fields it needs from the
     * output map given to onSuccess.
     */
    public static void getInfoEx(Device device, ResultCallback resultCallback) {
        try {
            Service avtService = device.findService(new ServiceType("AVTransport"));
            if (avtService == null) {
                resultCallback.onError(new Exception("getInfoEx Error"));
                return;
            }
            GetInfoExAction getInfoExAction = new GetInfoExAction(avtService, resultCallback);
            WAApplication.instance.upnpService.getControlPoint().execute(getInfoExAction);
        } catch (Exception e) {
            resultCallback.onError(e);
        }
    }

    /**
     * Requests media information; the result map comes from GetMediaInfoAction, or Ge tMediaInfo
     * Error is reported without a service.
     */
    public static void getMediaInfo(Device device, ResultCallback resultCallback) {
        try {
            Service avtService = device.findService(new ServiceType("AVTransport"));
            if (avtService == null) {
                resultCallback.onError(new Exception("GetMediaInfo Error"));
                return;
            }
            GetMediaInfoAction getMediaInfoAction = new GetMediaInfoAction(avtService, resultCallback);
            WAApplication.instance.upnpService.getControlPoint().execute(getMediaInfoAction);
        } catch (Exception e) {
            resultCallback.onError(e);
        }
    }
}
