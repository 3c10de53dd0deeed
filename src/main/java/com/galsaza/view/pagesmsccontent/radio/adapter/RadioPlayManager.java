/*
 * Starts or toggles playback of a chosen radio entry on the active device and shows a short
 * loading message while it starts. playItem first checks whether the entry is already playing; if
 * it is, playItem flips between play and pause through the device listener. Otherwise it fills in
 * the device's radio fields, converts the whole list to album entries and queues them from the
 * chosen index with QueueUtils. One shared instance exists, and getInstance rebinds it to the
 * calling Activity, so showLoading and PlayLoadingHider use the Activity from the latest
 * getInstance call.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.app.Activity;
import android.os.Handler;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.QueueUtils;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RadioPlayManager {

    /**
     * Read later by showLoading and PlayLoadingHider; it must be a MusicContentPagersActivity for
     * showLoading's cast to succeed.
     */
    Activity activity;
    ResultCallback callback;
    List<RadioStation> items;
    /**
     * Created with the instance on the thread that first calls getInstance, and used to post the
     * delayed hide.
     */
    private Handler handler;

    /**
     * Does nothing without an active device, and in that case the callback is not invoked; i must
     * be a valid index into list.
     */
    public final void playItem(List<RadioStation> list, int i, ResultCallback resultCallback) {
        callback = resultCallback;
        items = list;
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayerStatus status = device.playerStatus;
            RadioStation station = list.get(i);
            boolean flag;
            // The playing check uses this manager's own rules, under which a podcast matches on
            // its title alone.
            if (isItemPlaying(station))
                flag = true;
            else
                flag = false;
            if (flag) {
                // Toggle the current playback state
                String s = status.getPlayStatus();
                // E.g. PLAYING leads to pause() and the status is recorded as PAUSED_PLAYBACK;
                // STOPPED and PAUSED_PLAYBACK both lead to play().
                if (s.equals("STOPPED")) {
                    WAApplication.instance.getDeviceListener().play();
                    s = "PLAYING";
                } else
                if (s.equals("PLAYING")) {
                    WAApplication.instance.getDeviceListener().pause();
                    s = "PAUSED_PLAYBACK";
                } else
                if (s.equals("PAUSED_PLAYBACK")) {
                    WAApplication.instance.getDeviceListener().play();
                    s = "PLAYING";
                }
                // Records the new state on the status object without waiting for the device, then
                // reports success with a null map.
                status.updatePlayStatusFromDevice(s);
                if (callback != null)
                    callback.onSuccess((Map) null);
            } else {
                List<RadioStation> stations = new ArrayList<RadioStation>();
                stations = items;
                if (stations != null && stations.size() > 0) {
                    // When this check finds the entry playing, only the bottom panel is expanded
                    // and no loading message is shown.
                    if (isItemPlaying(stations.get(i))) {
                        showLoading(false);
                    } else {
                        // Album info is requested with EmptyListener, so its result is dropped;
                        // the station can be passed as AlbumInfo because RadioStation is a subtype
                        // of it.
                        ContentLoader contentLoader = new ContentLoader(activity);
                        Activity activity1 = activity;
                        EmptyListener  EmptyListener = new EmptyListener(this);
                        contentLoader.loadAlbumInfo(activity1, (AlbumInfo) stations.get(i), EmptyListener);
                        AlbumInfo albumInfo = stations.get(i);
                        DeviceItem activeDevice = WAApplication.instance.activeDevice;
                        // The device's radio fields describe the new selection, with the start
                        // time set to now and playing set to false.
                        if (activeDevice != null) {
                            activeDevice.wired = false;
                            // E.g. title A and playUri u1 give the key A-u1.
                            activeDevice.radioKey = (new StringBuilder(String.valueOf(albumInfo.title))).append("-").append(albumInfo.playUri).toString();
                            activeDevice.priority = 0;
                            activeDevice.owner = albumInfo.subtitle;
                            activeDevice.note = albumInfo.title;
                            activeDevice.description = albumInfo.playUri;
                            activeDevice.startTime = System.currentTimeMillis();
                            activeDevice.playing = false;
                        }
                        // Every station is converted in order, so index i still names the selected
                        // entry in albumInfos.
                        int count = stations.size();
                        List<AlbumInfo> albumInfos = new ArrayList<AlbumInfo>();
                        for (int k = 0; k < count; k++)
                            albumInfos.add(RadioStation.toBaseEntry(stations.get(k)));

                        RadioStation selected = items.get(i);
                        if (!(selected instanceof RadioStation))
                            new StringBuilder().append(selected.stationId);
                        // Podcasts, matched by contains rather than equals, swap the labels of the
                        // queued entry: artist becomes the station title and title becomes
                        // format5.
                        if (selected.shareUrl.contains(ContentTypes.PODCAST)) {
                            SourceItemBase sourceItem = new SourceItemBase();
                            sourceItem.name = selected.format5;
                            albumInfos.get(i).artist = selected.title;
                            albumInfos.get(i).title = selected.format5;
                            sourceItem.source = "RadioNet";
                            sourceItem.searchUrl = selected.playUri;
                            sourceItem.radio = true;
                            QueueUtils.playQueueFrom(sourceItem, albumInfos, i, callback);
                        } else
                        if (selected.shareUrl.contains(ContentTypes.EPISODES)) {
                            // Episodes keep their title and take format5 as artist, and format5
                            // also names the source.
                            SourceItemBase sourceItem = new SourceItemBase();
                            sourceItem.name = selected.format5;
                            albumInfos.get(i).artist = selected.format5;
                            sourceItem.source = "RadioNet";
                            sourceItem.searchUrl = selected.playUri;
                            sourceItem.radio = true;
                            QueueUtils.playQueueFrom(sourceItem, albumInfos, i, callback);
                        } else {
                            // Any other type is named by its title; all three branches set source
                            // to RadioNet, searchUrl to playUri and radio to true, and start the
                            // queue at index i.
                            SourceItemBase sourceItem = new SourceItemBase();
                            sourceItem.name = selected.title;
                            sourceItem.source = "RadioNet";
                            sourceItem.searchUrl = selected.playUri;
                            sourceItem.radio = true;
                            QueueUtils.playQueueFrom(sourceItem, albumInfos, i, callback);
                        }
                        // Shown after the queue call returns, whatever that call's outcome.
                        showLoading(true);
                    }
                }
            }
        }
    }

    /**
     * Always expands the bottom panel; when flag is set it also shows the loading text and
     * schedules PlayLoadingHider.
     */
    private void showLoading(boolean flag) {
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        if (flag) {
            WAApplication.instance.showMessageOnUi(activity, flag, activity.getString(R.string.loading));
            // Hide the loading message again after three seconds
            handler.postDelayed(new PlayLoadingHider(this), 3000);
        }
    }

    private RadioPlayManager(Activity hostActivity) {
        handler = new Handler();
        activity = hostActivity;
    }

    /**
     * Every call binds the given Activity, replacing the one bound before.
     */
    public static RadioPlayManager getInstance(Activity hostActivity) {
        // Only the first call creates the instance and its Handler.
        if (instance == null)
            instance = new RadioPlayManager(hostActivity);
        instance.activity = hostActivity;
        return instance;
    }

    /**
     * Same as RadioListAdapter's check except for podcasts: here only the station title is
     * searched for inside the current track title, ignoring case.
     */
    private static boolean isItemPlaying(RadioStation station) {
        boolean flag = false;
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayerStatus status = device.playerStatus;
            if (station.shareUrl.equals(ContentTypes.STATION)) {
                if (status.currentTrack.title.equalsIgnoreCase(station.title) && status.currentTrack.playUri.equalsIgnoreCase(station.playUri) && status.getPlayStatus().equals("PLAYING"))
                    flag = true;
            } else
            if (station.shareUrl.equals(ContentTypes.PODCAST)) {
                if (status.currentTrack.title.toLowerCase().contains(station.title.toLowerCase()) && status.getPlayStatus().equals("PLAYING"))
                    flag = true;
            } else
            if (status.currentTrack.title.equalsIgnoreCase(station.title) && status.currentTrack.playUri.equalsIgnoreCase(station.playUri) && status.getPlayStatus().equals("PLAYING"))
                flag = true;
        }
        return flag;
    }

    private static RadioPlayManager instance = null;
}
