/*
 * Shows album search results, each item read as a Track, in rows with a cover, title, artist and
 * two optional labels. getView inflates or recycles a row through an AlbumViewHolder kept as the
 * view tag and fills it. It then attaches an AlbumClickListener that reports the row position to
 * the callback set with setAlbumClickListener.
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
import com.galsaza.model.data.search.Track;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class QobuzSearchAlbumAdapter extends ArtworkAdapter {

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();
    private Fragment fragment = null;

    public QobuzSearchAlbumAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Read by AlbumClickListener only when a row is tapped; it may stay null, in which case taps
     * are ignored.
     */
    OnAlbumClickListener albumClickListener;

    public final void setAlbumClickListener(OnAlbumClickListener onAlbumClickListener) {
        albumClickListener = onAlbumClickListener;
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
        AlbumViewHolder holder = null;

        if (view == null) {
            holder = new AlbumViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_search_album, null);
            holder.root = view;

            holder.cover = (ImageView) view.findViewById(R.id.vicon);
            holder.titleView = (TextView) view.findViewById(R.id.vtxt1);
            holder.subtitleView = (TextView) view.findViewById(R.id.vtxt2);
            holder.hiResView = (TextView) view.findViewById(R.id.vtxt3);
            holder.explicitView = (TextView) view.findViewById(R.id.vtxt4);

            view.setTag(holder);
        } else {
            holder = (AlbumViewHolder) view.getTag();
        }

        // Items must be Track instances; other DeviceModelBase types fail the cast.
        Track track = (Track) items.get(position);
        holder.titleView.setText(track.name);
        holder.subtitleView.setText(track.artistName);

        // Both branches set visibility and text, so a recycled row never keeps the previous
        // album's label; premium rows show the upper-cased HI_RES string.
        if (track.isPremium) {
            holder.hiResView.setVisibility(View.VISIBLE);
            holder.hiResView.setText(context.getResources().getString(R.string.HI_RES).toUpperCase());
        } else {
            holder.hiResView.setVisibility(View.GONE);
            holder.hiResView.setText("");
        }

        // A non-blank genre6 value is shown as is in the second label; a blank one hides it.
        if (StringUtils.isEmpty(track.genre6)) {
            holder.explicitView.setVisibility(View.GONE);
            holder.explicitView.setText("");
        } else {
            holder.explicitView.setVisibility(View.VISIBLE);
            holder.explicitView.setText(track.genre6);
        }

        String url = track.smallUrl;
        // The cover is requested on every bind, using the fragment passed to the constructor.
        loadImage(fragment, holder.cover, url);

        // A fresh listener per bind keeps the position right when the row is recycled for another
        // album.
        holder.root.setOnClickListener(new AlbumClickListener(this, position));
        return view;
    }
}
