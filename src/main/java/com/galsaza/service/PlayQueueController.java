/*
 * Drives one networked media renderer by sending it UPnP actions for playback, volume, channel,
 * play queues, key presets, alarms and stored media or download tasks. Most methods first look the
 * renderer up again in DeviceListManager by the uuid in deviceInfo and store the result in
 * renderDevice. Each method then either hands that Device to a helper class with a callback
 * object, or finds the needed service and action itself and runs a callback on the application's
 * UPnP control point. Results reach the caller through the callback passed in, and several
 * callbacks are built with this controller so they can continue multi-step flows such as saving
 * presets. shutdown() sets the stopped flag, cancels both timers and disconnects the UART client.
 */
package com.galsaza.service;

import config.RuntimeConfig;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceListManager;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.service.callback.avtransport.AVTransportActions;
import com.galsaza.service.callback.device.DeviceInfoActions;
import com.galsaza.service.callback.device.DeviceInfoFetcher;
import com.galsaza.service.playqueue.PlayQueueCommands;
import com.galsaza.service.playqueue.PlayQueueRequests;
import com.galsaza.utils.AppLog;
import com.galsaza.utils.SourceHolder;
import com.galsaza.utils.mcu.NIOUartClient;

import java.util.List;
import java.util.Timer;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UDAServiceId;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.support.c.a.e.MediaResource;

public final class PlayQueueController {
    public SourceHolder requestHelper = new SourceHolder();
    /**
     * Overwritten by the lookup at the start of most calls, so it holds the result of the latest
     * lookup. That result can be null, which is why the methods that look up services check it
     * first.
     */
    Device renderDevice;
    boolean firstRun;
    private int pendingIndex = -1;
    /**
     * Supplies the uuid that every lookup passes to DeviceListManager.findDeviceByName.
     */
    DeviceItem deviceInfo;
    /**
     * Cancelled and set to null by shutdown(). Nothing in this class creates it.
     */
    public Timer pollTimer;
    /**
     * Handled the same way as pollTimer. shutdown() cancels it first.
     */
    public Timer queueTimer;
    private NIOUartClient uartClient;
    /**
     * Set to the wall-clock time in milliseconds when the controller is built.
     */
    long lastActiveTime = 0;
    private final long timeoutMillis = 9000;
    /**
     * Becomes true only in shutdown(), and nothing here sets it back to false.
     */
    boolean stopped = false;
    /**
     * Declared volatile so a write from one thread is seen by readers on other threads. It starts
     * at 0, and setConnectionStateToTwo() is the only method here that changes it.
     */
    private volatile int connectionState;
    final int maxAttempts = 4;
    /**
     * Starts at 0. raiseRetryCount() adds 2 only while it is below 2, so that method alone can
     * take it no higher than 3.
     */
    private volatile int retryCount;
    private final int retryStep = 2;
    /**
     * Custom service id used to find the PlayQueue service that the browse, record and
     * create-queue actions need. It is also the service subscribed to in subscribeEvents().
     */
    final String playQueueServiceId = "urn:ixbenix-com:serviceId:PlayQueue";
    /**
     * Read by subscribeAvTransport(). Once it exceeds 4, that method resets it to 0 and skips the
     * subscription. Nothing in this class increments it.
     */
    int avTransportAttempts = 0;
    /**
     * The same counter rule, used by subscribeRenderingControl().
     */
    int renderingControlAttempts = 0;

    /**
     * The renderer is not looked up here. The first lookup happens on the first action call, so a
     * controller can be built before the device is discovered.
     */
    public PlayQueueController(DeviceItem deviceItem) {
        this.firstRun = true;
        this.retryCount = 0;
        this.connectionState = 0;
        this.deviceInfo = deviceItem;
        this.lastActiveTime = System.currentTimeMillis();
    }

    public final NIOUartClient getUartClient() {
        return this.uartClient;
    }

    /**
     * Only stored here. shutdown() later calls disconnect() on whatever client is set.
     */
    public final void setUartClient(NIOUartClient client) {
        this.uartClient = client;
    }

    public final void play() {
        try {
            // The lookup is repeated on every call, so renderDevice reflects the device list at
            // call time. If the device is missing, the resulting null goes on to
            // AVTransportActions. Any exception is swallowed, so the caller gets no sign of
            // failure.
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            AVTransportActions.play(this.renderDevice, new EmptyCallback(this));
        } catch (Exception e) {
        }
    }

