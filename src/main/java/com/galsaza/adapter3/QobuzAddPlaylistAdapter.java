/*
 * Lists DeviceDetail items as rows showing an icon image, a title, "By" plus the artist, a track
 * count and a formatted duration. The caller supplies items with setItems and a callback with
 * setListener. Each bound row gets an AddPlaylistClickListener carrying its position, which
 * reaches the listener field when the row is tapped.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.utils.TimeUtils;
import com.galsaza.view.alarm.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public final class QobuzAddPlaylistAdapter extends ArtworkAdapter {
    public QobuzAddPlaylistAdapter(final Context context, final Fragment fragment) {
        super();
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * PUBLIC API
     */

    public final void setListener(final AddPlaylistListener listener) {
        this.listener = listener;
    }

    /**
     * Kept by reference; a null list yields a count of zero.
     */
    public final void setItems(final List<DeviceModelBase> items) {
        this.items = items;
    }

    /**
     * Adapter BOILERPLATE
     */

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the position, boxed, not the DeviceDetail at it.
     */
    @Override
    public final Object getItem(final int position) {
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        AddPlaylistViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AddPlaylistViewHolder(this);
            LayoutInflater mInflater = LayoutInflater.from(context);
            View view = mInflater.inflate(R.layout.item_qobuz_addplaylist, null);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.vicon1);
            viewHolder.titleView = (TextView) view.findViewById(R.id.vtxt1);
            viewHolder.artistView = (TextView) view.findViewById(R.id.vtxt2);
            viewHolder.countView = (TextView) view.findViewById(R.id.vtxt3);
            viewHolder.timeView = (TextView) view.findViewById(R.id.vtxt4);
            viewHolder.row = view;
            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (AddPlaylistViewHolder) convertView.getTag();
        }

        // Only DeviceDetail items are bound. For any other item the row is returned as freshly
        // inflated, or as last bound when recycled, with whatever click listener it already had.
        final DeviceModelBase item = items.get(position);
        if (item instanceof DeviceDetail) {
            final DeviceDetail detail = (DeviceDetail) item;

            // imageUrls must hold at least one element, since only the first is used.
            loadImage(fragment, viewHolder.iconView, detail.imageUrls[0]);
            viewHolder.titleView.setText(detail.title);
            viewHolder.artistView.setText("By " + detail.artist);
            // An empty track count shows "0"; otherwise the string is shown as given, for example
            // "12".
            viewHolder.countView.setText(TextUtils2.StringUtils.isEmpty(detail.trackCount) ? "0" : detail.trackCount);
            // duration must be a decimal integer string, or Long.parseLong throws
            // NumberFormatException, for example on "3:20".
            viewHolder.timeView.setText(TimeUtils.formatDuration(Long.parseLong(detail.duration)));

            viewHolder.row.setOnClickListener(new AddPlaylistClickListener(this, position));
        }

        return convertView;
    }

    /**
     * FIELDS
     */

    private List<DeviceModelBase> items = new ArrayList<>();
    private Context context = null;
    private Fragment fragment = null;
    AddPlaylistListener listener = null;
}
