/*
 * Builds numbered track rows with cover art, title, artist and album names, and a more icon. A
 * click on that icon hands the position and the track list to the inherited pageListener.
 * setTracks replaces the list and triggers a redraw, while limitToThree caps the row count at
 * three. A row's number and title take the active colour when isRhapsodyPlaying reports its key as
 * playing. Rows are recycled through a TrackViewHolder stored as each view's tag.
 */
package com.galsaza.rhapsody;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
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
import com.galsaza.model.rhapsody.Track;

import java.util.List;

public final class TrackAdapter extends RhapsodySelectableAdapter {
    private Fragment fragment;
    /**
     * -1 leaves the list uncapped. limitToThree sets it to 3.
     */
    private int limit = -1;
    private LayoutInflater inflater;

    List<Track> tracks;

    public TrackAdapter(Fragment fragment) {
        inflater = LayoutInflater.from(WAApplication.instance);
        this.fragment = fragment;
    }

    /**
     * Requests no redraw by itself. The cap shows on the next notifyDataSetChanged, such as the
     * one in setTracks.
     */
    public final void limitToThree() {
        this.limit = 3;
    }
    
    public final void setTracks(List<Track> tracks) {
        this.tracks = tracks;
        notifyDataSetChanged();
    }
    
    /**
     * A positive limit caps the count: with limit 3, five tracks give 3 rows and two tracks give
     * 2. With no cap the full size is used, and a null list gives 0.
     */
    public final int getCount() {
        int count = 0;
        if (limit > 0) {
            if (tracks != null) {
                count = tracks.size() > limit ? limit : tracks.size();
            }
        } else if (tracks != null) {
            count = tracks.size();
        }
        
        return count;
    }
    
    public final Object getItem(int position) {
        return super.getItem(position);
    }
    
    public final long getItemId(int position) {
        return super.getItemId(position);
    }
    
    public final View getView(final int position, View convertView, ViewGroup parent) {
        TrackViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rhapsody_tracks_item, null);
            holder = new TrackViewHolder(this);
            holder.cover = (ImageView) convertView.findViewById(R.id.vimg);
            holder.number = (TextView) convertView.findViewById(R.id.tv_num);
            holder.title = (TextView) convertView.findViewById(R.id.tv_name);
            holder.artistName = (TextView) convertView.findViewById(R.id.tv_artist_name);
            holder.albumName = (TextView) convertView.findViewById(R.id.tv_album_name);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.item_more);
            convertView.setTag(holder);
        } else {
            holder = (TrackViewHolder) convertView.getTag();
        }
        
        Track track = this.tracks.get(position);
        // Artwork is keyed by album id, so tracks from the same album share one image address.
        String albumUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", new Object[]{track.album.id});
        loadArtwork(fragment, albumUrl, holder.cover);
        // Numbers start at 1: the int sum is computed before the string join, so position 0 shows
        // 1. rather than 01.
        holder.number.setText(position + 1 + ".");
        holder.title.setText(track.title);
        if (isRhapsodyPlaying(track.key)) {
            holder.number.setTextColor(ThemeColors.activeColor);
            holder.title.setTextColor(ThemeColors.activeColor);
            holder.artistName.setTextColor(ThemeColors.subtextColor);
            holder.albumName.setTextColor(ThemeColors.subtextColor);
        } else {
            holder.number.setTextColor(ThemeColors.textColor);
            holder.title.setTextColor(ThemeColors.textColor);
            holder.artistName.setTextColor(ThemeColors.subtextColor);
            holder.albumName.setTextColor(ThemeColors.subtextColor);
        }
        
        // Both artist and album must be non-null here, because their fields are read directly.
        holder.artistName.setText(track.artist.name);
        holder.albumName.setText(track.album.title);
        Drawable moreIconDrawable = DrawableUtils.copyDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
        DrawableCompat.setTintList(moreIconDrawable, DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.subtextColor));
        holder.moreIcon.setBackground(moreIconDrawable);
        holder.moreIcon.setOnClickListener(new TrackClickListener(this, position));
        // When the inherited enabled flag is true the more icon is hidden, keeping its space; when
        // false it is shown.
        holder.moreIcon.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
