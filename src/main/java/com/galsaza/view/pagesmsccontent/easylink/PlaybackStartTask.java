/*
 * Runs on a background-priority thread after a device switch and schedules refresh work on the
 * fragment's uiHandler: the update broadcasts after 10 ms and a device status notification after
 * 180 ms. It also refreshes the MenuModel placeholder when the uuid-changed flag is set.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.model.event.MenuModel;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class PlaybackStartTask implements Runnable {
    final LanguageChooseFragment fragment;
    final MusicContentPagersActivity activity;

    PlaybackStartTask(LanguageChooseFragment f, MusicContentPagersActivity a) {
        fragment = f;
        activity = a;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // uiHandler must be non-null here; the posted tasks run on its thread, not on this one.
        fragment.uiHandler.postDelayed(new PlayStatusBroadcastTask(this), 10);
        fragment.uiHandler.postDelayed(new RefreshPlayerTask(this), 180);
        // The flag was cleared during the device switch, so this refreshes only if it was set
        // again since.
        if (MenuModel.getInstance().isUuidChanged()) {
            MenuModel.getInstance().refreshPlaceholder();
        }
    }
}
