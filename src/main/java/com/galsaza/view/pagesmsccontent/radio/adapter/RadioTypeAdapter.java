/*
 * Lists radio categories with one title per row and a category header above the first row of each
 * initial letter. The headers, and the highlight on the entry that matches the device's current
 * track, are set only while a device is active.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;

import config.ThemeColors;

public final class RadioTypeAdapter extends BaseListAdapter {

    private Context context = null;
    private List<RadioStation> items = new ArrayList<RadioStation>();
    /**
     * The -1 set by the constructor means getCount returns the whole list.
     */
    private int visibleCount = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TypeViewHolder viewHolder;

        // One layout serves every row, so any recycled view can be reused as it is.
        if (convertView == null) {
            viewHolder = new TypeViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_radiode_type, null);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.vsong_name);
            viewHolder.catalog = (TextView) convertView
                    .findViewById(R.id.catalog);
            viewHolder.view = convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TypeViewHolder) convertView.getTag();
        }

        RadioStation current = items.get(position);

        current.shareUrl.equals(ContentTypes.EPISODES);

        viewHolder.title.setText(current.title);

        viewHolder.title.setTextColor(context.getResources().getColor(R.color.white));
        // Without an active device only the title and its white colour are set, and the header's
        // visibility is left as it was.
        if (WAApplication.instance.activeDevice != null) {
            DeviceItem deviceInfo = WAApplication.instance.activeDevice;
            PlayerStatus status = deviceInfo.playerStatus;
            // A match needs title, album and artist all equal with case counting, unlike the
            // case-ignoring checks in the list adapter.
            if (status.currentTrack.title.equals(current.title) &&
                    status.currentTrack.album.equals(current.album) &&
                    status.currentTrack.artist.equals(current.artist)) {
                viewHolder.title.setTextColor(ThemeColors.highlightColor);
            } else {
                viewHolder.title.setTextColor(context.getResources().getColor(R.color.white));
            }
            // Show the category header only on the first item of its letter
            if (position == this.indexOfLetter(this.items.get(position).getCategory().toUpperCase().charAt(0))) {
                // E.g. categories Blues, bebop, Country: B first appears at 0, so rows 0 and 2
                // show headers, while row 1, whose bebop also maps to B, hides its header.
                viewHolder.catalog.setVisibility(View.VISIBLE);
                viewHolder.catalog.setText(current.getCategory());
            } else {
                viewHolder.catalog.setVisibility(View.GONE);
            }
            viewHolder.title.setText(this.items.get(position).title);
        }

        return convertView;
    }

    public RadioTypeAdapter(Context context) {
        this.context = context;
        this.visibleCount = -1;
    }

    /**
     * Returns the first row whose upper-cased category starts with the given letter, or -1 if none
     * does; every category must be non-empty, and each call scans up to getCount rows.
     */
    public int indexOfLetter(int letter) {
        int index = -1;
        for(int i=0; i<getCount(); i++) {
            if(items.get(i).getCategory().toUpperCase().charAt(0) == letter) {
                index = i;
                break;
            }
        }
        return index;
    }

    public List<RadioStation> getItems() {
        return items;
    }

    public void setItems(List<RadioStation> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        int cnt = 0;
        if (visibleCount == -1) {
            cnt = items != null ? items.size() : 0;
        } else {
            cnt = items != null ? (items.size() >= visibleCount ? visibleCount : items.size()) : 0;
        }
        return cnt;
    }

    /**
     * Returns the position, not the station.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
