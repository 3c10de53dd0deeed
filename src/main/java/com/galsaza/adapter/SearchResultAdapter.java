/*
 * Shows AlbumInfo search results in one of two forms chosen by displayMode: 0 lists songs with
 * title, artist-album, duration and a high-quality mark, and 1 lists albums with cover art and a
 * disabled menu button. Rows are recycled through a SearchViewHolder stored as the view's tag, so
 * every field that can differ is set again on each bind. Taps on a row go through SongClickHandler
 * and taps on the menu button through SongMenuClickHandler, both reading the listeners this
 * adapter holds.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.skin.ViewUtils;

import org.teleal.cling.model.ModelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示搜索到的歌曲列表
 */
public final class SearchResultAdapter extends AbstractListAdapter {

    /**
     * Starts in song mode with an empty list.
     */
    public SearchResultAdapter(final Context context) {
        super();
        songs = new ArrayList<AlbumInfo>();
        displayMode = 0;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return songs.size();
    }

    public final List<AlbumInfo> getSongs() {
        return songs;
    }

    /**
     * Returns the position, not the AlbumInfo; the data is reached through getSongs().
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        SearchViewHolder holder;
        // A row is inflated only when none is recycled, so scaleLayout runs once per inflated row
        // and recycled rows are not scaled again.
        if (convertView == null) {
            holder = new SearchViewHolder(this);
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_msc_search_ttpod, null);
            holder.icon = (ImageView) itemView.findViewById(R.id.vsong_img);
            holder.moreButton = (Button) itemView.findViewById(R.id.vmore);
            holder.singerText = (TextView) itemView.findViewById(R.id.vsong_singername);
            holder.nameText = (TextView) itemView.findViewById(R.id.vsong_name);
            holder.durationText = (TextView) itemView.findViewById(R.id.vsong_duration);
            holder.rootView = itemView;
            itemView.setTag(holder);
            ViewUtils.scaleLayout((ViewGroup) itemView);
            convertView = itemView;
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        AlbumInfo song = songs.get(position);

        // Any displayMode other than 0 or 1 keeps the recycled row's earlier content and only
        // rebinds the row click handler.
        if (displayMode == 0) {
            // Display song
            holder.icon.setVisibility(ImageView.GONE);

            holder.nameText.setText(song.title);
            holder.singerText.setText(song.artist + "-" + song.album);

            Drawable dr = null;
            if (holder.nameText != null) {
                // A sampleRate of 128 or more gets the HQ mark; for example 320 shows it and 96
                // clears it.
                if (song.sampleRate >= 128) {
                    dr = context.getResources().getDrawable(R.drawable.icon_music_hq);
                } else {
                    dr = null;
                }
            }

            if (dr != null) {
                // setCompoundDrawables draws nothing without bounds, so the drawable is first
                // sized to its minimum width and height.
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                holder.nameText.setCompoundDrawables(null, null, dr, null);
            } else {
                // Cleared explicitly so a recycled row does not keep the mark from an earlier
                // song.
                holder.nameText.setCompoundDrawables(null, null, null, null);
            }

            if (holder.durationText != null) {
                // duration is in milliseconds; for example 245000 becomes 245 seconds before
                // formatting.
                holder.durationText.setText(ModelUtil.toTimeString(song.duration / 1000L));
            }
            holder.moreButton.setEnabled(true);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);
            // A new handler captures this position on every bind, so a recycled button reports its
            // current row.
            holder.moreButton.setOnClickListener(new SongMenuClickHandler(this, position));

            // A song counts as now playing only when title, album and artist all equal the active
            // device's current track, whose fields must be non-null. White is set in both other
            // cases so a recycled row drops an earlier highlight.
            if (WAApplication.instance.activeDevice != null) {
                PlayerStatus mPlayerStatus2 = WAApplication.instance.activeDevice.playerStatus;
                int m = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
                if (mPlayerStatus2.currentTrack.title.equals(song.title)
                        && mPlayerStatus2.currentTrack.album.equals(song.album)
                        && mPlayerStatus2.currentTrack.artist.equals(song.artist)) {
                    holder.nameText.setTextColor(m);
                } else {
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else if (displayMode == 1) { // Display album
            holder.icon.setVisibility(ImageView.VISIBLE);

            holder.nameText.setText(song.album);
            // Album rows clear the HQ mark and set white text, undoing anything a reused song row
            // carried.
            holder.nameText.setCompoundDrawables(null, null, null, null);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
            holder.singerText.setText(song.artist + " " + song.publishTime);

            if (holder.durationText != null) {
                holder.durationText.setText("");
            }

            Resources res = WAApplication.instance.getResources();
            // Art is requested as a square px60 bitmap, with the placeholder shown while loading
            // and on error, using ImageDiskCachePolicy.SOURCE for disk caching.
            int size = res.getDimensionPixelSize(R.dimen.px60);
            ImageSize mCusSize = new ImageSize(size, size);
            ImageRequestBuilder builder = ImageRequestBuilder
                    .from(ImageLoader.defaultOptions)
                    .asBitmap()
                    .crossFade()
                    .placeholder(Integer.valueOf(R.drawable.global_images))
                    .error(Integer.valueOf(R.drawable.global_images))
                    .diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                    .size(mCusSize).build();
            ImageLoader.load(context, holder.icon, song.albumArtUri, builder);
            holder.moreButton.setEnabled(false);
            holder.moreButton.setBackgroundResource(R.drawable.select_icon_menu_local_more);
        }

        // Set in every mode and rebuilt on each bind, so the click reports this row's position.
        holder.rootView.setOnClickListener(new SongClickHandler(this, position));
        return convertView;
    }

    public final void setDisplayMode(final int displayMode) {
        this.displayMode = displayMode;
    }

    public final void setItemClickListener(final SongClickListener listener) {
        itemClickListener = listener;
    }

    public final void setItemMenuListener(final SongMenuListener listener) {
        itemMenuListener = listener;
    }

    /**
     * Only swaps the reference; no change notification is sent here.
     */
    public final void setSongs(final List<AlbumInfo> songs) {
        this.songs = songs;
    }

    /**
     * 0 shows songs and 1 shows albums.
     */
    int displayMode;

    /**
     * Read at click time by the handlers, so listeners set after binding still take effect.
     */
    SongClickListener itemClickListener;
    SongMenuListener itemMenuListener;

    Context context;
    List<AlbumInfo> songs;
}
