/*
 * Blocks its calling thread until the bottom play panel is expanded and unlocked, then schedules
 * the content page refresh. If BottomPlayFragment reports a collapsed panel, it waits 220 ms,
 * broadcasts "expand slide" through the activity and waits 220 ms more. It then polls the expand
 * lock every 100 ms. Only after that does it post HeaderRefreshTask and PlayStatusRefreshTask to
 * SortViewAdapter.mainHandler and refresh the MenuModel placeholder.
 */
package com.galsaza.adapter;

import android.content.Intent;

import com.galsaza.model.event.MenuModel;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class ContentPagerStartTask implements Runnable {

    final SortViewAdapter owner;
    final MusicContentPagersActivity activity;
    /**
     * Read later by PlayStatusRefreshTask to decide whether a device status update is sent.
     */
    final boolean expandFlag;

    ContentPagerStartTask(SortViewAdapter adapter, MusicContentPagersActivity activity1,
                          boolean flag) {
        owner = adapter;
        activity = activity1;
        expandFlag = flag;
    }

    @Override
    public final void run() {
        // Background priority, since this thread only sleeps and polls.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // An interrupted sleep is printed and the sequence simply goes on, so the broadcast is
        // still sent.
        if(BottomPlayFragment.isPanelCollapsed) {
            try {
                Thread.sleep(220L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
            Intent intent = new Intent("expand slide");
            activity.sendBroadcast(intent);
            try {
                Thread.sleep(220L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        }
        // This loop has no time limit: while the lock stays set the thread keeps polling and
        // nothing below runs.
        while (BottomPlayFragment.isPanelExpandLocked) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        }
        // With delays of 10 ms and 180 ms, the header broadcasts reach the main thread before the
        // status notice.
        com.galsaza.adapter.SortViewAdapter.mainHandler.postDelayed(new HeaderRefreshTask(this), 10L);
        com.galsaza.adapter.SortViewAdapter.mainHandler.postDelayed(new PlayStatusRefreshTask(this), 180L);
        if(MenuModel.getInstance().isUuidChanged())
            MenuModel.getInstance().refreshPlaceholder();
    }
}
