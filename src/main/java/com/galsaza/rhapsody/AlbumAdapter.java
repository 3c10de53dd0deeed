/*
 * Backs a list of album rows built from Track objects: setAlbums stores the list and asks attached
 * views to redraw, getCount reports how many rows exist, and getView inflates or reuses a row
 * before filling its cover, title and subtitle. The title takes the active colour when the
 * inherited isRhapsodyPlaying reports the track's key as playing. A recycled row carries its
 * AlbumViewHolder in its tag, so a view is inflated only when the list offers no convertView.
 * Cover art goes through the inherited loadArtwork together with the owning fragment.
 */
package com.galsaza.rhapsody;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

public final class AlbumAdapter extends RhapsodySelectableAdapter {
    private List<Track> albums;
    private Fragment fragment;
    private int limit = -1;
    private LayoutInflater inflater;
    
    public AlbumAdapter(Fragment fragment) {
        this.inflater = LayoutInflater.from(WAApplication.instance);
        this.fragment = fragment;
    }
    
    public final List<Track> getAlbums() {
        return albums;
    }
    
    public final void setAlbums(List<Track> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }
    
    /**
     * A null list gives 0 rows. A positive limit caps the size: limit 3 with 10 albums gives 3
     * rows, and limit 3 with 2 albums gives 2. Otherwise the full size is used.
     */
    public final int getCount() {
        int count = 0;
        if (limit > 0) {
            if (albums != null) {
                count = albums.size() > limit ? limit : albums.size();
            }
        } else if (albums != null) {
            count = albums.size();
        }
        
        return count;
    }
    
    public final Object getItem(int position) {
        return super.getItem(position);
    }
    
    public final long getItemId(int position) {
        return super.getItemId(position);
    }
    
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        AlbumViewHolder holder;
        // Only a fresh view needs its child views looked up. The holder is stored as the tag so
        // later reuses skip findViewById.
        if (convertView == null) {
            view = inflater.inflate(R.layout.rhapsody_search_item2, null);
            holder = new AlbumViewHolder(this);
            holder.cover = (ImageView) view.findViewById(R.id.vimg);
            holder.title = (TextView) view.findViewById(R.id.vtxt1);
            holder.subtitle = (TextView) view.findViewById(R.id.vtxt2);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AlbumViewHolder) convertView.getTag();
        }
        
        Track track = this.albums.get(position);
        // The album id is the only part of the artwork address that varies, so every track on the
        // same album shares one cover image.
        String albumUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", new Object[]{track.album.id});
        loadArtwork(fragment, albumUrl, holder.cover);
        holder.title.setText(track.title);
        if (isRhapsodyPlaying(track.key)) {
            holder.title.setTextColor(ThemeColors.activeColor);
            holder.subtitle.setTextColor(ThemeColors.subtextColor);
        } else {
            holder.title.setTextColor(ThemeColors.textColor);
            holder.subtitle.setTextColor(ThemeColors.subtextColor);
        }
        
        // The artist may be null; the subtitle text is cleared when none is present.
        if (track.artist != null) {
            holder.subtitle.setText(track.artist.name);
        } else {
            holder.subtitle.setText("");
        }
        
        return view;
    }
}