    public final void stop() {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // The stop outcome goes only to SilentDeviceCallback. Nothing is reported to the
            // caller.
            AVTransportActions.stop(this.renderDevice, new SilentDeviceCallback(this));
        } catch (Exception e) {
        }
    }

    public final void pause() {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // Works like stop(), with QuietDeviceCallback receiving the outcome.
            AVTransportActions.pause(this.renderDevice, new QuietDeviceCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * Unlike browseQueue(String, ResultCallback), a null cbResult is allowed here because the
     * catch block checks it before reporting the exception.
     */
    public final void getInfoEx(ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // PlayInfoCallback receives this controller and cbResult, and the device's answer
            // reaches the caller through it.
            AVTransportActions.getInfoEx(this.renderDevice, new PlayInfoCallback(this, cbResult));
        } catch (Exception e) {
            if (cbResult != null) {
                cbResult.onError(e);
            }
        }
    }

    /**
     * cbResult must be non-null, because the catch block calls onError on it without a check.
     */
    public final void browseQueue(String value, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // value is passed as given to PlayQueueCommands.browseQueue. QueueSettingCallback
            // carries the answer back to cbResult.
            PlayQueueCommands.browseQueue(this.renderDevice, value, new QueueSettingCallback(this, cbResult));
        } catch (Exception e) {
            cbResult.onError(e);
        }
    }

    /**
     * Overload with no caller callback. The answer is handled by DeviceStatusListener, which is
     * given this controller.
     */
    public final void getInfoEx() {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            AVTransportActions.getInfoEx(this.renderDevice, new DeviceStatusListener(this));
        } catch (Exception e) {
        }
    }

    public final void getMediaInfo() {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // Exceptions are swallowed. The media info reaches only TrackInfoCallback, which holds
            // this controller.
            AVTransportActions.getMediaInfo(this.renderDevice, new TrackInfoCallback(this));
        } catch (Exception e) {
        }
    }

    public final void previous() {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // ResetProgressCallback receives the result of the previous-track action.
            AVTransportActions.previous(this.renderDevice, new ResetProgressCallback(this));
        } catch (Exception e) {
        }
    }

    public final void next() {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // Mirrors previous(), with ResetTimeCallback receiving the result.
            AVTransportActions.next(this.renderDevice, new ResetTimeCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * If the lookup or the send throws, cbResult is not called, so a caller waiting on it gets no
     * answer.
     */
    public final void setQueuePolicy(String mode, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.setQueuePolicy(this.renderDevice, mode, new QueuePolicyCallback(this, cbResult));
        } catch (Exception e) {
        }
    }

    /**
     * Turns a count of seconds into the H:MM:SS form the seek action takes. For example, 3725
     * gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds 125 - 120 = 5, which is
     * "01:02:05". Fields are padded only to two digits, so 360000 seconds gives "100:00:00".
     */
    public final void seek(int seconds) {
        try {
            int hours = seconds / 3600;
            int minutes = (seconds - (hours * 3600)) / 60;
            // The seconds field is whatever is left after taking off the whole hours and then the
            // whole minutes.
            String strResult = String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf((seconds - (hours * 3600)) - (minutes * 60))});
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            AVTransportActions.seek(strResult, this.renderDevice, new NoopCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * The int argument is widened to long for DeviceInfoFetcher.setVolume. The result goes to
     * NoopCallbackB, and exceptions are swallowed.
     */
    public final void setVolume(int seconds) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            DeviceInfoFetcher.setVolume((long) seconds, this.renderDevice, new NoopCallbackB(this));
        } catch (Exception e) {
        }
    }

    /**
     * The second argument is the start index in the named queue, as playQueue() shows by passing
     * 0. ResetPlaybackCallback handles the outcome.
     */
    public final void playQueueWithIndex(String mode, int seconds) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.playQueueWithIndex(mode, seconds, this.renderDevice, new ResetPlaybackCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * Plays the named queue from index 0, as playQueueWithIndex(queueName, 0) does, and reports the
     * device's answer to cbResult.
     */
    public final void playQueue(String queueName, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // cbResult must be non-null because the catch block calls it without a check.
            PlayQueueCommands.playQueueWithIndex(queueName, 0, this.renderDevice, new QueueSettingCallback(this, cbResult));
        } catch (Exception e) {
            cbResult.onError(e);
        }
    }

    public final void setQueueLoopMode(int loopmode) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // The loop mode int is sent unchanged. Failures are not reported anywhere.
            PlayQueueCommands.setQueueLoopMode(loopmode, this.renderDevice, new NoopCallbackC(this));
        } catch (Exception e) {
        }
    }

    /**
     * Checks three things in turn: the device exists, it has the PlayQueue service, and that
     * service has a SetSongsRecord action. If any check fails, getLength.onStop() is called and
     * nothing is sent.
     */
    public final void setSongsRecord(String mode, String strResult, CompletionCallback getLength) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            // The Exception built here and in the other guards is neither thrown nor passed on, so
            // onStop() is the only failure signal.
            new Exception("SetSongsRecord mediaRender Failed.");
            getLength.onStop();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf(this.playQueueServiceId));
        if (ptService == null) {
            new Exception("SetSongsRecord findService Failed.");
            getLength.onStop();
        } else if (ptService.getAction("SetSongsRecord") == null) {
            new Exception("SetSongsRecord getAction Failed.");
            getLength.onStop();
        } else {
            // mode, strResult and getLength travel inside ActionStartCallback, which sends the
            // action and reports through getLength.
            ActionStartCallback setStreamSong = new ActionStartCallback(this, ptService, mode, strResult, getLength);
            // If the application has no UPnP service yet, nothing is executed and getLength is
            // never called.
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(setStreamSong);
            }
        }
    }

    /**
     * DelegatingCallbackB relays the answer to cbResult. An exception before the send goes to
     * cbResult, which must therefore be non-null.
     */
    public final void replaceQueue(String mode, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.replaceQueue(mode, this.renderDevice, new DelegatingCallbackB(this, cbResult));
        } catch (Exception e) {
            cbResult.onError(e);
        }
    }

    /**
     * Applies the same three checks as setSongsRecord(), but for the BrowseQueue action, and
     * reports failure through dataCallback.onFailure() with no argument.
     */
    public final void browseQueue(PlaylistCallback dataCallback) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            new Exception("BrowseQueue mediaRender Failed.");
            dataCallback.onFailure();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf(this.playQueueServiceId));
        if (ptService == null) {
            new Exception("BrowseQueue findService Failed.");
            dataCallback.onFailure();
        } else if (ptService.getAction("BrowseQueue") == null) {
            new Exception("BrowseQueue getAction Failed.");
            dataCallback.onFailure();
        } else {
            // PlayInfoResponseHandler performs the browse and delivers the parsed queue to
            // dataCallback.
            PlayInfoResponseHandler browseQueue = new PlayInfoResponseHandler(this, ptService, dataCallback);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(browseQueue);
            }
        }
    }

    /**
     * Uses the same BrowseQueue action as browseQueue(PlaylistCallback). Only the response handler differs.
     */
    public final void browseDoubanQueue(MediaCallback queueCallback) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            new Exception("BrowseDoubanQueue mediaRender Failed.");
            queueCallback.onFailure();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf(this.playQueueServiceId));
        if (ptService == null) {
            new Exception("BrowseDoubanQueue findService Failed.");
            queueCallback.onFailure();
        } else if (ptService.getAction("BrowseQueue") == null) {
            new Exception("BrowseDoubanQueue getAction Failed.");
            queueCallback.onFailure();
        } else {
            // Only the handler type differs from browseQueue(PlaylistCallback). The action,
            // service and guards are the same.
            SongListResponseHandler browseQueue = new SongListResponseHandler(this, ptService, queueCallback);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(browseQueue);
            }
        }
    }

    /**
     * Applies the same guards as the other BrowseQueue calls, but PlaylistParseHandler delivers
     * the result to a ProgressCallback.
     */
    public final void browseQueueAll(ProgressCallback songListCallback) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            new Exception("BrowseQueue mediaRender Failed.");
            songListCallback.onFailure();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf(this.playQueueServiceId));
        if (ptService == null) {
            new Exception("BrowseQueue findService Failed.");
            songListCallback.onFailure();
        } else if (ptService.getAction("BrowseQueue") == null) {
            new Exception("BrowseQueue getAction Failed.");
            songListCallback.onFailure();
        } else {
            PlaylistParseHandler browseQueue = new PlaylistParseHandler(this, ptService, songListCallback);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(browseQueue);
            }
        }
    }

    /**
     * Every failure returns silently and there is no callback to the caller. That includes a
     * missing device, a missing PlayQueue service, a missing CreateQueue action and a missing UPnP
     * service.
     */
    public final void createQueueAndPlay(String queueName, String method, int seconds) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf(this.playQueueServiceId));
        if (ptService == null) {
            return;
        }
        if (ptService.getAction("CreateQueue") != null) {
            // RetryActionCallback receives the queue name, method and the int value, and runs the
            // CreateQueue action with them.
            RetryActionCallback createQueue = new RetryActionCallback(this, ptService, queueName, method, seconds);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(createQueue);
            }
        }
    }

    /**
     * Differs from the other BrowseQueue variants in one way: each failure passes an Exception
     * describing the failed step to callback.onFailure.
     */
    public final void browseCurrentQueue(QueueCallback callback) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            callback.onFailure(new Exception("BrowseQueue mediaRender Failed."));
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf(this.playQueueServiceId));
        if (ptService == null) {
            callback.onFailure(new Exception("BrowseQueue findService Failed."));
        } else if (ptService.getAction("BrowseQueue") == null) {
            callback.onFailure(new Exception("BrowseQueue getAction Failed."));
        } else {
            ServiceEventCallback browseQueue = new ServiceEventCallback(this, ptService, callback);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(browseQueue);
            }
        }
    }

    /**
     * callback must be non-null, because an exception during lookup or send is passed straight to
     * callback.onFailure.
     */
    public final void browseQueueUsbDisk(QueueCallback callback) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.browseQueueUsbDisk(this.renderDevice, new UsbDiskQueueCallback(this, callback));
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /**
     * The queue content string is appended as given. SilentCallback takes the result and the
     * caller learns nothing.
     */
    public final void appendTracksInQueue(String loopmode) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.appendTracksInQueue(loopmode, this.renderDevice, new SilentCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * Always asks for the index of the queue named "CurrentQueue". cbResult must be non-null
     * because of the unchecked onError in the catch block.
     */
    public final void getCurrentQueueIndex(ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.getQueueIndex("CurrentQueue", this.renderDevice, new CurrentQueueIndexCallback(this, cbResult));
        } catch (Exception e) {
            cbResult.onError(e);
        }
    }

    public final void appendTracksInQueueEx(String loopmode, int rating, int elapsedTime, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            // rating and elapsedTime are sent along with the string. ChainedCallback receives
            // cbResult, and the catch block tolerates a null cbResult.
            PlayQueueCommands.appendTracksInQueueEx(loopmode, rating, elapsedTime, this.renderDevice, new ChainedCallback(this, cbResult));
        } catch (Exception e) {
            if (cbResult != null) {
                cbResult.onError(e);
            }
        }
    }

    /**
     * startIndex and count are sent unchanged, with no range check here, against the fixed queue
     * name "CurrentQueue".
     */
    public final void removeTracksInCurrentQueue(int startIndex, int count, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.removeTracksInQueue("CurrentQueue", startIndex, count, this.renderDevice, new RemoveTracksCallback(this, cbResult));
        } catch (Exception e) {
            cbResult.onError(e);
        }
    }

    /**
     * Only queueName goes out with CreateQueue. playUrl, duration and context wait in
     * RestoreStateCallback for the next step. Exceptions are swallowed.
     */
    public final void createQueuePlayAndAppend(String queueName, String context, String playUrl, int duration) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.createQueue(queueName, this.renderDevice, new RestoreStateCallback(this, playUrl, duration, context));
        } catch (Exception e) {
        }
    }

    /**
     * Only source is sent with CreateQueue. playUrl, content and cbResult go to the callback.
     * Exceptions raised here are passed to cbResult when it is non-null.
     */
    public final void createQueueAppendAndPlay(String source, String content, String playUrl, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.createQueue(source, this.renderDevice, new PresetSaveCallback(this, playUrl, content, cbResult));
        } catch (Exception e) {
            if (cbResult != null) {
                cbResult.onError(e);
            }
        }
    }

    /**
     * There is no try block. An exception from the lookup or from PlayQueueCommands.backUpQueue
     * propagates to the caller, including callers inside this class such as savePresetWithTracks()
     * and savePresetWithRadioQueue().
     */
    public final void backUpQueue(String mode, ResultCallback cbResult) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        PlayQueueCommands.backUpQueue(mode, this.renderDevice, new ForwardingCallback(this, cbResult));
    }

    /**
     * RelayCallback passes the result to cbResult. An exception before the send goes to cbResult,
     * which must be non-null.
     */
    public final void deleteQueue(String uuid, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueCommands.deleteQueue(uuid, this.renderDevice, new RelayCallback(this, cbResult));
        } catch (Exception e) {
            cbResult.onError(e);
        }
    }

    // With a queue id the queue is deleted first; otherwise a backup context is built for the source and backed up.
    public final void savePresetWithTracks(MediaResource source, List<AlbumInfo> albums, List<org.teleal.cling.support.c.a.c.PresetKey> items, ResultCallback cbResult) {
        // A null source or a null id does nothing, and cbResult is never called. A non-blank id
        // deletes that queue first, and BackupQueueCallback takes over from there. A blank id
        // builds a backup context that depends on source.sourceName and backs it up directly.
        if (source != null) {
            String id = source.getReplacedQueue();
            if (id != null) {
                if (id.trim().length() > 0) {
                    // BackupQueueCallback gets everything needed to continue once the delete
                    // answers: the source, the albums, the keys and cbResult.
                    deleteQueue(id, new BackupQueueCallback(this, source, albums, items, cbResult));
                    return;
                }
                String str;
                // source.sourceName is dereferenced with no null check, so it must be set whenever
                // the queue id is blank.
                if (source.sourceName.equals("Tidal")) {
                    Log.i("IHEART_NEW", "getTidalBackupQueueContext");
                    str = org.teleal.cling.support.playlist.PlayListXml.toXmlWithLoginList(source, albums);
                } else if (source.sourceName.equals("MyFavouriteQueue") || source.sourceName.equals(org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH) || source.sourceName.equals("IxbenixCustomList") || source.sourceName.equals("iHeartRadio") || source.sourceName.equals("RecentlyQueue")) {
                    Log.i("IHEART_NEW", "getOtherCustomBackupQueueContext");
                    str = org.teleal.cling.support.playlist.PlayListXml.toXmlGroup(source, albums);
                } else if (source.sourceName.equals("Qingtingfm")) {
                    Log.i("IHEART_NEW", "getOtherCustomBackupQueueContext");
                    str = org.teleal.cling.support.playlist.PlayListXml.toXmlGroupWithSearch(source, albums);
                } else if (source.sourceName.equals("USBDiskQueue")) {
                    Log.i("IHEART_NEW", "getTFCardBackupQueueContext");
                    // For USBDiskQueue only a header is built from source, and albums is ignored.
                    str = org.teleal.cling.support.playlist.PlayListXml.toXmlHeaderOnly(source);
                } else if (source.sourceName.equals("Qobuz")) {
                    str = org.teleal.cling.support.playlist.PlayListXml.toXmlWithUser(source, albums);
                } else {
                    Log.i("IHEART_NEW", "getTTPODBackupQueueContext");
                    // Any source name not matched above, including an unknown one, falls back to
                    // this form built from the albums.
                    str = org.teleal.cling.support.playlist.PlayListXml.toXmlFromBean(source, albums);
                }
                // items are not part of the backup XML. They go with cbResult into
                // ListReplaceLoggingCallback.
                backUpQueue(str, new ListReplaceLoggingCallback(this, items, cbResult));
            }
        }
    }

    // Builds the KeyList XML of the preset keys and sends it to the device.
    public final void setKeyMapping(List<org.teleal.cling.support.c.a.c.PresetKey> items, ResultCallback cbResult) {
        try {
            // The XML is built by appending to two variables in turn. Only the value in preset at
            // the end of each step carries forward.
            String preset = "";
            String preset2 = preset + "<?xml version=\"1.0\"?>";
            preset = preset2 + "<KeyList> ";
            preset2 = preset + "<ListName>" + org.teleal.cling.support.c.a.f.XmlEscape.escape("KeyMappingQueue") + "</ListName>";
            // MaxNumber is always 11, whatever the size of items.
            preset = preset2 + "<MaxNumber>11</MaxNumber> ";
            if (items != null) {
                // Keys are numbered from 1 by list position, so items.get(0) becomes Key1 and
                // items.get(2) becomes Key3.
                for (int i = 0; i < items.size(); i++) {
                    preset2 = preset;
                    preset = preset2 + "<Key" + (i + 1) + ">";
                    org.teleal.cling.support.c.a.c.PresetKey mItem = items.get(i);
                    // A key whose name is null or blank is still written, as an empty KeyN
                    // element, so later keys keep their position numbers.
                    if (mItem.name != null && mItem.name.trim().length() != 0) {
                        // Null fields become "" before they pass through unescape and then escape.
                        preset = (preset + "<Name>" + org.teleal.cling.support.c.a.f.XmlEscape.escape(org.teleal.cling.support.c.a.f.XmlEscape.unescape(mItem.name != null ? mItem.name : "")) + "</Name>") + "<PicUrl>" + org.teleal.cling.support.c.a.f.XmlEscape.escape(org.teleal.cling.support.c.a.f.XmlEscape.unescape(mItem.picUrl != null ? mItem.picUrl : "")) + "</PicUrl>";
                        preset += "<Source>" + org.teleal.cling.support.c.a.f.XmlEscape.escape(org.teleal.cling.support.c.a.f.XmlEscape.unescape(mItem.source != null ? mItem.source : "")) + "</Source>";
                        // Url and Metadata are written only when the item's hasUrl flag is set.
                        // Otherwise the key carries only Name, PicUrl and Source.
                        if (mItem.hasUrl) {
                            preset += "<Url>" + org.teleal.cling.support.c.a.f.XmlEscape.escape(org.teleal.cling.support.c.a.f.XmlEscape.unescape(mItem.url != null ? mItem.url : "")) + "</Url>";
                            preset += "<Metadata>" + org.teleal.cling.support.c.a.f.XmlEscape.escape(org.teleal.cling.support.c.a.f.XmlEscape.unescape(mItem.metadata != null ? mItem.metadata : "")) + "</Metadata>";
                        }
                    }
                    preset += "</Key" + (i + 1) + ">";
                }
            }
            preset += "</KeyList>";
            // The full XML, URLs and metadata included, goes to the log.
            AppLog.log("IHEART_NEW", "preset.xml: " + preset);
            // The device is looked up only after the XML is complete. Any exception from building
            // or sending goes to cbResult if it is non-null.
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueRequests.setKeyMapping(preset, this.renderDevice, new ResultRelayCallback(this, cbResult));
        } catch (Exception e) {
            if (cbResult != null) {
                cbResult.onError(e);
            }
        }
    }

    /**
     * ResultForwardingCallback passes the stored key mapping to cbResult. cbResult must be
     * non-null because of the unchecked onError.
     */
    public final void getKeyMapping(ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueRequests.getKeyMapping(this.renderDevice, new ResultForwardingCallback(this, cbResult));
        } catch (Exception e) {
            cbResult.onError(e);
        }
    }

    /**
     * Sends PlayQueueCommands.userLogin with these four strings and hands cbResult straight to it.
     * Without a try block, exceptions reach the caller.
     */
    public final void updateMediaCollection(String source, String title, String mediaId, String artist, ResultCallback cbResult) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        PlayQueueCommands.userLogin(this.renderDevice, source, title, mediaId, artist, cbResult);
    }

    /**
     * Calls PlayQueueCommands.userLogout for source, passing cbResult through unchanged.
     */
    public final void getMediaList(String source, ResultCallback cbResult) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        PlayQueueCommands.userLogout(this.renderDevice, source, cbResult);
    }

    /**
     * Calls PlayQueueCommands.userLoginTask for source, with cbResult passed through.
     */
    public final void getMediaMeta(String source, ResultCallback cbResult) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        PlayQueueCommands.userLoginTask(this.renderDevice, source, cbResult);
    }

    /**
     * Calls DeviceInfoActions.getMediaStatus with mode. Exceptions are not caught here.
     */
    public final void deleteAlarmQueue(String mode, ResultCallback cbResult) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        DeviceInfoActions.getMediaStatus(this.renderDevice, mode, cbResult);
    }

    /**
     * The AlarmClockEntry is handed unchanged to DeviceInfoActions.sendCommand along with
     * cbResult.
     */
    public final void setAlarmQueue(org.teleal.cling.support.d.a.a.AlarmClockEntry command, ResultCallback cbResult) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        DeviceInfoActions.sendCommand(this.renderDevice, command, cbResult);
    }

    /**
     * The index is sent as given. NullDeviceCallback receives the result, and exceptions are
     * swallowed.
     */
    public final void setChannel(int index) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            DeviceInfoFetcher.setChannel(index, this.renderDevice, new NullDeviceCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * AVTransport is subscribed first, then RenderingControl, then the custom PlayQueue service.
     * The first two calls sit outside the try, so their exceptions reach the caller, while errors
     * in the PlayQueue part are swallowed.
     */
    public final void subscribeEvents() {
        subscribeAvTransport();
        subscribeRenderingControl();
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            if (this.renderDevice != null) {
                Service mService = this.renderDevice.findService(ServiceId.valueOf(this.playQueueServiceId));
                if (mService != null) {
                    // PlayQueueSubscription is given this controller so the events it receives can
                    // act on it.
                    PlayQueueSubscription eventCallback = new PlayQueueSubscription(this, mService);
                    if (WAApplication.instance.upnpService != null) {
                        WAApplication.instance.upnpService.getControlPoint().execute(eventCallback);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * If the counter is above 4, the counter is reset to 0 and this call subscribes to nothing.
     * For example, at 5 the method returns and leaves 0, so the following call subscribes again.
     * At 4 or below the counter is left unchanged here.
     */
    public final void subscribeAvTransport() {
        if (this.avTransportAttempts > 4) {
            this.avTransportAttempts = 0;
            return;
        }
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice != null) {
            // This uses the standard UDA service id for AVTransport, unlike the custom URN used
            // for the PlayQueue service.
            Service ptService = this.renderDevice.findService(new UDAServiceId("AVTransport"));
            if (ptService != null) {
                AvTransportSubscription eventCallback = new AvTransportSubscription(this, ptService);
                if (WAApplication.instance.upnpService != null) {
                    WAApplication.instance.upnpService.getControlPoint().execute(eventCallback);
                }
            }
        }
    }

    /**
     * Same rule as subscribeAvTransport(), applied to renderingControlAttempts and the
     * RenderingControl service.
     */
    final void subscribeRenderingControl() {
        if (this.renderingControlAttempts > 4) {
            this.renderingControlAttempts = 0;
            return;
        }
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice != null) {
            // RenderingControl is found by its standard UDA service id, like AVTransport.
            Service ctService = this.renderDevice.findService(new UDAServiceId("RenderingControl"));
            if (ctService != null) {
                RenderingControlSubscription eventCallback = new RenderingControlSubscription(this, ctService);
                if (WAApplication.instance.upnpService != null) {
                    WAApplication.instance.upnpService.getControlPoint().execute(eventCallback);
                }
            }
        }
    }

    /**
     * Sets stopped before cancelling the timers. The timers are set to null, so calling this again
     * does nothing more to them. uartClient is disconnected but kept, so getUartClient() still
     * returns it afterwards.
     */
    public final void shutdown() {
        this.stopped = true;
        if (this.queueTimer != null) {
            this.queueTimer.cancel();
            this.queueTimer = null;
        }
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
            this.pollTimer = null;
        }
        if (this.uartClient != null) {
            this.uartClient.disconnect();
        }
    }

    /**
     * The field is volatile, so other threads see the value 2 once this returns.
     */
    public final void setConnectionStateToTwo() {
        this.connectionState = 2;
    }

    /**
     * The add only happens while the count is below 2. For example, 0 becomes 2, 1 becomes 3, and
     * from 2 upward the value stays as it is.
     */
    public final void raiseRetryCount() {
        if (this.retryCount < 2) {
            this.retryCount += 2;
        }
    }

    /**
     * Uses the custom MediaManager service and requires its DeleteDownloadTask action. A missing
     * device, service or action calls callback.onFailure(). The Throwable built at each step is
     * discarded.
     */
    public final void deleteDownloadTask(String willQueueId, int timeout, ActionCallback callback) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            new Throwable("deletedownload task mediarender is null");
            callback.onFailure();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:MediaManager"));
        if (ptService == null) {
            new Throwable("deletedownload task service is null");
            callback.onFailure();
        } else if (ptService.getAction("DeleteDownloadTask") == null) {
            new Throwable("deletedownload task create queue action is null");
            callback.onFailure();
        } else {
            // DeleteDownloadAction carries willQueueId and timeout, and reports to callback.
            DeleteDownloadAction createQueue = new DeleteDownloadAction(this, ptService, willQueueId, timeout, callback);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(createQueue);
            }
        }
    }

    /**
     * Uses the same guards as deleteDownloadTask(), but requires the DeleteMedia action. All four
     * media strings are handed to DeleteMediaAction.
     */
    public final void deleteMedia(String mediaId, String mediaTitle, String mediaIcon, String mediaDuration, ActionCallback callback) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            new Throwable("delete media mediarender is null");
            callback.onFailure();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:MediaManager"));
        if (ptService == null) {
            new Throwable("delete media service is null");
            callback.onFailure();
        } else if (ptService.getAction("DeleteMedia") == null) {
            new Throwable("delete media createqueueaction is null");
            callback.onFailure();
        } else {
            DeleteMediaAction createQueue = new DeleteMediaAction(this, ptService, mediaId, mediaTitle, mediaIcon, mediaDuration, callback);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(createQueue);
            }
        }
    }

    /**
     * Has no callback. A missing device, service, action or UPnP service makes the call do
     * nothing, with no report.
     */
    public final void pauseDownloadTask(String willQueueId) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice != null) {
            Service mService = this.renderDevice.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:MediaManager"));
            if (mService != null && mService.getAction("PauseDownloadTask") != null) {
                PauseDownloadAction action = new PauseDownloadAction(this, mService, willQueueId);
                if (WAApplication.instance.upnpService != null) {
                    WAApplication.instance.upnpService.getControlPoint().execute(action);
                }
            }
        }
    }

    /**
     * Mirrors pauseDownloadTask(), using the ResumeDownloadTask action, and fails just as
     * silently.
     */
    public final void resumeDownloadTask(String willQueueId) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice != null) {
            Service mService = this.renderDevice.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:MediaManager"));
            if (mService != null && mService.getAction("ResumeDownloadTask") != null) {
                ResumeDownloadAction action = new ResumeDownloadAction(this, mService, willQueueId);
                if (WAApplication.instance.upnpService != null) {
                    WAApplication.instance.upnpService.getControlPoint().execute(action);
                }
            }
        }
    }

    /**
     * Requires the BrowseDownloadTask action on MediaManager. downloadInfo goes unchanged to
     * BrowseDownloadAction, which answers through callback.
     */
    public final void browseDownloadTask(String downloadInfo, ActionCallback callback) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            new Throwable("browse browse download task is null");
            callback.onFailure();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:MediaManager"));
        if (ptService == null) {
            new Throwable("browse browse service is null");
            callback.onFailure();
        } else if (ptService.getAction("BrowseDownloadTask") == null) {
            new Throwable("browse browse createQueueAction is null");
            callback.onFailure();
        } else {
            BrowseDownloadAction action = new BrowseDownloadAction(this, ptService, downloadInfo, callback);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(action);
            }
        }
    }

    /**
     * Uses the same guards as browseDownloadTask() for the BrowseMedia action. mediaSize is the
     * only int among the values passed to BrowseMediaAction.
     */
    public final void browseMedia(String mediaId, String mediaTitle, String mediaIcon, String mediaDuration, int mediaSize, ActionCallback callback) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            new Throwable("browse media mediaRender is null");
            callback.onFailure();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:MediaManager"));
        if (ptService == null) {
            new Throwable("browse media service is null");
            callback.onFailure();
        } else if (ptService.getAction("BrowseMedia") == null) {
            new Throwable("browse media createQueueAction is null");
            callback.onFailure();
        } else {
            BrowseMediaAction createQueue = new BrowseMediaAction(this, ptService, mediaId, mediaTitle, mediaIcon, mediaDuration, mediaSize, callback);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(createQueue);
            }
        }
    }

    /**
     * Only loopmode goes out with the request. items and cbResult wait in SpotifyPresetCallback
     * for the answer.
     */
    public final void setSpotifyPreset(List<org.teleal.cling.support.c.a.c.PresetKey> items, int loopmode, ResultCallback cbResult) {
        try {
            this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
            PlayQueueRequests.setSpotifyPreset(this.renderDevice, loopmode, new SpotifyPresetCallback(this, items, cbResult));
        } catch (Exception e) {
            if (cbResult != null) {
                cbResult.onError(e);
            }
        }
    }

    /**
     * Decides how presets are saved. A non-blank id deletes that queue first, and max is used only
     * on that path. With a blank id, Rhapsody, and iHeartRadio when RuntimeConfig.iHeartBackupEnabled
     * is set, go through a queue backup. Every other source, including iHeartRadio with the flag
     * off, writes the key mapping instead. A null source or id does nothing.
     */
    public final void savePreset(MediaResource source, List<org.teleal.cling.support.c.a.c.PresetKey> items, int max, ResultCallback cbResult) {
        if (source != null) {
            String id = source.getReplacedQueue();
            if (id != null) {
                if (id.trim().length() > 0) {
                    // ProviderRouteCallback receives max and continues the save after the delete
                    // answers. This is the only path where max is used.
                    deleteQueue(id, new ProviderRouteCallback(this, source, items, max, cbResult));
                } else if (source.sourceName.equals("iHeartRadio") && RuntimeConfig.iHeartBackupEnabled) {
                    savePresetWithRadioQueue(source, items, cbResult);
                } else if (source.sourceName.equals("Rhapsody")) {
                    savePresetWithRadioQueue(source, items, cbResult);
                } else {
                    setKeyMapping(items, cbResult);
                }
            }
        }
    }

    /**
     * source must be non-null because source.sourceName is read without a check. A source other than
     * iHeartRadio or Rhapsody sends an empty string to backUpQueue().
     */
    public final void savePresetWithRadioQueue(MediaResource source, List<org.teleal.cling.support.c.a.c.PresetKey> items, ResultCallback cbResult) {
        // Starts as an empty string and is replaced only for the two named sources.
        String str = "";
        if (source.sourceName.equals("iHeartRadio")) {
            str = org.teleal.cling.support.c.a.a.LoginRadioQueueXml.forIHeartRadio(source);
        } else if (source.sourceName.equals("Rhapsody")) {
            str = org.teleal.cling.support.c.a.a.LoginRadioQueueXml.forRhapsody(source);
        }
        AppLog.log("RHAPSODY", "backup.xml: " + str);
        // ListReplaceCallback carries items and cbResult to the step that follows the backup.
        backUpQueue(str, new ListReplaceCallback(this, items, cbResult));
    }

    /**
     * Requires the GetMediaDiskInfo action on MediaManager. Each failed guard calls
     * dataSource.onFailure() and sends nothing.
     */
    public final void getMediaDiskInfo(ActionCallback dataSource) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        if (this.renderDevice == null) {
            new Throwable("get media disk info mediarender is null");
            dataSource.onFailure();
            return;
        }
        Service ptService = this.renderDevice.findService(ServiceId.valueOf("urn:ixbenix-com:serviceId:MediaManager"));
        if (ptService == null) {
            new Throwable("get media disk info service is null");
            dataSource.onFailure();
        } else if (ptService.getAction("GetMediaDiskInfo") == null) {
            new Throwable("get media disk info create queue action is null");
            dataSource.onFailure();
        } else {
            GetMediaDiskInfoAction getMediaDiskInfoAction = new GetMediaDiskInfoAction(this, ptService, dataSource);
            if (WAApplication.instance.upnpService != null) {
                WAApplication.instance.upnpService.getControlPoint().execute(getMediaDiskInfoAction);
            }
        }
    }

    /**
     * Calls DeviceInfoActions.getSystemInfo with cbResult. Exceptions from the lookup or the call
     * are not caught here.
     */
    public final void getAlarmQueue(ResultCallback cbResult) {
        this.renderDevice = DeviceListManager.getInstance().findDeviceByName(this.deviceInfo.uuid);
        DeviceInfoActions.getSystemInfo(this.renderDevice, cbResult);
    }
}
