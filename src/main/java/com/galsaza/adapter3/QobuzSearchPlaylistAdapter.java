/*
 * Shows playlist search results, each item a Playlist, as rows with a cover and four text lines.
 * getView reuses rows through a PlaylistViewHolder stored as the view tag. Each bind attaches a
 * PlaylistClickListener that carries the row position to the callback set by
 * setPlaylistClickListener.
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
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.Playlist;
import com.galsaza.utils.TimeUtils;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class QobuzSearchPlaylistAdapter extends ArtworkAdapter {

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();
    private Fragment fragment = null;

    public QobuzSearchPlaylistAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Looked up when a row is tapped, so it can be set after binding; null ignores taps.
     */
    OnPlaylistClickListener playlistClickListener;

    public final void setPlaylistClickListener(OnPlaylistClickListener onPlaylistClickListener) {
        playlistClickListener = onPlaylistClickListener;
    }

    public final void setItems(List<DeviceModelBase> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        PlaylistViewHolder holder = null;

        if (view == null) {
            holder = new PlaylistViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_search_playlists, null);
            holder.root = view;

            holder.cover = (ImageView) view.findViewById(R.id.vicon);
            holder.titleView = (TextView) view.findViewById(R.id.vtxt1);
            holder.ownerView = (TextView) view.findViewById(R.id.vtxt2);
            holder.descView = (TextView) view.findViewById(R.id.vtxt3);
            holder.durationView = (TextView) view.findViewById(R.id.vtxt4);

            view.setTag(holder);
        } else {
            holder = (PlaylistViewHolder) view.getTag();
        }

        // Each item must be a Playlist for this cast to succeed.
        Playlist playlist = (Playlist) items.get(position);
        holder.titleView.setText(playlist.link);
        holder.ownerView.setText("By " + playlist.summary);
        holder.descView.setText(playlist.owner);

        // The trackCount text feeds the duration line: blank clears it, and otherwise it must
        // parse as an int, for example "600" is passed as 600 to TimeUtils.formatDuration.
        String secs = playlist.trackCount;
        if (StringUtils.isEmpty(secs)) {
            holder.durationView.setText("");
        } else {
            holder.durationView.setText(TimeUtils.formatDuration(Integer.parseInt(secs)));
        }

        String url = null;
        String[] urls = playlist.previewUrls;
        // Only the first preview URL is used for the cover; a null or empty array skips loading.
        if (urls != null && urls.length > 0) {
            url = urls[0];
            loadImage(fragment, holder.cover, url);
        }

        // Set on every bind, since a recycled row may now stand for a different position.
        holder.root.setOnClickListener(new PlaylistClickListener(this, position));
        return view;
    }
}
