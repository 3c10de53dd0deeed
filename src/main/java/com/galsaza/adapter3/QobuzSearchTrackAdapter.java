/*
 * Binds track search results to rows holding a cover, two title lines, an availability label, a
 * hi-res label and an album title. A ListItemHolder kept as the view tag lets recycled rows skip
 * view lookups. Each bind reads the application-wide active device to colour the first text line.
 * It also attaches two click handlers built from this adapter and the row position.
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
import com.galsaza.model.data.search.SearchTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists track search results as SearchTrack items. The row whose title matches the active
 * device's current track is coloured.
 */
public final class QobuzSearchTrackAdapter extends ArtworkAdapter {

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();
    private Fragment fragment = null;

    public QobuzSearchTrackAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Both callback fields start null until their setters run.
     */
    PrimaryClickCallback rowClickListener;

    public final void setRowClickListener(PrimaryClickCallback onRowClickListener) {
        rowClickListener = onRowClickListener;
    }

    SecondaryClickCallback moreClickListener;

    public final void setMoreClickListener(SecondaryClickCallback onMoreClickListener) {
        moreClickListener = onMoreClickListener;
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
        // A null view means a new row is inflated and its views looked up once; a non-null one
        // must be a row from this adapter carrying a ListItemHolder tag.
        ListItemHolder holder = null;

        if (view == null) {
            holder = new ListItemHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_search_tracks, null);
            holder.itemView = view;
            holder.icon = (ImageView) view.findViewById(R.id.vicon);
            holder.numberText = (TextView) view.findViewById(R.id.vtxt1);
            holder.titleText = (TextView) view.findViewById(R.id.vtxt2);
            holder.descriptionText = (TextView) view.findViewById(R.id.vtxt3);
            holder.infoText1 = (TextView) view.findViewById(R.id.vtxt4);
            holder.infoText2 = (TextView) view.findViewById(R.id.vtxt5);
            holder.badge = (ImageView) view.findViewById(R.id.vmore);

            view.setTag(holder);
        } else {
            holder = (ListItemHolder) view.getTag();
        }

        // Items must be SearchTrack instances; the track title fills numberText and the performer
        // name fills titleText.
        SearchTrack track = (SearchTrack) items.get(position);
        holder.numberText.setText(track.title);
        holder.titleText.setText(track.performerName);

        // The first matching case wins. Not streamable shows the unavailale text. Otherwise not
        // isTop shows the extract text. Only when both are true is the label hidden.
        if (!track.streamable) {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(context.getResources().getString(R.string.unavailale));
        } else if (!track.isTop) {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(context.getResources().getString(R.string.extract));
        } else {
            holder.descriptionText.setVisibility(View.GONE);
            holder.descriptionText.setText("");
        }

        // Both branches set visibility and text, so a recycled row drops the label of the track it
        // showed before; visible rows show the upper-cased HI_RES string.
        if (track.isVisible) {
            holder.infoText1.setVisibility(View.VISIBLE);
            holder.infoText1.setText(context.getResources().getString(R.string.HI_RES).toUpperCase());
        } else {
            holder.infoText1.setVisibility(View.GONE);
            holder.infoText1.setText("");
        }

        holder.infoText2.setText(track.albumTitle);

        String url = track.imageSmall;
        // Requested on every bind, using the constructor's fragment.
        loadImage(fragment, holder.icon, url);

        // Highlight the row matching the track playing on the active device
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            // Every branch sets a colour because a recycled row may still carry the highlight of
            // its earlier track.
            int color = context.getResources().getColor(R.color.song_title_fg);
            // Titles are compared after trimming both sides, and the match is case-sensitive: for
            // example "Song " matches " Song" but not "song".
            if (status.currentTrack.title.trim().equals(track.title.trim())) {
                holder.numberText.setTextColor(color);
            } else {
                holder.numberText.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.numberText.setTextColor(context.getResources().getColor(R.color.white));
        }

        // New handlers on each bind, so both carry this row's current position after recycling.
        holder.badge.setOnClickListener(new PrimaryItemClickListener(this, position));
        holder.itemView.setOnClickListener(new SecondaryItemClickListener(this, position));
        return view;
    }
}
