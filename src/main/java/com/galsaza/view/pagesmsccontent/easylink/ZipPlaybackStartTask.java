/*
 * Runs on a background-priority thread started by ZipCodeFragment.applyDeviceAndFinish and
 * schedules refresh work on that fragment's uiHandler: the update broadcasts after 10 ms and a
 * device status notification after 180 ms. It also refreshes the MenuModel placeholder when the
 * uuid-changed flag is set.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.model.event.MenuModel;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class ZipPlaybackStartTask implements Runnable {
    final ZipCodeFragment fragment;
    final MusicContentPagersActivity activity;

    ZipPlaybackStartTask(ZipCodeFragment f, MusicContentPagersActivity a) {
        fragment = f;
        activity = a;
    }

    @Override
    public void run() {
        // Only this thread's priority drops; the posted tasks run on uiHandler's thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        fragment.uiHandler.postDelayed(new ZipBroadcastTask(this), 10);
        fragment.uiHandler.postDelayed(new ZipRefreshPlayerTask(this), 180);
        // The flag was cleared during the device switch, so a refresh happens only if it was set
        // again since.
        if (MenuModel.getInstance().isUuidChanged()) {
            MenuModel.getInstance().refreshPlaceholder();
        }
    }
}
