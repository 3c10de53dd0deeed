/*
 * Binds a list of MediaItemBase search results to reusable list rows, in one of four display modes
 * chosen by setMode before rows are drawn. getView inflates a row, caches its child views in a
 * NiSearchHolder tag, then fills name, subtitle and image according to the mode. Modes 0 and 3
 * give the name the highlight color when the item matches the track reported by the application's
 * active device. Each bound row gets a fresh NiItemClickListener carrying its position, which
 * reports clicks to the listener set through setListener.
 */
package com.galsaza.listing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import config.ThemeColors;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.playlist2.ChannelItem;
import com.galsaza.model.playlist2.MediaItemBase;
import com.skin.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class NiSearchAdapter extends BaseListAdapter {
    NiAdapterCallback callback;
    /**
     * Read by NiItemClickListener when a row is clicked; while it is null, clicks are ignored.
     */
    OnNiItemClickListener listener;
    private Context context;
    private List<MediaItemBase> items;
    /**
     * Selects the branch in getView: 0, 1, 2 or 3; any other value binds only the image and the
     * click handler.
     */
    private int mode;

    /**
     * Starts with an empty list and mode 0, so getCount returns 0 until setItems is called.
     */
    public NiSearchAdapter(Context context) {
        this.items = new ArrayList();
        this.mode = 0;
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy; NiItemClickListener hands this same list to the
     * click listener.
     */
    public final List<MediaItemBase> getItems() {
        return this.items;
    }

    public final void setMode(int i) {
        this.mode = i;
    }

    public final void setListener(OnNiItemClickListener onNiItemClickListener) {
        this.listener = onNiItemClickListener;
    }

    public final void setCallback(NiAdapterCallback niAdapterCallback) {
        this.callback = niAdapterCallback;
    }

    /**
     * Keeps the given list itself, and rows reflect it once the list view redraws. Passing null
     * makes getCount return 0.
     */
    public final void setItems(List<MediaItemBase> list) {
        this.items = list;
    }

    @Override
    public final int getCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Returns the boxed position rather than the element; callers that need the MediaItemBase use
     * getItems().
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
        NiSearchHolder niSearchHolder;
        // On a row's first use, inflate it, look up its children once and keep them in the tag, so
        // recycled views skip findViewById.
        if (view == null) {
            niSearchHolder = new NiSearchHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_niheartradio_search_main, null);
            niSearchHolder.image = (ImageView) view.findViewById(R.id.vsong_img);
            niSearchHolder.duration = (TextView) view.findViewById(R.id.vsong_duration);
            niSearchHolder.moreButton = (Button) view.findViewById(R.id.vmore);
            niSearchHolder.singer = (TextView) view.findViewById(R.id.vsong_singername);
            niSearchHolder.name = (TextView) view.findViewById(R.id.vsong_name);
            niSearchHolder.root = view;
            view.setTag(niSearchHolder);
            ViewUtils.applyDefaults((ViewGroup) view);
        } else {
            niSearchHolder = (NiSearchHolder) view.getTag();
        }
        // The branches below reset visibility and colors on the holder because a recycled row can
        // still carry the state of the row it showed before.
        MediaItemBase mediaItemBase = this.items.get(i);
        if (this.mode == 0) {
            niSearchHolder.duration.setVisibility(View.GONE);
            niSearchHolder.image.setVisibility(View.VISIBLE);
            niSearchHolder.moreButton.setVisibility(View.GONE);
            niSearchHolder.name.setText(mediaItemBase.title);
            niSearchHolder.singer.setTextColor(ThemeColors.secondaryTextColor);
            // Channel items show their logoUrl on the second line; other items show title4.
            if (mediaItemBase instanceof ChannelItem) {
                niSearchHolder.singer.setText(((ChannelItem) mediaItemBase).logoUrl);
            } else {
                niSearchHolder.singer.setText(mediaItemBase.title4);
            }
            // Clears any compound drawables that a recycled name view may still hold.
            niSearchHolder.name.setCompoundDrawables(null, null, null, null);
            niSearchHolder.image.setImageResource(R.drawable.global_images);
            // The default color is set first so the name is not left highlighted when there is no
            // active device.
            niSearchHolder.name.setTextColor(ThemeColors.primaryTextColor);
            if (WAApplication.instance.activeDevice != null) {
                PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
                // Highlighted only when the playing track's title, album and artist exactly equal
                // the item's title, description and brand; the raw fields are compared, without
                // the <UNKNOWN> replacement that mode 3 applies.
                if (playerStatus.currentTrack.title.equals(mediaItemBase.title) && playerStatus.currentTrack.album.equals(mediaItemBase.description) && playerStatus.currentTrack.artist.equals(mediaItemBase.brand)) {
                    niSearchHolder.name.setTextColor(ThemeColors.highlightTextColor);
                } else {
                    niSearchHolder.name.setTextColor(ThemeColors.primaryTextColor);
                }
            }
        } else if (this.mode == 1) {
            // Mode 1 shows a plain title and title4 with the placeholder image, and applies no
            // now-playing highlight.
            niSearchHolder.image.setVisibility(View.VISIBLE);
            niSearchHolder.singer.setVisibility(View.VISIBLE);
            niSearchHolder.duration.setVisibility(View.GONE);
            niSearchHolder.moreButton.setVisibility(View.GONE);
            niSearchHolder.name.setText(mediaItemBase.title);
            niSearchHolder.singer.setText(mediaItemBase.title4);
            niSearchHolder.name.setCompoundDrawables(null, null, null, null);
            niSearchHolder.name.setTextColor(ThemeColors.primaryTextColor);
            niSearchHolder.image.setImageResource(R.drawable.global_images);
        } else if (this.mode == 2) {
            // Mode 2 neither resets the image resource nor highlights; the image comes only from
            // the loader call after the branches.
            niSearchHolder.image.setVisibility(View.VISIBLE);
            niSearchHolder.singer.setVisibility(View.VISIBLE);
            niSearchHolder.moreButton.setVisibility(View.GONE);
            // The null check lets this mode tolerate a layout that lacks the duration view.
            if (niSearchHolder.duration != null) {
                niSearchHolder.duration.setVisibility(View.GONE);
            }
            niSearchHolder.name.setText(mediaItemBase.title);
            niSearchHolder.name.setCompoundDrawables(null, null, null, null);
            niSearchHolder.name.setTextColor(ThemeColors.primaryTextColor);
            niSearchHolder.singer.setText(mediaItemBase.title4);
        } else if (this.mode == 3) {
            // Mode 3 requires every item to be a ChannelItem; the cast below throws
            // ClassCastException otherwise.
            niSearchHolder.image.setVisibility(View.VISIBLE);
            niSearchHolder.singer.setVisibility(View.VISIBLE);
            niSearchHolder.duration.setVisibility(View.GONE);
            niSearchHolder.moreButton.setVisibility(View.GONE);
            ChannelItem channelItem = (ChannelItem) mediaItemBase;
            niSearchHolder.name.setText(mediaItemBase.title);
            niSearchHolder.singer.setText(channelItem.logoUrl);
            niSearchHolder.name.setCompoundDrawables(null, null, null, null);
            niSearchHolder.image.setImageResource(R.drawable.global_images);
            // Without an active device the image and click handler are left unset.
            if (WAApplication.instance.activeDevice == null) {
                niSearchHolder.root.setOnClickListener(null);
                niSearchHolder.name.setTextColor(ThemeColors.primaryTextColor);
                return view;
            }
            PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
            String valueOf = playerStatus.currentTrack.artist;
            String valueOf2 = playerStatus.currentTrack.album;
            String valueOf3 = playerStatus.currentTrack.title;
            // Any track field whose upper-cased text contains <UNKNOWN> becomes empty before
            // matching, so a track with artist "<unknown>" matches an item whose brand is "".
            if (valueOf.toUpperCase().contains("<UNKNOWN>")) {
                valueOf = "";
            }
            if (valueOf2.toUpperCase().contains("<UNKNOWN>")) {
                valueOf2 = "";
            }
            if (valueOf3.toUpperCase().contains("<UNKNOWN>")) {
                valueOf3 = "";
            }
            // A null title, description or brand on the item fails equals and leaves the name in
            // the primary color.
            if (valueOf3.equals(mediaItemBase.title) && valueOf2.equals(mediaItemBase.description) && valueOf.equals(mediaItemBase.brand)) {
                niSearchHolder.name.setTextColor(ThemeColors.highlightTextColor);
            } else {
                niSearchHolder.name.setTextColor(ThemeColors.primaryTextColor);
            }
        }
        // Requests the cover image with center crop and fade-in, uses the placeholder drawable
        // both while loading and on error, and applies the SOURCE disk cache policy.
        ImageLoader.load(this.context, niSearchHolder.image, mediaItemBase.coverUrl, ImageRequestBuilder.forLoader(ImageLoader.defaultLoader).centerCrop().fadeIn().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build());
        // A new listener on each bind ties the click to the position this view shows now, not the
        // one it was created for.
        niSearchHolder.root.setOnClickListener(new NiItemClickListener(this, i));
        return view;
    }
}
