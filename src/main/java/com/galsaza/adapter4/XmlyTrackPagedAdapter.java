/*
 * Binds Album entries to rows like XmlyTrackAdapter, but reads its two text labels from resources
 * once in the constructor and routes taps through OnXmlyTrackPagedListener. getView inflates a row
 * and caches its views in an XmlyTrackListHolder, then rebinds every text field on each call. It
 * loads the cover only when the list is not scrolling and attaches an XmlyTrackPagedClickListener
 * to the row's inner container. That listener reads rowListener and getItems() only when tapped.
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

public final class XmlyTrackPagedAdapter extends BaseImageListAdapter
{
    private Context           context         = null;
    private List<Album> items           = new ArrayList<>();
    int                       placeholderResId= 0;
    private String            playCountLabel  = "";
    private String            updateLabel     = "";
    OnXmlyTrackPagedListener rowListener;

    public XmlyTrackPagedAdapter(Context context)
    {
        this.context = context;
        // Cached once, so getView only concatenates strings; a locale change made after
        // construction does not show in these labels.
        this.playCountLabel = this.context.getResources().getString(R.string.txt_xmly_play_count);
        this.updateLabel = this.context.getResources().getString(R.string.Last_update);
    }

    public final List<Album> getItems() {
        return items;
    }

    public final void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    public final void setRowListener(OnXmlyTrackPagedListener rowListener) {
        this.rowListener = rowListener;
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
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        XmlyTrackListHolder holder;
        if (convertView == null)
        {
            holder = new XmlyTrackListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xmly_anchor_detail, null);
            holder.icon = convertView.findViewById(R.id.vicon);
            holder.title = convertView.findViewById(R.id.vtitle);
            holder.playCount = convertView.findViewById(R.id.vnum);
            holder.updateTime = convertView.findViewById(R.id.vupdtime);
            holder.moreButton = convertView.findViewById(R.id.vmore);
            // Clicks are attached to this inner view, not to the inflated row itself.
            holder.root = convertView.findViewById(R.id.vbox);
            convertView.setTag(holder);
        } else {
            holder = (XmlyTrackListHolder) convertView.getTag();
        }

        Album album = this.items.get(position);
        // Null-checked because the lookup may find no more button in the layout. When the button
        // exists it is set GONE, so it takes up no space.
        if (holder.moreButton != null) {
            holder.moreButton.setVisibility(View.GONE);
        }
        holder.title.setTag(Integer.valueOf(position));
        holder.title.setText(album.title);
        holder.title.setTextColor(ThemeColors.textPrimary);
        // For example, a playCount of 45 yields the cached play-count label, a space, then 45.
        holder.playCount.setText(this.playCountLabel + " " + album.playCount);
        holder.updateTime.setText(this.updateLabel + " " + album.updatedAt);
        if (!isScrolling())
        {
            ImageRequestBuilder request = ImageRequestBuilder.of(ImageLoader.instance).useDefaults().useOptions()
                    .placeholder(Integer.valueOf(getPlaceholderResId())).error(Integer.valueOf(getPlaceholderResId()))
                    .diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
            ImageLoader.display(this.context, holder.icon, album.coverUrl, request);
        }
        // Made anew on every bind, so a recycled row reports its current position.
        holder.root.setOnClickListener(new XmlyTrackPagedClickListener(this, position));
        return convertView;
    }
}
