/*
 * Caches the views of one item_qobuz_addplaylist row so QobuzAddPlaylistAdapter.getView can rebind
 * a recycled row without looking its views up again. The holder is stored as the row's tag.
 */
package com.galsaza.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AddPlaylistViewHolder {
    public AddPlaylistViewHolder(final QobuzAddPlaylistAdapter adapter) {
        super();

        this.adapter = adapter;
        this.row = null;
        this.iconView = null;

        this.titleView = null;
        this.artistView = null;

        this.countView = null;
        this.timeView = null;
    }

    public View row;
    public ImageView iconView;

    public TextView titleView;
    public TextView artistView;

    public TextView countView;
    public TextView timeView;
    final QobuzAddPlaylistAdapter adapter;
}
