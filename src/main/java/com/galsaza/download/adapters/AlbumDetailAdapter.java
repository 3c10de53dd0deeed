/*
 * Binds a list of AlbumInfo tracks to rows showing title, artist and album art. Inflated rows are
 * reused through an AlbumViewHolder kept in each row's tag. Callers supply the list with setSongs,
 * show or hide the per-row delete buttons with setEditable, and register listeners. Each bind
 * attaches a new PositionClickListener and SongClickListener that carry the row's position back to
 * those listeners. The title of the track matching the active device's current track is drawn in a
 * highlight colour.
 */
package com.galsaza.download.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.AbstractListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;

import java.util.ArrayList;
import java.util.List;

public final class AlbumDetailAdapter extends AbstractListAdapter {
    private Context context = null;
    /**
     * Shared with SongClickListener, which reads the tapped song from it at click time; setSongs
     * replaces this reference and does not copy the list.
     */
    List<AlbumInfo> songs = new ArrayList<>();
    /**
     * Read only in getView, so a change shows up only once rows are bound again.
     */
    private boolean editable = false;
    /**
     * Read by SongClickListener on each tap; while it is null, delete taps do nothing.
     */
    OnSongActionListener actionListener = null;
    /**
     * Read by PositionClickListener on each tap; while it is null, row taps do nothing.
     */
    OnPositionClickListener clickListener = null;

    public AlbumDetailAdapter(Context context) {
        this.context = context;
    }

    public final List<AlbumInfo> getSongs() {
        return this.songs;
    }

    public final void setActionListener(OnSongActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public final void setClickListener(OnPositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setSongs(List<AlbumInfo> songs) {
        this.songs = songs;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty here instead of throwing.
        if (this.songs == null) {
            return 0;
        }
        return this.songs.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the AlbumInfo; the track itself is reached through
        // getSongs.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        // Inflation and view lookups run only for a new row; a recycled row already carries its
        // holder in the tag.
        if (convertView == null) {
            holder = new AlbumViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_dowload_finished_albumdetails, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.vitem21);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.vitem22);
            holder.deleteButton = (Button) convertView.findViewById(R.id.vbtndel);
            holder.iconView = (ImageView) convertView.findViewById(R.id.vicon);
            holder.rootView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        AlbumInfo track = this.songs.get(position);
        holder.titleView.setText(track.title);
        holder.subtitleView.setText(track.artist);
        // Album art is requested as a square whose side is the px60 dimension. The same drawable
        // serves as placeholder and error image, and the result is cached in memory and on disk.
        int length = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
        ImageSize size = new ImageSize(length, length);
        ImageRequest imageRequest = ImageRequest.from(ImageLoader.defaultConfig).cacheInMemory().cacheOnDisk().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).override(size).build();
        ImageLoader.displayImage(this.context, holder.iconView, track.albumArtUri, imageRequest);
        // When the adapter is not editable, the button is made INVISIBLE, so it keeps its layout
        // space, and its earlier listener is left attached.
        if (this.editable) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new SongClickListener(this, position));
        } else {
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }
        // A new listener is created on every bind, so a recycled row reports its current position
        // rather than the one it first held.
        holder.rootView.setOnClickListener(new PositionClickListener(this, position));
        // Reset to white first, because a recycled row may still carry the highlight colour and
        // the block below is skipped when there is no active device.
        holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
        if (WAApplication.instance.activeDevice != null) {
            // A match needs title, album and artist all equal, compared case-sensitively.
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            // Highlight the track that is currently playing on the active device
            if (status.currentTrack.title.equals(track.title) && status.currentTrack.album.equals(track.album) && status.currentTrack.artist.equals(track.artist)) {
                holder.titleView.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
            } else {
                holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            }
        }
        return convertView;
    }
}
