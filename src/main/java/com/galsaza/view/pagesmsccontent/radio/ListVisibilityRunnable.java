/*
 * Shows or hides the albums block and the track list from two independent flags. A shown section
 * gets its adapter refilled from albumItems or relatedItems and notified. The track section also
 * refreshes the play status.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

final class ListVisibilityRunnable implements Runnable
{
    /**
     * True sets the section to GONE, so it takes no layout space; its adapter keeps its old items.
     */
    final boolean hideAlbums;
    final boolean hideTracks;
    final RadioPodcastDetailFragment fragment;
    
    ListVisibilityRunnable(final RadioPodcastDetailFragment fragment, final boolean hideAlbums, final boolean hideTracks) {
        super();
        this.fragment = fragment;
        this.hideAlbums = hideAlbums;
        this.hideTracks = hideTracks;
    }
    
    @Override
    public void run() {
        if (this.hideAlbums) {
            this.fragment.albumsContent.setVisibility(View.GONE);
        }
        else {
            this.fragment.albumsContent.setVisibility(View.VISIBLE);
            this.fragment.albumAdapter.setItems(this.fragment.albumItems);
            this.fragment.albumAdapter.notifyDataSetChanged();
        }
        if (this.hideTracks) {
            this.fragment.trackList.setVisibility(View.GONE);
        }
        else {
            // The track list must be visible before updatePlayStatus runs on the refilled adapter.
            this.fragment.trackList.setVisibility(View.VISIBLE);
            this.fragment.trackAdapter.setItems(this.fragment.relatedItems);
            this.fragment.trackAdapter.notifyDataSetChanged();
            this.fragment.updatePlayStatus();
        }
    }
}
