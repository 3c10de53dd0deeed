/*
 * Binds a list of playlists to rows with two layouts: a normal one showing up to four cover
 * images, and an edit layout with a single icon and a label that take turns being visible.
 * setEditMode picks the layout for every row at once through getItemViewType. getView inflates or
 * recycles the matching row and caches its views in a QobuzPlaylistViewHolder stored as the view
 * tag. In edit mode getView attaches icon, label and row click handlers that call back into the
 * three callbacks set here, passing the row position. Items must be DeviceDetail instances, since
 * getView casts each one.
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

public final class QobuzPlaylistAdapter extends ArtworkAdapter {

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();

    /**
     * Applies to all rows alike and is read by getItemViewType on every bind.
     */
    private boolean editMode = false;
    private Fragment fragment = null;

    public QobuzPlaylistAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Read by PlaylistIconClickListener when a tap happens, so it may be set or replaced after
     * rows are bound; null makes icon taps do nothing.
     */
    OnIconClickListener iconClickListener;

    public final void setIconClickListener(OnIconClickListener onIconClickListener) {
        iconClickListener = onIconClickListener;
    }

    /**
     * Called by PlaylistEditClickListener for taps on the edit label; null is allowed.
     */
    OnEditClickListener editClickListener;

    public final void setEditClickListener(OnEditClickListener onEditClickListener) {
        editClickListener = onEditClickListener;
    }

    OnRowClickListener rowClickListener;

    public final void setRowClickListener(OnRowClickListener onRowClickListener) {
        rowClickListener = onRowClickListener;
    }

    /**
     * Keeps the given list itself, not a copy; null is accepted and makes getCount report zero
     * rows.
     */
    public final void setItems(List<DeviceModelBase> items) {
        this.items = items;
    }

    /**
     * Only changes the flag; rows switch layout when the list next asks getView for them.
     */
    public final void setEditMode(boolean edit) {
        editMode = edit;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    // Edit mode uses its own row layout
    @Override
    public final int getItemViewType(int position) {
        // The value must lie in 0 to getViewTypeCount()-1. A changed type after a mode switch
        // keeps the list from handing a row of the other layout to getView, so the holder fields
        // used below exist.
        return (editMode) ? 1 : 0;
    }

    @Override
    public final int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the model, so callers get an Integer back.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Read once so the inflate step and the image step below use the same layout choice.
        int viewType = getItemViewType(position);

        QobuzPlaylistViewHolder holder = null;

        if (view == null) {
            switch (viewType) {
                case 0:
                    holder = new QobuzPlaylistViewHolder(this);

                    view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_playlist, null);
                    holder.root = view;
                    holder.cover1 = (ImageView) view.findViewById(R.id.vicon1);
                    holder.cover2 = (ImageView) view.findViewById(R.id.vicon2);
                    holder.cover3 = (ImageView) view.findViewById(R.id.vicon3);
                    holder.cover4 = (ImageView) view.findViewById(R.id.vicon4);
                    holder.titleView = (TextView) view.findViewById(R.id.vtitle);
                    holder.descView = (TextView) view.findViewById(R.id.vdesc);
                    holder.infoText1 = (TextView) view.findViewById(R.id.vtxt1);
                    holder.infoText2 = (TextView) view.findViewById(R.id.vtxt2);
                    break;
                case 1:
                    holder = new QobuzPlaylistViewHolder(this);

                    view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_playlist_edit, null);
                    holder.root = view;
                    holder.cover1 = (ImageView) view.findViewById(R.id.vicon1);
                    // The edit layout binds only cover1, leaving cover2 to cover4 null; only the
                    // type 0 image loop touches those.
                    holder.titleView = (TextView) view.findViewById(R.id.vtitle);
                    holder.descView = (TextView) view.findViewById(R.id.vdesc);
                    holder.infoText1 = (TextView) view.findViewById(R.id.vtxt1);
                    holder.infoText2 = (TextView) view.findViewById(R.id.vtxt2);
                    holder.infoText3 = (TextView) view.findViewById(R.id.vtxt3);
                    break;
            }

            // Storing the holder lets later calls skip the findViewById lookups for a recycled
            // row.
            view.setTag(holder);
        } else {
            holder = (QobuzPlaylistViewHolder) view.getTag();
        }

        // Throws ClassCastException unless the item at this position is a DeviceDetail.
        DeviceDetail detail = (DeviceDetail) items.get(position);
        holder.titleView.setText(detail.title);
        holder.descView.setText("By " + detail.owner);
        holder.infoText1.setText(detail.tracksCount);

        // The duration string must be blank or a decimal integer; for example "245" is parsed to
        // 245 and passed to TimeUtils.formatDuration, while a non-numeric value makes
        // Integer.parseInt throw.
        String secs = detail.duration;
        if (!StringUtils.isEmpty(secs)) {
            holder.infoText2.setText(TimeUtils.formatDuration(Integer.parseInt(secs)));
        } else {
            // Clearing the text stops a recycled row from showing the previous playlist's
            // duration.
            holder.infoText2.setText("");
        }

        String[] images = detail.imageUrls;
        if (images != null) {
            switch (viewType) {
                case 0:
                    // The first four URLs each drive their own cover, which is hidden when its URL
                    // is blank. For example, with three URLs where the second is empty, cover1 and
                    // cover3 load and cover2 is hidden; entries past index 3 are ignored.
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
                    break;
                case 1:
                    // Exactly one of icon and label is visible: a true deleteVisible shows the
                    // label and hides the icon, and false does the reverse.
                    if (detail.deleteVisible) {
                        holder.cover1.setVisibility(View.GONE);
                        holder.infoText3.setVisibility(View.VISIBLE);
                    } else {
                        holder.cover1.setVisibility(View.VISIBLE);
                        holder.infoText3.setVisibility(View.GONE);
                    }
                    // Handlers are replaced here rather than once at inflation because a recycled
                    // row may now show a different position, and each handler keeps the position
                    // it was created with.
                    holder.cover1.setOnClickListener(new PlaylistIconClickListener(this, position));
                    holder.infoText3.setOnClickListener(new PlaylistEditClickListener(this, position));
                    holder.root.setOnClickListener(new PlaylistRowClickListener(this, position));
                    break;
            }
        }

        return view;
    }
}
