/*
 * Lists QingtingChannel entries with a title, genre and small thumbnail, reusing the station
 * detail row layout. getView caches row views in a StationDetailHolder tag, always hides the
 * preset button, and sets the title color by comparing the row with the active device's current
 * track. Rows get no click handlers from this adapter.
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
import com.galsaza.model.o.QingtingChannel;
import com.galsaza.model.o.QingtingItem;

import java.util.ArrayList;
import java.util.List;

public final class StationDetailAdapter extends BaseListAdapter {
    private Context context = null;
    /**
     * Elements must be QingtingChannel instances, because getView casts each one.
     */
    private List<QingtingItem> stations = new ArrayList();

    public StationDetailAdapter(Context context) {
        this.context = context;
    }

    public final List<QingtingItem> getStations() {
        return this.stations;
    }

    /**
     * Null is allowed, and getCount then reports an empty list.
     */
    public final void setStations(List<QingtingItem> list) {
        this.stations = list;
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
        // Returns the boxed position, not the channel.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        StationDetailHolder tag;
        if (view == null) {
            tag = new StationDetailHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_qingting_station_detail, null);
            tag.icon = (ImageView) view.findViewById(R.id.vicon);
            tag.title = (TextView) view.findViewById(R.id.vtitle);
            tag.description = (TextView) view.findViewById(R.id.vdescription);
            tag.presetButton = (Button) view.findViewById(R.id.vpreset);
            view.setTag(tag);
        } else {
            tag = (StationDetailHolder) view.getTag();
        }
        // INVISIBLE keeps the button's space in the shared layout but leaves it unusable in this
        // list.
        tag.presetButton.setVisibility(View.INVISIBLE);
        // Throws ClassCastException here if an element is not a QingtingChannel.
        QingtingChannel qingtingChannel = (QingtingChannel) this.stations.get(i);
        tag.title.setText(qingtingChannel.title);
        tag.description.setText(qingtingChannel.genre);
        // Reset to the placeholder first, so a recycled row does not show the previous channel's
        // icon while the small_thumb image from extras loads.
        tag.icon.setImageResource(R.drawable.global_images);
        ImageRequestBuilder diskCachePolicy = ImageRequestBuilder.forLoader(ImageLoader.defaultLoader).centerCrop().fadeIn().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE);
        ImageLoader.load(this.context, tag.icon, qingtingChannel.extras.get("small_thumb"), diskCachePolicy.build());
        // Highlight the entry that matches the track now playing on the device.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
            String valueOf = playerStatus.currentTrack.artist;
            String valueOf2 = playerStatus.currentTrack.album;
            String valueOf3 = playerStatus.currentTrack.title;
            // Track fields whose upper-cased text contains <UNKNOWN> are replaced with empty
            // strings before the comparison below, so "<Unknown>" compares as "".
            if (valueOf.toUpperCase().contains("<UNKNOWN>")) {
                valueOf = "";
            }
            if (valueOf2.toUpperCase().contains("<UNKNOWN>")) {
                valueOf2 = "";
            }
            if (valueOf3.toUpperCase().contains("<UNKNOWN>")) {
                valueOf3 = "";
            }
            if (valueOf3.equals(qingtingChannel.title) && valueOf2.equals(qingtingChannel.title) && valueOf.equals(qingtingChannel.title)) {
                tag.title.setTextColor(ThemeColors.highlightTextColor);
            } else {
                tag.title.setTextColor(ThemeColors.primaryTextColor);
            }
        } else {
            // Without an active device the title gets the primary color, which clears any
            // highlight left on a recycled row.
            tag.title.setTextColor(ThemeColors.primaryTextColor);
        }
        return view;
    }
}
