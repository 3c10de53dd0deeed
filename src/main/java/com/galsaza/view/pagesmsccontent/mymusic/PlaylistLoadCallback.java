/*
 * Takes the result of browsing the active device's queue for the single storage row chosen in
 * refreshItems and copies the tracks into that row, tagging each track as USBDiskQueue. On failure
 * it waits one second and starts a new browse with a fresh callback for the same row. Failures are
 * counted in the fragment's shared retryCount, and at the fifth the row is set empty and not
 * loaded. Every adapter redraw is posted to the fragment's static mainHandler.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.MusicList;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.QueueCallback;

import java.util.List;

import org.teleal.cling.support.c.a.b.a.QueueContextItem;

final class PlaylistLoadCallback implements QueueCallback {
    final MyMusicHomeFragment fragment;
    final MusicList item;

    /**
     * A result of any kind resets the shared failure count. A null track list leaves the row's
     * values as they were, an empty list sets count 0 without touching loaded, and 12 tracks set
     * loaded true and count 12.
     */
    @Override
    public final void onResult(QueueContextItem listing) {
        fragment.retryCount = 0;
        List<AlbumInfo> items = listing.tracks;
        if (items != null) {
            if (items.size() > 0) {
                item.loaded = true;
            }
            // Inside this loop item is each track, not the row; after the loop item refers to the
            // row field again.
            for (AlbumInfo item : items) {
                item.sourceType = "USBDiskQueue";
            }
            item.items = items;
            item.count = (items == null ? 0 : items.size());
        }
        Runnable notifyAdapterRunnable = new NotifyAdapterRunnable(this);
        MyMusicHomeFragment.mainHandler.post(notifyAdapterRunnable);
    }

    /**
     * Failures one to four each block the calling thread for one second and then start a new
     * browse; the fifth sets count 0 and loaded false and stops retrying. If no controller is
     * available, the retry is dropped and the row keeps its current values.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        ++fragment.retryCount;
        // gives up after five failed attempts
        if (fragment.retryCount >= 5) {
            item.count = 0;
            item.loaded = false;
            Runnable notifyAdapterErrorRunnable = new NotifyAdapterErrorRunnable(this);
            MyMusicHomeFragment.mainHandler.post(notifyAdapterErrorRunnable);
            return;
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        PlayQueueController controller = WAApplication.instance.getDeviceListener();
        if (controller != null) {
            controller.browseQueueUsbDisk(new PlaylistLoadCallback(fragment, item));
        }
    }

    PlaylistLoadCallback(MyMusicHomeFragment fragment, MusicList item) {
        this.fragment = fragment;
        this.item = item;
    }
}
