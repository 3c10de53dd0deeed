/*
 * Binds Album entries to the same row layout as the program list, with the more button removed.
 * getView reuses rows through an XmlyTrackHolder kept in the view tag, fills in the title, play
 * count and update time with localized labels, and loads the cover only when the list is not
 * scrolling. Each bind attaches an XmlyTrackClickListener that reports the tapped position and the
 * list.
 */
package com.galsaza.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import config.ThemeColors;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.adapter.BaseImageListAdapter;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public final class XmlyTrackAdapter extends BaseImageListAdapter
{
    private Context         context = null;
    /**
     * Starts empty. setItems replaces the reference, and a null list gives zero rows.
     */
    private List<Album>     items   = new ArrayList<>();
    OnXmlyTrackListener trackListener;

    public XmlyTrackAdapter(Context context)
    {
        this.context = context;
    }

    public final List<Album> getItems() {
        return items;
    }

    public final void setTrackListener(OnXmlyTrackListener trackListener) {
        this.trackListener = trackListener;
    }

    public final void setItems(List<Album> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position rather than the Album; use getItems() to reach the entry.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        XmlyTrackHolder holder;
        if (convertView == null)
        {
            holder = new XmlyTrackHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xmly_anchor_detail, null);
            holder.icon = convertView.findViewById(R.id.vicon);
            holder.title = convertView.findViewById(R.id.vtitle);
            holder.playCount = convertView.findViewById(R.id.vnum);
            holder.updateTime = convertView.findViewById(R.id.vupdtime);
            holder.moreButton = convertView.findViewById(R.id.vmore);
            holder.root = convertView;
            convertView.setTag(holder);
        } else {
            holder = (XmlyTrackHolder) convertView.getTag();
        }

        Album album = items.get(position);
        // GONE rather than INVISIBLE, so the button takes up no space in track rows.
        holder.moreButton.setVisibility(View.GONE);
        holder.title.setTag(Integer.valueOf(position));
        holder.title.setText(album.title);
        // Reset on every bind, so each row shows the primary color whatever the recycled view
        // displayed before.
        holder.title.setTextColor(ThemeColors.textPrimary);
        // The labels are read from resources on every bind. For example, a playCount of 120 shows
        // the play-count label, a space, then 120.
        holder.playCount.setText(context.getResources().getString(R.string.txt_xmly_play_count) + " " + album.playCount);
        holder.updateTime.setText(context.getResources().getString(R.string.Last_update) + " " + album.updatedAt);
        // Cover loads are skipped while scrolling. Both the placeholder and the error image come
        // from getPlaceholderResId().
        if (!isScrolling())
        {
            ImageRequestBuilder request = ImageRequestBuilder.of(ImageLoader.instance).useDefaults().useOptions()
                    .placeholder(Integer.valueOf(getPlaceholderResId())).error(Integer.valueOf(getPlaceholderResId()))
                    .diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
            ImageLoader.display(context, holder.icon, album.coverUrl, request);
        }
        // A fresh listener on every bind keeps a recycled row tied to its current position.
        holder.root.setOnClickListener(new XmlyTrackClickListener(this, position));
        return convertView;
    }
}
