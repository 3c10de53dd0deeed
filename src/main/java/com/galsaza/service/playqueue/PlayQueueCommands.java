/*
 * Sends PlayQueue UPnP actions to a device, one static method per action, all following the same
 * path. Each method looks up the PlayQueue service on the device by one fixed service ID and
 * reports an error through the callback if the device lacks it. Otherwise it builds the matching
 * action wrapper and hands it to the application's shared control point. Any exception thrown
 * during lookup or construction, including from a null device, is caught and passed to onError
 * instead of propagating. execute does not wait for the device, so results arrive later through
 * the wrapper's success or failure.
 */
package com.galsaza.service.playqueue;

import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.model.types.ServiceId;

/**
 * <p>Title: PlayQueueCommands</p>
 */
public final class PlayQueueCommands extends ErrorReporter {

    /**
     * The missing-service path and the catch both call callback.onError directly, so a non-null
     * callback is expected. A device that has the service gets an AppendTracksAction carrying
     * playList.
     */
    public static void appendTracksInQueue(String playList, Device device, ResultCallback callback) {
        try{
            // findService returns null when the device exposes no service with this ID, which is
            // why the null branch follows instead of relying on the catch.
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));

            if (service == null) {
                callback.onError(new Exception("AppendTracksInQueue Error"));
            } else {
                AppendTracksAction action = new AppendTracksAction(service, playList, callback);
                // WAApplication.instance and its upnpService must already exist. If either is
                // null, the NullPointerException is caught below and reported through onError.
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Same pattern as appendTracksInQueue, but start and length are forwarded unchanged to
     * AppendTracksExAction; no range check happens here.
     */
    public static void appendTracksInQueueEx(String playList, int start, int length, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service == null) {
                callback.onError(new Exception("AppendTracksInQueueEx Error"));
            } else {
                AppendTracksExAction actionEx = new AppendTracksExAction(service, playList, start, length, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(actionEx);
            }
        } catch (Exception e) {
            callback.onError(e);
        }

    }

    /**
     * The branches are in the reverse order from the append methods, but the behaviour is the
     * same: a present service means execute, an absent one means onError.
     */
    public static void backUpQueue(String queueContext, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                BackUpQueueAction action = new BackUpQueueAction(service, queueContext, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("BackUpQueue Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }


    /**
     * Only the device is needed; the action wrapper is built from the service alone.
     */
    public static void browseQueueUsbDisk(Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                BrowseQueueUsbDiskAction action = new BrowseQueueUsbDiskAction(service, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("BrowseQueueUSBDisk Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }


    public static void createQueue(String queueContext, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                CreateQueueAction action = new CreateQueueAction(service, queueContext, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("CreateQueue Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }


    /**
     * Here device comes before queueName, unlike deleteQueue and getQueueIndex, so callers must
     * watch the argument order. BrowseQueueAction receives the service, the queue name and the
     * callback.
     */
    public static void browseQueue(Device device, String queueName, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                BrowseQueueAction action = new BrowseQueueAction(service, queueName, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("BrowseQueue Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Builds a DeleteQueueAction from the service, queueName and callback, with the same
     * missing-service and exception reporting as the other queue methods.
     */
    public static void deleteQueue(String queueName, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                DeleteQueueAction action = new DeleteQueueAction(service, queueName, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("DeleteQueue Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }


    /**
     * Builds a GetQueueIndexAction from the queue name. The index comes back only through the
     * callback, not as a return value.
     */
    public static void getQueueIndex(String queueName, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                GetQueueIndexAction action = new GetQueueIndexAction(service, queueName, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("GetQueueIndex Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }


    /**
     * index is wrapped in UnsignedIntegerFourBytes before the action is built; for example, 3
     * becomes an unsigned 3. A negative index such as -1 is outside the unsigned range, so the
     * wrapper constructor throws and the catch reports it through onError without contacting the
     * device.
     */
    public static void playQueueWithIndex(String queueName, int index, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                PlayQueueWithIndexAction action = new PlayQueueWithIndexAction(service, queueName, new UnsignedIntegerFourBytes(index),callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("PlayQueueWithIndex Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * rangeStart and rangeEnd go to RemoveTracksAction as plain ints, with no ordering or sign
     * check here.
     */
    public static void removeTracksInQueue(String queueName, int rangeStart, int rangeEnd, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                RemoveTracksAction action = new RemoveTracksAction(service, queueName, rangeStart, rangeEnd,callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("RemoveTracksInQueue Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }


    /**
     * queueContext is passed to ReplaceQueueAction exactly as given.
     */
    public static void replaceQueue(String queueContext, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                ReplaceQueueAction action = new ReplaceQueueAction(service, queueContext, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("ReplaceQueue Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }


    /**
     * loopMode is forwarded as a raw int; its range is not validated here.
     */
    public static void setQueueLoopMode(int loopMode, Device device, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service != null) {
                SetQueueLoopModeAction action = new SetQueueLoopModeAction(service, loopMode, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            } else {
                callback.onError(new Exception("SetQueueLoopMode Error"));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Unlike the queue methods, this method and the two after it check callback for null on every
     * path, so a null callback is tolerated. Exceptions are also printed before they are reported.
     */
    public static void userLogin(Device device, String username,
                                 String loginType, String password, String uid, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if(service==null){
                if(callback!=null)callback.onError(new Exception("UserLoginTask Error"));
            } else{
                // The fifth constructor argument is a fixed empty string rather than a caller
                // value; password is passed on to the action as given.
                UserLoginAction action = new UserLoginAction(service, username, loginType, password, "", uid, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        } catch(Exception e){
            e.printStackTrace();
            if(callback!=null)callback.onError(e);
        }
    }

    /**
     * Same null-tolerant pattern as userLogin, building a UserLogoutAction from the UID.
     */
    public static void userLogout(Device device, String UID, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if(service==null){
                if(callback!=null)callback.onError(new Exception("getUserLogout Error"));
            } else{
                UserLogoutAction action = new UserLogoutAction(service, UID, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        } catch(Exception e){
            e.printStackTrace();
            if(callback!=null)callback.onError(e);
        }
    }

    /**
     * Same null-tolerant pattern, building a UserLoginTaskAction from the UID.
     */
    public static void userLoginTask(Device device, String UID, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if(service==null){
                if(callback!=null)callback.onError(new Exception("UserLoginTask Error"));
            } else{
                UserLoginTaskAction action = new UserLoginTaskAction(service,UID, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        } catch(Exception e){
            e.printStackTrace();
            if(callback!=null)callback.onError(e);
        }
    }

    /**
     * Prints exceptions like the user methods but, like the queue methods, calls the callback
     * without a null check.
     */
    public static void setQueuePolicy(Device device, String policy, ResultCallback callback) {
        try {
            Service service = device.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:PlayQueue"));
            if (service == null) {
                callback.onError(new Exception("setQueuePolicy Error"));
            } else {
                SetQueuePolicyAction action = new SetQueuePolicyAction(service, policy, callback);
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}
