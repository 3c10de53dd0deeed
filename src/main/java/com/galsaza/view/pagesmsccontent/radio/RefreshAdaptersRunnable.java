/*
 * Refreshes the play status, then notifies all three station adapters so their rows redraw. No
 * item lists are changed.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class RefreshAdaptersRunnable implements Runnable
{
    final RadioPodcastDetailFragment fragment;
    
    RefreshAdaptersRunnable(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        this.fragment.updatePlayStatus();
        this.fragment.stationAdapter1.notifyDataSetChanged();
        this.fragment.stationAdapter2.notifyDataSetChanged();
        this.fragment.stationAdapter3.notifyDataSetChanged();
    }
}
