/*
 * Caches the views of one item_playlist_detail row for PlaylistAdapter, which stores the holder as
 * the row's tag and rebinds through it. extractView is not set here and is filled at inflation.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PlaylistTrackHolder {
    public PlaylistTrackHolder(final PlaylistAdapter adapter) {
        super();
        this.adapter = adapter;

        this.row = null;
        this.iconView = null;
        this.moreView = null;
        this.titleView = null;
        this.subtitleView = null;
    }

    public View row;
    public ImageView iconView;
    public ImageView moreView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView extractView;

    final PlaylistAdapter adapter;
}
