/*
 * Backs the ChooseWiFiActivity list directly from its scanResults, one row per filtered scan
 * entry, showing only the SSID. It reads the activity's list on every call and keeps no copy of
 * its own.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.annotation.SuppressLint;
import android.net.wifi.ScanResult;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

public final class WifiListAdapter extends BaseAdapter {

    public WifiListAdapter(ChooseWiFiActivity activity) {
        super();
        this.activity = activity;
    }

    private final ChooseWiFiActivity activity;

    @Override
    public final int getCount() {
        return activity.scanResults.size();
    }

    @Override
    public final Object getItem(final int index) {
        return activity.scanResults.get(index);
    }

    @Override
    public final long getItemId(final int position) {
        // Item ids are positions, so they stay stable only while the list is unchanged.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {

        ScanResult item = activity.scanResults.get(position);

        ViewHolder holder;
        View view = convertView;
        // New rows are inflated with a null parent, which is why the lint warning is suppressed.
        // Each new row stores a ViewHolder as its tag, and recycled rows reuse that tag.
        if (view == null) {
            holder = new ViewHolder(this);
            view = LayoutInflater.from(activity.context).inflate(R.layout.choose_item, null);

            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.catalogView = (TextView) view.findViewById(R.id.catalog);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Log.e("SSID", item.SSID);
        // The second text view is hidden on every bind, recycled rows included.
        holder.catalogView.setVisibility(View.GONE);
        holder.titleView.setText(item.SSID);

        return view;
    }
}
