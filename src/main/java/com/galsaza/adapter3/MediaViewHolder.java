/*
 * Groups a cover, an icon and four text views for a row of LimitedAlbumAdapter; every view field
 * starts null and stays so until assigned from outside.
 */
package com.galsaza.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

public final class MediaViewHolder {

    /**
     * Refers to the LimitedAlbumAdapter that created this holder.
     */
    final LimitedAlbumAdapter adapter;

    public ImageView cover;
    public TextView titleView, subtitleView, extraView;
    public ImageView icon;
    public TextView footerView;

    public MediaViewHolder(LimitedAlbumAdapter adapter) {
        this.adapter = adapter;

        cover = null;
        titleView = null;
        subtitleView = null;

        icon = null;
        extraView = null;
        footerView = null;
    }
}
