/*
 * Binds a list of entries into rows showing a cover, title, play count and last update time. Each
 * row has a more button, and the title is highlighted for whatever the active device is playing.
 * Callers supply items and the two optional listeners. getView inflates or reuses a row, fills it,
 * and attaches handlers that call back with the row position; the more button's handler also
 * passes the items list, read at tap time.
 */
package com.galsaza.adapter4;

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
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ximalaya.XimalayaTrack;

import java.util.ArrayList;
import java.util.List;

public final class AnchorDetailAdapter extends BaseImageListAdapter {
    private Context context = null;
    /**
     * Declared as AlbumInfo, but getView casts each element to XimalayaTrack, so every element
     * must be one.
     */
    List<AlbumInfo> items = new ArrayList<>();

    OnMoreClickListener moreClickListener;
    OnItemClickListener itemClickListener;

    /**
     * When true, the more button is hidden with INVISIBLE, which keeps its layout space.
     */
    private boolean moreHidden = false;

    public AnchorDetailAdapter(Context context) {
        this.context = context;
    }

    public final List<AlbumInfo> getItems() {
        return items;
    }

    public final void setMoreClickListener(OnMoreClickListener moreClickListener2) {
        moreClickListener = moreClickListener2;
    }

    public final void setItemClickListener(OnItemClickListener itemClickListener2) {
        itemClickListener = itemClickListener2;
    }


    public final void setItems(List<AlbumInfo> items2) {
        items = items2;
    }

    public final void setMoreHidden(boolean hidden) {
        moreHidden = hidden;
    }


    @Override
    public final int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        AnchorHolder holder;
        // Child views are looked up only on a fresh inflate; recycled rows take them from the tag.
        if (v == null) {
            holder = new AnchorHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_xmly_anchor_detail, null);
            holder.icon = (ImageView) v.findViewById(R.id.vicon);
            holder.titleText = (TextView) v.findViewById(R.id.vtitle);
            holder.countText = (TextView) v.findViewById(R.id.vnum);
            holder.updateText = (TextView) v.findViewById(R.id.vupdtime);
            holder.moreButton = (Button) v.findViewById(R.id.vmore);
            holder.root = v;
            v.setTag(holder);
        } else {
            holder = (AnchorHolder) v.getTag();
        }

        XimalayaTrack object = (XimalayaTrack) items.get(position);
        holder.moreButton.setVisibility(View.VISIBLE);
        // Re-tinted on every bind using the theme's primary text color and icon tint.
        Drawable moreDrawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
        DrawableCompat.setTintList(moreDrawable, DrawableUtils.colorStateList(ThemeColors.textPrimary, ThemeColors.iconTint));
        holder.moreButton.setBackground(moreDrawable);
        // Stores the position on the title view on each bind, replacing any value from an earlier
        // position.
        holder.titleText.setTag(position);

        holder.titleText.setText(object.title);
        // The label string and the raw value are joined by a single space; the last update line is
        // built the same way.
        holder.countText.setText(context.getResources().getString(R.string.txt_xmly_play_count) + " " + object.playCount);
        holder.updateText.setText(context.getResources().getString(R.string.Last_update) + " " + object.lastUpdate);

        // No image request is made while scrolling, so the recycled icon keeps its previous image
        // until the row is bound again.
        if (!isScrolling()) {
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.of(ImageLoader.instance).cacheInMemory().cacheOnDisk().placeholder(getPlaceholderRes()).error(getPlaceholderRes()).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
            ImageLoader.display(context, holder.icon, object.albumArtUri, requestBuilder);
        }

        // New handlers are created on each bind so taps report this row's current position.
        holder.moreButton.setOnClickListener(new MoreClickListener(this, position));
        holder.moreButton.setVisibility(moreHidden ? View.INVISIBLE : View.VISIBLE);
        holder.root.setOnClickListener(new ItemClickListener(this, position));

        // Reset first so that a row bound with no active device is not left highlighted from its
        // previous item.
        holder.titleText.setTextColor(ThemeColors.textPrimary);
        // highlight the entry that is currently playing
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus deviceStatus = WAApplication.instance.activeDevice.playerStatus;
            // The highlight needs title, album and artist all equal to the current track's fields.
            if (deviceStatus.currentTrack.title.equals(object.title) //
                    && deviceStatus.currentTrack.album.equals(object.album) //
                    && deviceStatus.currentTrack.artist.equals(object.artist)) {
                holder.titleText.setTextColor(ThemeColors.textHighlight);
            } else {
                holder.titleText.setTextColor(ThemeColors.textPrimary);
            }
        }

        return v;
    }
}
