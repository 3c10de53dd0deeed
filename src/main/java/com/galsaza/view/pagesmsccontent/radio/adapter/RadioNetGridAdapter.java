/*
 * Grid adapter that renders RadioStation items, capped at maxCount rows, into recycled item views
 * held by ViewHolder. setItems replaces the list by reference and does not notify, so the grid
 * redraws only on a later notify. In getView the source type picks the description text and the
 * fallback icon. playlists show a count, a lowercase label and a duration, while any other type
 * shows the station description. The icon is then loaded from imageUrl through ImageLoader with
 * memory and disk caching.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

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
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.ModelUtil;

public final class RadioNetGridAdapter extends BaseListAdapter {

    private List<RadioStation> items = new ArrayList();
    private Context context = null;
    private Resources resources = null;
    /**
     * -1 would mean no limit in getCount; the constructor always replaces it with 100.
     */
    private int maxCount = -1;
    private String sourceType = "";

    public RadioNetGridAdapter(Context context, String type) {
        this.context = context;
        this.sourceType = type;
        this.maxCount = 100;
        this.resources = WAApplication.instance.getResources();
    }

    public final void setItems(List<RadioStation> items2) {
        this.items = items2;
    }

    /**
     * Returns the list size clipped to maxCount, and 0 for a null list. For example, 150 items
     * with maxCount 100 give 100, and 40 items give 40.
     */
    @Override
    public final int getCount() {
        if (this.maxCount == -1) {
            if (this.items != null) {
                return this.items.size();
            }
            return 0;
        } else if (this.items == null) {
            return 0;
        } else {
            if (this.items.size() >= this.maxCount) {
                return this.maxCount;
            }
            return this.items.size();
        }
    }

    /**
     * Returns the position itself, not the station, so click handlers must look the station up in
     * their own list by position.
     */
    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // child views are cached in the tag. Recycled rows reuse them and skip the findViewById
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_radionet_gridview, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
            holder.title = (TextView) convertView.findViewById(R.id.vtitle);
            holder.description = (TextView) convertView.findViewById(R.id.vdescription);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The framework passes only indices below getCount, which never exceeds items.size(), so
        // this lookup stays in range while the list is unchanged.
        RadioStation station = this.items.get(index);
        if (this.sourceType.equals("playlists")) {
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.description.setTextColor(-7829368);
            // Example: count 12 yields 12, a space, the lowercased label, then the
            // ModelUtil.toTimeString duration in parentheses, with no space before the opening
            // parenthesis.
            holder.description.setText(String.valueOf(station.count) + " " + this.resources.getString(R.string.sourcemanage_tidal_007).toLowerCase() + "(" + ModelUtil.toTimeString(station.duration) + ")");
            holder.title.setText(station.title);
            // Setting the local icon first keeps a recycled row from showing the previous
            // station's image while the new one loads. The same resource serves as placeholder and
            // as error image.
            holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_014);
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.from(ImageLoader.instance).useMemoryCache().useDiskCache().placeholder(Integer.valueOf(R.drawable.sourcemanage_tidalhome_014)).error(Integer.valueOf(R.drawable.sourcemanage_tidalhome_014)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
            ImageLoader.display(this.context, holder.icon, station.imageUrl, requestBuilder);
        } else {
            this.sourceType.equals("albums");
            // Every type other than playlists takes this branch, using the station description and
            // the other fallback icon.
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.description.setTextColor(-7829368);
            holder.description.setText(station.description);
            holder.title.setText(station.title);
            holder.icon.setImageResource(R.drawable.sourcemanage_tidalhome_013);
            ImageRequestBuilder requestBuilder2 = ImageRequestBuilder.from(ImageLoader.instance).useMemoryCache().useDiskCache().placeholder(Integer.valueOf(R.drawable.sourcemanage_tidalhome_013)).error(Integer.valueOf(R.drawable.sourcemanage_tidalhome_013)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
            ImageLoader.display(this.context, holder.icon, station.imageUrl, requestBuilder2);
        }
        return convertView;
    }
}
