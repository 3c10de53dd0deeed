/*
 * Binds TidalMediaItem entries to square grid cells that show artwork, title and artist, and
 * reports cell taps by position through OnWhatsNewClickListener. Each bind resets the icon to the
 * default artwork before ImageLoader.display fetches the item's album art, so a reused cell shows
 * no image from its previous item while loading. getCount can cap the number of cells through
 * maxCount.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import config.ThemeColors;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

public final class WhatsNewAdapter extends BaseListAdapter {

    // FIELDS
    private Context            context     = null;
    private Resources          resources   = null;
    private List<TidalMediaItem> items     = new ArrayList<>();
    private String             title       = "";
    /**
     * -1 means no cap; any other value limits getCount to at most that many cells.
     */
    private int                maxCount    = -1;
    /**
     * Package-private so WhatsNewClickListener can read it at click time; null makes taps do
     * nothing.
     */
    OnWhatsNewClickListener    listener    = null;

    // PUBLIC METHODS
    public final List<TidalMediaItem> getItems()  {
        return items;
    }

    public final void setListener(OnWhatsNewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and triggers no redraw; a null list makes getCount return 0.
     */
    public final void setItems(List<TidalMediaItem> items) {
        this.items = items;
    }

    // CONSTRUCTOR
    public WhatsNewAdapter(Context c, String title) {
        context   = c;
        this.title = title;
        maxCount  = -1;
        resources = WAApplication.instance.getResources();
    }

    // INHERITS
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)  {
        WhatsNewViewHolder holder = null;
        if (convertView == null) {
            holder = new WhatsNewViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_whatsnew_main_square_gridview, null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.vicon);
            holder.titleView = (TextView)convertView.findViewById(R.id.vtitle);
            holder.descriptionView = (TextView)convertView.findViewById(R.id.vdescription);
            // The root view is kept so that the whole cell, not only its children, receives the
            // click listener.
            holder.itemView = convertView;

            convertView.setTag(holder);
        } else {
            holder = (WhatsNewViewHolder)convertView.getTag();
        }

        TidalMediaItem item = items.get(position);
        holder.descriptionView.setText(item.artist);
        holder.titleView.setText(item.title);
        holder.iconView.setImageResource(R.drawable.sourcemanage_tidalhome_013);

        ImageRequestBuilder imageRequest = ImageRequestBuilder.from(ImageLoader.defaultConfig)
                .centerCrop().dontAnimate()
                .placeholder(R.drawable.sourcemanage_tidalhome_013)
                .error(R.drawable.sourcemanage_tidalhome_013)
                .diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                .build();
        ImageLoader.display(context, holder.iconView, item.albumArtUri, imageRequest);

        holder.titleView.setTextColor(ThemeColors.textPrimary);
        holder.descriptionView.setTextColor(ThemeColors.textSecondary);
        // A new listener per bind captures the current position, so a recycled cell reports the
        // item it now shows.
        holder.itemView.setOnClickListener(new WhatsNewClickListener(this, position));
        return convertView;
    }

    @Override
    public final int getCount() {
        if (maxCount == -1) {
            return (items == null) ? 0 : items.size();
        } else {
            // With a cap, the count is the smaller of the list size and maxCount; for example, 10
            // items with maxCount 6 give 6, while 4 items give 4.
            return (items == null) ? 0 : (items.size() >= maxCount) ? maxCount : items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the TidalMediaItem; getItems().get(position) gives the
        // data.
        return position;
    }
}
