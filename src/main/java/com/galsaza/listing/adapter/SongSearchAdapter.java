/*
 * Binds a list of QingtingItem audio results to rows. Each row shows a two-line title, a category
 * line, a formatted duration and one shared cover image set with setImageUrl. getView inflates the
 * row views and caches them in a SongSearchHolder tag, then rebinds every field on each call. Row
 * clicks go to positionListener through PositionClickListener, and more-button clicks go to
 * moreListener through MoreClickListener, with fresh listeners on each bind. The title is
 * highlighted when it matches the track reported by the active device.
 */
package com.galsaza.listing.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import config.ThemeColors;

import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.o.QingtingAudio;
import com.galsaza.model.o.QingtingItem;
import com.skin.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.ModelUtil;

public final class SongSearchAdapter extends BaseListAdapter {
    /**
     * Read by MoreClickListener; while it is null, more-button clicks are ignored.
     */
    OnMoreClickListener moreListener;

    /**
     * Read by PositionClickListener; while it is null, row clicks are ignored.
     */
    OnPositionClickListener positionListener;
    private Context context;
    private List<QingtingItem> songs;
    /**
     * A single image URL loaded into every row, not a per-item cover.
     */
    private String imageUrl;
    private String query;

    /**
     * The empty list and empty URL defaults let getCount return 0 before any data arrives.
     */
    public SongSearchAdapter(Context context) {
        this.songs = new ArrayList();
        this.imageUrl = "";
        this.query = "";
        this.context = context;
    }

    public final List<QingtingItem> getSongs() {
        return this.songs;
    }

    public final void setPositionListener(OnPositionClickListener onPositionClickListener) {
        this.positionListener = onPositionClickListener;
    }

    public final void setMoreListener(OnMoreClickListener onMoreClickListener) {
        this.moreListener = onMoreClickListener;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    /**
     * Elements must be QingtingAudio instances, because getView casts each one.
     */
    public final void setSongs(List<QingtingItem> list) {
        this.songs = list;
    }

    public final void setQuery(String str) {
        this.query = str;
    }

    @Override
    public final int getCount() {
        if (this.songs == null) {
            return 0;
        }
        return this.songs.size();
    }

    /**
     * Returns the boxed position; use getSongs to reach the element.
     */
    @Override
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        SongSearchHolder songSearchHolder;
        if (view == null) {
            songSearchHolder = new SongSearchHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_msc_search_ttpod, null);
            songSearchHolder.image = (ImageView) view.findViewById(R.id.vsong_img);
            songSearchHolder.duration = (TextView) view.findViewById(R.id.vsong_duration);
            songSearchHolder.moreButton = (Button) view.findViewById(R.id.vmore);
            songSearchHolder.singer = (TextView) view.findViewById(R.id.vsong_singername);
            songSearchHolder.name = (TextView) view.findViewById(R.id.vsong_name);
            songSearchHolder.root = view;
            view.setTag(songSearchHolder);
            ViewUtils.applyDefaults((ViewGroup) view);
        } else {
            songSearchHolder = (SongSearchHolder) view.getTag();
        }
        // The cast throws ClassCastException for any QingtingItem that is not a QingtingAudio.
        QingtingAudio qingtingAudio = (QingtingAudio) this.songs.get(i);
        songSearchHolder.image.setVisibility(View.VISIBLE);
        songSearchHolder.name.setText(qingtingAudio.title);
        // Multi-line with a cap of two lines, so a long title wraps instead of being cut to one
        // line.
        songSearchHolder.name.setSingleLine(false);
        songSearchHolder.name.setMaxLines(2);
        songSearchHolder.singer.setText(qingtingAudio.category);
        songSearchHolder.singer.setTextColor(ThemeColors.secondaryTextColor);
        songSearchHolder.duration.setTextColor(ThemeColors.secondaryTextColor);
        songSearchHolder.moreButton.setVisibility(View.GONE);
        // The placeholder is set before the load, so a recycled row does not keep showing the
        // previous row's image.
        songSearchHolder.image.setImageResource(R.drawable.global_images);
        ImageLoader.load(this.context, songSearchHolder.image, this.imageUrl, ImageRequestBuilder.forLoader(ImageLoader.defaultLoader).centerCrop().fadeIn().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build());
        // The null check allows a layout without a duration view; toTimeString formats the item's
        // stored duration.
        if (songSearchHolder.duration != null) {
            songSearchHolder.duration.setText(ModelUtil.toTimeString(qingtingAudio.duration));
        }
        songSearchHolder.moreButton.setEnabled(true);
        // The more icon is wrapped and tinted with the theme's primary and secondary text colors
        // on every bind.
        Drawable wrap = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
        DrawableCompat.setTintList(wrap, DrawableUtils.colorStateList(ThemeColors.primaryTextColor, ThemeColors.secondaryTextColor));
        songSearchHolder.moreButton.setBackground(wrap);
        // New listeners on each bind make a recycled row report its current position i.
        songSearchHolder.moreButton.setOnClickListener(new MoreClickListener(this, i));
        songSearchHolder.root.setOnClickListener(new PositionClickListener(this, i));
        // The default color is set first, so without an active device a recycled title never keeps
        // the highlight color.
        songSearchHolder.name.setTextColor(ThemeColors.primaryTextColor);
        // Highlight the entry that matches the track now playing on the device.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
            String valueOf = playerStatus.currentTrack.artist;
            String valueOf2 = playerStatus.currentTrack.album;
            String valueOf3 = playerStatus.currentTrack.title;
            // A field containing <UNKNOWN> in any letter case becomes empty, so an album of
            // "<Unknown>" matches an item with an empty description.
            if (valueOf.toUpperCase().contains("<UNKNOWN>")) {
                valueOf = "";
            }
            if (valueOf2.toUpperCase().contains("<UNKNOWN>")) {
                valueOf2 = "";
            }
            if (valueOf3.toUpperCase().contains("<UNKNOWN>")) {
                valueOf3 = "";
            }
            // A highlight needs all three matches: track title to item title, album to description
            // and artist to brand; a null item field fails equals.
            if (valueOf3.equals(qingtingAudio.title) && valueOf2.equals(qingtingAudio.description) && valueOf.equals(qingtingAudio.brand)) {
                songSearchHolder.name.setTextColor(ThemeColors.highlightTextColor);
            } else {
                songSearchHolder.name.setTextColor(ThemeColors.primaryTextColor);
            }
        }
        return view;
    }
}
