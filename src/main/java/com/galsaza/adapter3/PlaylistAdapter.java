/*
 * Shows QobuzTrack items as playlist rows with an icon image, title, artist and an availability
 * label, and highlights the title that matches the track now playing on the active device.
 * setItems, setRowListener and setMoreListener configure it. getView binds each row and gives the
 * row and its more icon their own click listeners, which call rowListener or moreListener with
 * that row's position.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.QobuzTrack;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends ArtworkAdapter {
    public PlaylistAdapter(final Context context, final Fragment fragment) {
        super();
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * PUBLIC API : SET
     */

    public final void setRowListener(final PlaylistRowListener rowListener) {
        this.rowListener = rowListener;
    }

    public final void setMoreListener(final PlaylistMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Stored by reference; a null list makes getCount return zero.
     */
    public final void setItems(final List<DeviceModelBase> items) {
        this.items = items;
    }

    /**
     * Adapter BOILERPLATE
     */

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        PlaylistTrackHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PlaylistTrackHolder(this);
            LayoutInflater mInflater = LayoutInflater.from(context);
            View view = mInflater.inflate(R.layout.item_playlist_detail, null);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.vicon);
            viewHolder.titleView = (TextView) view.findViewById(R.id.vtxt1);
            viewHolder.subtitleView = (TextView) view.findViewById(R.id.vtxt2);
            viewHolder.moreView = (ImageView) view.findViewById(R.id.vmore);
            viewHolder.extractView = (TextView) view.findViewById(R.id.vextract);
            viewHolder.row = view;
            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (PlaylistTrackHolder) convertView.getTag();
        }

        // Each item must be a QobuzTrack; any other DeviceModelBase subtype makes this cast throw.
        final QobuzTrack track = (QobuzTrack) items.get(position);

        viewHolder.titleView.setText(track.title7);
        viewHolder.subtitleView.setText(track.artist3);

        // Label choice: a track that is not featured shows the unavailable text. A featured track
        // that is not top shows the extract text. A track that is both hides the label with GONE
        // and clears it, so a recycled row loses its old text.
        if (!track.isFeatured) {
            viewHolder.extractView.setVisibility(View.VISIBLE);
            viewHolder.extractView.setText(context.getResources().getString(R.string.unavailale));
        } else if (!track.isTop) {
            viewHolder.extractView.setVisibility(View.VISIBLE);
            viewHolder.extractView.setText(context.getResources().getString(R.string.extract));
        } else {
            viewHolder.extractView.setVisibility(View.GONE);
            viewHolder.extractView.setText("");
        }

        // New listeners are attached on each bind because a recycled row would otherwise report
        // the position it had before.
        viewHolder.row.setOnClickListener(new PlaylistTrackRowClickListener(this, position));
        viewHolder.moreView.setOnClickListener(new PlaylistMoreClickListener(this, position));
        loadImage(fragment, viewHolder.iconView, track.streamUrl);

        // The title starts white on each bind, so a previously highlighted recycled row is reset
        // even when no device is active.
        viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            int srcFgCol = context.getResources().getColor(R.color.song_title_fg);
            // Titles are compared after trimming, so "Song " and "Song" match and that row is
            // drawn in song_title_fg. This needs the active device's status and current track to
            // be non-null.
            final String title = status.currentTrack.title.trim();
            if (!title.equals(track.title7.trim())) {
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.titleView.setTextColor(srcFgCol);
            }
        }

        return convertView;
    }

    /**
     * FIELDS
     */

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();
    private Fragment fragment = null;
    PlaylistRowListener rowListener;
    PlaylistMoreListener moreListener;
}
