/*
 * Lists QingtingItem stations with a title, subtitle, small thumbnail and a preset button. getView
 * caches the row views in a StationHolder tag and shows or hides the preset button according to
 * RuntimeConfig.presetLocked and setHidePreset. It gives the title the highlight color when the
 * row matches the active device's current track. Clicking the preset button hands the bound
 * station to the public listener through StationClickListener.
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

import config.RuntimeConfig;
import config.ThemeColors;

import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.o.QingtingItem;

import java.util.ArrayList;
import java.util.List;

public final class StationAdapter extends BaseListAdapter {
    /**
     * Public, and read by StationClickListener on each preset click; while it is null, those
     * clicks do nothing.
     */
    public OnStationPresetListener listener;
    private Context context = null;
    private List<QingtingItem> stations = new ArrayList();
    /**
     * When true, the preset button is hidden on every row regardless of
     * RuntimeConfig.presetLocked.
     */
    private boolean hidePreset = false;

    public StationAdapter(Context context) {
        this.context = context;
    }

    public final List<QingtingItem> getStations() {
        return this.stations;
    }

    /**
     * Null is allowed and makes getCount return 0; the list is kept as given.
     */
    public final void setStations(List<QingtingItem> list) {
        this.stations = list;
    }

    public final void setHidePreset(boolean hidePreset) {
        this.hidePreset = hidePreset;
    }

    @Override
    public final int getCount() {
        if (this.stations == null) {
            return 0;
        }
        return this.stations.size();
    }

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
        StationHolder tag;
        if (view == null) {
            tag = new StationHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_qingting_station_detail, null);
            tag.icon = (ImageView) view.findViewById(R.id.vicon);
            tag.title = (TextView) view.findViewById(R.id.vtitle);
            tag.description = (TextView) view.findViewById(R.id.vdescription);
            tag.presetButton = (Button) view.findViewById(R.id.vpreset);
            view.setTag(tag);
        } else {
            tag = (StationHolder) view.getTag();
        }
        QingtingItem qingtingItem = this.stations.get(i);
        tag.title.setText(qingtingItem.title);
        tag.description.setText(qingtingItem.subtitle);
        tag.icon.setImageResource(R.drawable.global_images);
        // The thumbnail URL is read from the item's extras under the key small_thumb; the
        // placeholder drawable shows while loading and on error.
        ImageLoader.load(this.context, tag.icon, qingtingItem.extras.get("small_thumb"), ImageRequestBuilder.forLoader(ImageLoader.defaultLoader).centerCrop().fadeIn().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build());
        Drawable wrap = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_msc_preset));
        DrawableCompat.setTintList(wrap, DrawableUtils.colorStateList(ThemeColors.primaryTextColor, ThemeColors.secondaryTextColor));
        tag.presetButton.setBackground(wrap);
        // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the same
        // whether or not presets are allowed.
        if (RuntimeConfig.presetLocked || this.hidePreset) {
            tag.presetButton.setVisibility(View.INVISIBLE);
        } else {
            tag.presetButton.setVisibility(View.VISIBLE);
        }
        // Highlight the entry that matches the track now playing on the device.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
            String valueOf = playerStatus.currentTrack.artist;
            String valueOf2 = playerStatus.currentTrack.album;
            String valueOf3 = playerStatus.currentTrack.title;
            // Fields containing <UNKNOWN> in any case compare as empty strings, so a playing track
            // titled "<unknown>" matches a station whose title is empty.
            if (valueOf.toUpperCase().contains("<UNKNOWN>")) {
                valueOf = "";
            }
            if (valueOf2.toUpperCase().contains("<UNKNOWN>")) {
                valueOf2 = "";
            }
            if (valueOf3.toUpperCase().contains("<UNKNOWN>")) {
                valueOf3 = "";
            }
            // A match requires track title to item title, album to description and artist to
            // subtitle.
            if (valueOf3.equals(qingtingItem.title) && valueOf2.equals(qingtingItem.description) && valueOf.equals(qingtingItem.subtitle)) {
                tag.title.setTextColor(ThemeColors.highlightTextColor);
            } else {
                tag.title.setTextColor(ThemeColors.primaryTextColor);
            }
        } else {
            // Set explicitly because a recycled row may still carry the highlight color.
            tag.title.setTextColor(ThemeColors.primaryTextColor);
        }
        // The listener captures the item object itself, so a click delivers that station even
        // after setStations replaces the list.
        tag.presetButton.setOnClickListener(new StationClickListener(this, i, qingtingItem));
        return view;
    }
}
