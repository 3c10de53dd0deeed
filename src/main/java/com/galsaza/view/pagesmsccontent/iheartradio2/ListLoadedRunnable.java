package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

/**
 * Runs once both the favorites and the recents have come: hides the loading message and redraws the
 * list, so it shows both sections whichever answer came last.
 */
final class ListLoadedRunnable implements Runnable {
    final IHeartRadioAlarmFragment owner;

    ListLoadedRunnable(IHeartRadioAlarmFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
