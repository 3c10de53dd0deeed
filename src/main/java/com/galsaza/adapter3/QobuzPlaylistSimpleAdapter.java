/*
 * Binds playlists to rows using the same layout as the normal mode of the editable playlist
 * adapter, with no edit mode and no click handling. getView inflates a row once and keeps its
 * views in a QobuzPlaylistSimpleViewHolder on the view tag. It then fills title, owner, track
 * count, duration and up to four covers from each DeviceDetail item.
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
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class QobuzPlaylistSimpleAdapter extends ArtworkAdapter {

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();

    private Fragment fragment = null;

    public QobuzPlaylistSimpleAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Stores the caller's list directly; null yields an empty list through getCount.
     */
    public final void setItems(List<DeviceModelBase> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        // The position itself is returned as the item, so no model object leaves the adapter this
        // way.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        QobuzPlaylistSimpleViewHolder holder = null;

        // A null view means there is nothing to recycle, so the row is inflated and its views
        // looked up once; otherwise the holder saved on the tag is reused.
        if (view == null) {
            holder = new QobuzPlaylistSimpleViewHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_playlist, null);
            holder.cover1 = (ImageView) view.findViewById(R.id.vicon1);
            holder.cover2 = (ImageView) view.findViewById(R.id.vicon2);
            holder.cover3 = (ImageView) view.findViewById(R.id.vicon3);
            holder.cover4 = (ImageView) view.findViewById(R.id.vicon4);
            holder.titleView = (TextView) view.findViewById(R.id.vtitle);
            holder.descView = (TextView) view.findViewById(R.id.vdesc);
            holder.infoText1 = (TextView) view.findViewById(R.id.vtxt1);
            holder.infoText2 = (TextView) view.findViewById(R.id.vtxt2);

            view.setTag(holder);
        } else {
            holder = (QobuzPlaylistSimpleViewHolder) view.getTag();
        }

        // Each item must be a DeviceDetail, or the cast fails.
        DeviceDetail detail = (DeviceDetail) items.get(position);
        holder.titleView.setText(detail.title);
        holder.descView.setText("By " + detail.owner);
        holder.infoText1.setText(detail.tracksCount);

        // A blank duration clears the text, so recycled rows drop the old value; otherwise it must
        // parse as an int, for example "180" becomes 180 for TimeUtils.formatDuration.
        String secs = detail.duration;
        if (!StringUtils.isEmpty(secs)) {
            holder.infoText2.setText(TimeUtils.formatDuration(Integer.parseInt(secs)));
        } else {
            holder.infoText2.setText("");
        }

        String[] images = detail.imageUrls;
        // Covers are set by index: entries 0 to 3 map to cover1 to cover4, a blank entry hides its
        // cover, and later entries are skipped. For example, two URLs that are both set update
        // only cover1 and cover2.
        if (images != null)
            for (int i = 0; i < images.length; i++) {
                String url = images[i];

                if (i == 0) {
                    if (StringUtils.isEmpty(url)) {
                        holder.cover1.setVisibility(View.GONE);
                    } else {
                        holder.cover1.setVisibility(View.VISIBLE);
                        loadImage(fragment, holder.cover1, url);
                    }
                } else if (i == 1) {
                    if (StringUtils.isEmpty(url)) {
                        holder.cover2.setVisibility(View.GONE);
                    } else {
                        holder.cover2.setVisibility(View.VISIBLE);
                        loadImage(fragment, holder.cover2, url);
                    }
                } else if (i == 2) {
                    if (StringUtils.isEmpty(url)) {
                        holder.cover3.setVisibility(View.GONE);
                    } else {
                        holder.cover3.setVisibility(View.VISIBLE);
                        loadImage(fragment, holder.cover3, url);
                    }
                } else if (i == 3) {
                    if (StringUtils.isEmpty(url)) {
                        holder.cover4.setVisibility(View.GONE);
                    } else {
                        holder.cover4.setVisibility(View.VISIBLE);
                        loadImage(fragment, holder.cover4, url);
                    }
                }
            }

        return view;
    }
}
