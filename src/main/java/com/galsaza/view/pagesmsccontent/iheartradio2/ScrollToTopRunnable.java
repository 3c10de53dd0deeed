/*
 * Scrolls IHeartRadioAlarmFragment's list to its first row, placing that row scrollPosition pixels
 * below the top of the list.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

final class ScrollToTopRunnable implements Runnable {
    ScrollToTopRunnable(IHeartRadioAlarmFragment iheartradioalarmfragment) {
        owner = iheartradioalarmfragment;
    }

    @Override
    public final void run() {
        owner.listView.getRefreshableView().setSelectionFromTop(0, owner.scrollPosition);
    }

    final IHeartRadioAlarmFragment owner;
}
