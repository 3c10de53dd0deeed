/*
 * Shows a ranked chart of DeviceTrack items. Each row has a rank number, title, artist name, an
 * optional HI_RES label, an optional second info line from title5, and a small image. Items come
 * in through setItems and clicks go out through setListener. getView reuses rows through a
 * RemoveFavoriteHandler holder kept in the view tag and attaches a ChartsClickListener with the
 * row's position.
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
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.DeviceTrack;

import java.util.ArrayList;
import java.util.List;

public final class QobuzChartsAdapter extends ArtworkAdapter {
    public QobuzChartsAdapter(final Context context, final Fragment fragment) {
        super();
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * PUBLIC API : SET
     */

    public final void setListener(final ChartsListener listener) {
        this.listener = listener;
    }

    /**
     * Stored by reference; a null list gives a count of zero.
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
     * Returns the position, boxed, not the track at it.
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
        RemoveFavoriteHandler viewHolder;
        if (convertView == null) {
            viewHolder = new RemoveFavoriteHandler(this);
            LayoutInflater mInflater = LayoutInflater.from(context);
            View view = mInflater.inflate(R.layout.item_qobuz_download_charts, null);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.vicon);
            viewHolder.titleView = (TextView) view.findViewById(R.id.vtitle);
            viewHolder.numberView = (TextView) view.findViewById(R.id.vnum);
            viewHolder.descriptionView = (TextView) view.findViewById(R.id.vdesc);

            viewHolder.infoView1 = (TextView) view.findViewById(R.id.vinfo1);
            viewHolder.infoView2 = (TextView) view.findViewById(R.id.vinfo2);


            viewHolder.row = view;
            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (RemoveFavoriteHandler) convertView.getTag();
        }

        // Items must be DeviceTrack, or this cast throws.
        final DeviceTrack track = (DeviceTrack) items.get(position);

        // Positions above 999 show only their first digit followed by "..."
        String pos = "" + (position + 1);
        // The rank is position + 1, so position 41 shows "42". Position 1233 gives rank 1234,
        // which is over 999, so only "1..." is shown.
        if (position + 1 > 999) {
            pos = "" + String.valueOf(position + 1).charAt(0);
            viewHolder.numberView.setText(pos + "...");
        } else {
            viewHolder.numberView.setText(pos);
        }
        viewHolder.titleView.setText(track.title);
        viewHolder.descriptionView.setText(track.artistName);
        // The label text is the HI_RES string in upper case. Rows that are not hi-res hide it with
        // GONE and clear it, so recycled rows drop the label.
        if (track.hires) {
            viewHolder.infoView1.setVisibility(View.VISIBLE);
            viewHolder.infoView1.setText(context.getResources().getString(R.string.HI_RES).toUpperCase());
        } else {
            viewHolder.infoView1.setVisibility(View.GONE);
            viewHolder.infoView1.setText("");
        }
        // A null title5 hides the second info line with GONE; its old text stays but is not shown.
        if (track.title5 != null) {
            viewHolder.infoView2.setVisibility(View.VISIBLE);
            viewHolder.infoView2.setText(track.title5);
        } else {
            viewHolder.infoView2.setVisibility(View.GONE);
        }

        // A fresh listener on each bind keeps the reported position in step with the data after a
        // row is recycled.
        viewHolder.row.setOnClickListener(new ChartsClickListener(this, position));
        loadImage(fragment, viewHolder.iconView, track.smallImage);

        return convertView;
    }

    /**
     * FIELDS
     */

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();
    private Fragment fragment = null;
    ChartsListener listener = null;
}
