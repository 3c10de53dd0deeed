/*
 * Lists tracks as numbered titles with durations and a more icon, colouring the title when
 * isRhapsodyPlaying reports the track's key. Two lists are kept: tracks supplies the rows, and an
 * optional highlighted list set by setHighlighted changes how each row is numbered. Both setters
 * trigger a redraw. Clicks on the more icon reach the inherited pageListener through
 * TrackListClickListener.
 */
package com.galsaza.rhapsody;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.TimeUtils;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

public final class TrackListAdapter extends RhapsodySelectableAdapter {
    private LayoutInflater inflater;
    /**
     * When non-empty, row numbers come from positions in this list instead of row positions.
     */
    private List<Track> highlighted;

    List<Track> tracks;

    public final View getView(int position, View convertView, ViewGroup parent) {
        TrackListViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rhapsody_tracks_item1, null);
            holder = new TrackListViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.tv_name);
            holder.duration = (TextView) convertView.findViewById(R.id.tv_duration);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.item_more);
            convertView.setTag(holder);
        } else {
            holder = (TrackListViewHolder) convertView.getTag();
        }

        Track track = tracks.get(position);
        // With no highlighted list the number is simply position + 1, so row 0 reads 1. followed
        // by its title.
        if (highlighted == null || highlighted.size() <= 0) {
            holder.title.setText(position + 1 + "." + track.title);
        } else {
            // number the track by its place in the highlighted list when it is found there
            int index;
            // The shown number is one more than the index of the first highlighted track with an
            // equal key; if none matches, it falls back to the row position. For example, if this
            // row's key sits at index 4 of highlighted, row 0 is shown as 5.
            if (tracks != null && tracks.size() != 0) {
                index = position;
                if (highlighted != null && highlighted.size() != 0) {
                    Track current = tracks.get(position);

                    for (int i = 0; i < highlighted.size(); ++i) {
                        if (highlighted.get(i).key.equals(current.key)) {
                            index = i;
                            break;
                        }
                    }
                }
            } else {
                index = 0;
            }

            holder.title.setText(index + 1 + "." + track.title);
        }

        if (isRhapsodyPlaying(track.key)) {
            holder.title.setTextColor(ThemeColors.activeColor);
        } else {
            holder.title.setTextColor(ThemeColors.textColor);
        }

        Drawable moreIconDrawable = DrawableUtils.copyDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
        DrawableCompat.setTintList(moreIconDrawable, DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.subtextColor));
        holder.moreIcon.setBackground(moreIconDrawable);
        holder.duration.setText(TimeUtils.formatMinutesSeconds(track.duration));
        holder.duration.setTextColor(ThemeColors.subtextColor);
        holder.moreIcon.setOnClickListener(new TrackListClickListener(this, position));
        // A true inherited enabled flag hides the more icon while keeping its space in the row.
        holder.moreIcon.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    public TrackListAdapter() {
        inflater = LayoutInflater.from(WAApplication.instance);
    }

    public final void setTracks(List<Track> tracks) {
        this.tracks = tracks;
        notifyDataSetChanged();
    }

    /**
     * Passing null or an empty list returns the rows to plain position numbering.
     */
    public final void setHighlighted(List<Track> tracks) {
        this.highlighted = tracks;
        notifyDataSetChanged();
    }

    public final int getCount() {
        return tracks == null ? 0 : tracks.size();
    }

    public final Object getItem(int position) {
        return super.getItem(position);
    }

    public final long getItemId(int position) {
        return super.getItemId(position);
    }
}
