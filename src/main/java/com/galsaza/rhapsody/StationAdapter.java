/*
 * Fills station rows from a list of RhapsodyArtistItem. Each row shows the item's image, name and
 * artists text, colours the name when the active device is playing that item, and wires a more
 * icon to the registered StationSelectListener. setItems replaces the list and triggers a redraw.
 * hideArtist and setMoreHidden only change how later rows are bound. Rows are recycled through a
 * StationViewHolder kept in each view's tag.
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
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import java.util.List;

public final class StationAdapter extends ArtworkBaseAdapter {
    private Fragment fragment;
    private boolean showArtist = true;
    private LayoutInflater inflater;
    /**
     * Using INVISIBLE rather than GONE keeps the more icon's space in the row.
     */
    private boolean hideMore = false;

    /**
     * Package-visible so that StationClickListener can reach the listener and the items when a
     * more icon is clicked.
     */
    StationSelectListener listener;
    List<RhapsodyArtistItem> items;

    public final View getView(int position, View convertView, ViewGroup parent) {
        StationViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rhapsody_station_item, null);
            holder = new StationViewHolder(this);
            holder.cover = (ImageView) convertView.findViewById(R.id.vimg);
            holder.title = (TextView) convertView.findViewById(R.id.tv_name);
            holder.artist = (TextView) convertView.findViewById(R.id.tv_artist);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.item_more);
            convertView.setTag(holder);
        } else {
            holder = (StationViewHolder) convertView.getTag();
        }
        
        if (showArtist) {
            holder.artist.setVisibility(View.VISIBLE);
        } else {
            holder.artist.setVisibility(View.GONE);
        }
        
        RhapsodyArtistItem item = items.get(position);
        String url = item.images.url;
        loadArtwork(fragment, url, holder.cover);
        holder.title.setText(item.name);
        // A station is matched to the player by comparing this id with the extra field of the
        // current RhapsodyMediaItem.
        String extra = item.id;
        boolean trackPlaying = false;
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        // Playing is true only when there is an active device and its source name contains the
        // checked literal. Its current track must also be a RhapsodyMediaItem whose extra equals
        // this id. In every other case the name uses the normal text colour.
        if (activeDevice != null) {
            PlayerStatus playerStatus = activeDevice.playerStatus;
            if (playerStatus.getSource().contains("Rhapsody") && playerStatus.currentTrack instanceof RhapsodyMediaItem) {
                RhapsodyMediaItem track = (RhapsodyMediaItem) playerStatus.currentTrack;
                if (track != null && track.extra.equals(extra)) {
                    trackPlaying = true;
                }
            }
        }
        
        if (trackPlaying) {
            holder.title.setTextColor(ThemeColors.activeColor);
            holder.artist.setTextColor(ThemeColors.subtextColor);
        } else {
            holder.title.setTextColor(ThemeColors.textColor);
            holder.artist.setTextColor(ThemeColors.subtextColor);
        }
        
        holder.artist.setText(item.artists);
        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.moreIcon.setOnClickListener(new StationClickListener(this, position));
        // The more-icon drawable is rebuilt and tinted on every bind, using a colour state list
        // made from the normal and secondary text colours.
        Drawable moreIconDrawable = DrawableUtils.copyDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
        DrawableCompat.setTintList(moreIconDrawable, DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.subtextColor));
        holder.moreIcon.setBackground(moreIconDrawable);
        holder.moreIcon.setVisibility(hideMore ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
    
    public StationAdapter(Fragment fragment) {
        inflater = LayoutInflater.from(WAApplication.instance);
        this.fragment = fragment;
    }
    
    /**
     * Affects only rows bound after this call, because no redraw is requested here.
     */
    public final void hideArtist() {
        this.showArtist = false;
    }
    
    public final void setListener(StationSelectListener listener) {
        this.listener = listener;
    }
    
    public final void setItems(List<RhapsodyArtistItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
    
    public final void setMoreHidden(boolean hideMore) {
        this.hideMore = hideMore;
    }
    
    public final int getCount() {
        return items == null ? 0 : items.size();
    }
    
    public final Object getItem(int position) {
        return super.getItem(position);
    }
    
    public final long getItemId(int position) {
        return super.getItemId(position);
    }
}
