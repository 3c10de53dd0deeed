/*
 * Binds AlbumInfo entries to list rows that show an icon, a title, two labelled text lines and a
 * more button. getView inflates a row only when no recycled view is offered and caches its child
 * views in an XmlyProgramHolder stored in the view tag. It then rebinds every field on each call.
 * Taps go through per-row XmlyProgramRowClickListener and XmlyProgramMoreClickListener objects,
 * which read this adapter's package-visible listener and items fields at click time. The title
 * color marks the entry that matches the active device's current track.
 */
package com.galsaza.adapter4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import config.ThemeColors;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ximalaya.XimalayaTrack;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public final class XmlyProgramAdapter extends BaseImageListAdapter
{
    private Context     context = null;
    /**
     * Package-visible so the more click listener can hand over the current list. setItems swaps
     * the reference, and a null list yields zero rows.
     */
    List<AlbumInfo>     items   = new ArrayList<>();
    // when set, the more button is made invisible
    private boolean     hideMore = false;
    /**
     * Both listeners are read when a tap happens, not at bind time, so a listener set after rows
     * are drawn still works. While a listener is null, the matching taps are ignored.
     */
    OnXmlyProgramRowListener                                        rowListener;
    OnXmlyProgramMoreListener                                       moreListener;

    public XmlyProgramAdapter(Context context)
    {
        this.context = context;
    }

    public final List<AlbumInfo> getItems() {
        return items;
    }

    public final void setMoreListener(OnXmlyProgramMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    public final void setRowListener(OnXmlyProgramRowListener rowListener) {
        this.rowListener = rowListener;
    }

    public final void setItems(List<AlbumInfo> items) {
        this.items = items;
    }

    /**
     * Takes effect on the next getView, so rows already on screen keep their old state until the
     * list redraws.
     */
    public final void setHideMore(boolean hideMore) {
        this.hideMore = hideMore;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the boxed position, not the entry. Callers that need the AlbumInfo must use
     * getItems().
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        XmlyProgramHolder holder;
        if (convertView == null)
        {
            holder = new XmlyProgramHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xmly_anchor_detail, null);
            holder.icon = convertView.findViewById(R.id.vicon);
            holder.title = convertView.findViewById(R.id.vtitle);
            holder.playCount = convertView.findViewById(R.id.vnum);
            holder.updateTime = convertView.findViewById(R.id.vupdtime);
            holder.moreButton = convertView.findViewById(R.id.vmore);
            holder.root = convertView;
            convertView.setTag(holder);
        } else {
            holder = (XmlyProgramHolder) convertView.getTag();
        }

        // Every entry must be a XimalayaTrack instance; any other AlbumInfo throws
        // ClassCastException at this cast.
        XimalayaTrack albumInfo = (XimalayaTrack) items.get(position);
        // The more icon is re-wrapped and tinted on every bind with a ColorStateList built from
        // the primary and tint theme colors. Its final visibility is decided further down by
        // hideMore.
        holder.moreButton.setVisibility(View.VISIBLE);
        final Drawable mbackground = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
        ColorStateList colorStateList = DrawableUtils.createColorStateList(ThemeColors.textPrimary, ThemeColors.tintColor);
        DrawableCompat.setTintList(mbackground, colorStateList);
        holder.moreButton.setBackground(mbackground);

        holder.title.setTag(Integer.valueOf(position));
        holder.title.setText(albumInfo.title);
        holder.playCount.setText(context.getResources().getString(R.string.txt_xmly_play_count) + " " + albumInfo.durationSeconds);
        holder.updateTime.setText(context.getResources().getString(R.string.Last_update) + " " + albumInfo.streamUrl);

        // While isScrolling() is true, no image request is made and the icon is left as the
        // recycled row had it.
        if (!isScrolling())
        {
            ImageRequestBuilder request = ImageRequestBuilder.of(ImageLoader.instance).useDefaults().useOptions()
                    .placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images))
                    .diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
            ImageLoader.display(context, holder.icon, albumInfo.albumArtUri, request);
        }
        // New listeners are made on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.moreButton.setOnClickListener(new XmlyProgramMoreClickListener(this, position));
        holder.moreButton.setVisibility(this.hideMore ? View.INVISIBLE : View.VISIBLE);
        holder.root.setOnClickListener(new XmlyProgramRowClickListener(this, position));

        // A row is highlighted only when title, album and artist all equal the active device's
        // current track. Every branch sets a color, so a recycled row never keeps a stale
        // highlight.
        if (WAApplication.instance.activeDevice != null)
        {
            PlayerStatus ds = WAApplication.instance.activeDevice.playerStatus;
            if (ds.currentTrack.title.equals(albumInfo.title) && ds.currentTrack.album
                    .equals(albumInfo.album) && ds.currentTrack.artist.equals(albumInfo.artist)) {
                holder.title.setTextColor(ThemeColors.textHighlight);
            } else {
                holder.title.setTextColor(ThemeColors.textPrimary);
            }
        } else {
            holder.title.setTextColor(ThemeColors.textPrimary);
        }
        return convertView;
    }
}
