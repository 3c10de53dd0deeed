/*
 * Shows artist search results, each item a SongSummary, as rows with an image, a name and an album
 * count line. getView reuses rows through an ArtistViewHolder on the view tag. It also attaches an
 * ArtistClickListener, so a tap reaches the callback from setArtistClickListener with the row
 * position.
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
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class QobuzSearchArtistAdapter extends ArtworkAdapter {

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();
    private Fragment fragment = null;

    public QobuzSearchArtistAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Consulted at tap time by ArtistClickListener; null leaves taps without effect.
     */
    OnArtistClickListener artistClickListener;

    public final void setArtistClickListener(OnArtistClickListener onArtistClickListener) {
        artistClickListener = onArtistClickListener;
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
        ArtistViewHolder holder = null;

        if (view == null) {
            holder = new ArtistViewHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_search_artist, null);
            holder.root = view;
            holder.cover = (ImageView) view.findViewById(R.id.vicon);
            holder.nameView = (TextView) view.findViewById(R.id.vtxt1);
            holder.albumCountView = (TextView) view.findViewById(R.id.vtxt2);

            view.setTag(holder);
        } else {
            holder = (ArtistViewHolder) view.getTag();
        }

        // The cast requires SongSummary items.
        SongSummary summary = (SongSummary) items.get(position);
        holder.nameView.setText(summary.artistName);

        String albumCountStr = summary.trackNumber;
        // A blank count is treated as zero, and any other value must be a decimal integer or
        // parseInt throws. Counts of 0 or 1 take the lowercased album string and larger counts the
        // lowercased Albums string; for example "3" gives 3, a space, then the plural word.
        int albumCount = (StringUtils.isEmpty(albumCountStr)) ? 0 : Integer.parseInt(albumCountStr);
        String text = albumCount + " " + ((albumCount <= 1) ?
                context.getResources().getString(R.string.album).toLowerCase() :
                context.getResources().getString(R.string.Albums).toLowerCase());
        holder.albumCountView.setText(text);

        String url = summary.source;
        loadImage(fragment, holder.cover, url);

        // Re-attached on each bind so a recycled row reports its current position.
        holder.root.setOnClickListener(new ArtistClickListener(this, position));
        return view;
    }
}
