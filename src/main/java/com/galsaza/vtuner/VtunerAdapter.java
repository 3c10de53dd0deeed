/*
 * Shows vTuner browse entries as directory or station rows, chosen by each item's title field.
 * Directory rows show a category's link or a directory's name, hide the more icon and use a folder
 * cover. Station rows show the name, the more icon and a station cover, with a theme highlight
 * when the name matches the active device's current track. Views are cached in a VtunerViewHolder.
 * Click listeners made on each bind carry the VTunerItem itself to the public listener fields.
 */
package com.galsaza.vtuner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import config.ThemeColors;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.model.vtuner.VTunerCategory;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class VtunerAdapter extends BaseImageListAdapter
{
    /**
     * Starts empty. setItems swaps the reference, and a null list yields zero rows.
     */
    List<VTunerItem> items = new ArrayList<>();
    Context          context;
    public OnVtunerMoreListener moreListener = null;
    public OnVtunerRowListener  rowListener  = null;

    public VtunerAdapter(Context context)
    {
        this.context = context;
    }

    public final void setItems(List<VTunerItem> items) {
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
        VtunerViewHolder holder;
        if (convertView == null)
        {
            holder = new VtunerViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vtuner_main, null);
            holder.cover = convertView.findViewById(R.id.bar_cover);
            holder.title = convertView.findViewById(R.id.bar_title);
            holder.moreIcon = convertView.findViewById(R.id.vmore);
            holder.root = convertView;
            convertView.setTag(holder);
        } else {
            holder = (VtunerViewHolder) convertView.getTag();
        }

        final VTunerItem item = items.get(position);

        // The primary theme color is reset before the branches, so only a matching station stays
        // highlighted on a recycled row.
        holder.title.setTextColor(ThemeColors.textPrimary);
        // the item kind is either a directory or a station
        if (item.title.equals("Dir"))
        {
            // VTunerCategory is tested first because it is shown by its link. Any other "Dir" item
            // must be a VtunerDir, or the cast throws.
            if (item instanceof VTunerCategory) {
                VTunerCategory dir = (VTunerCategory) item;
                holder.title.setText(dir.link);
            } else {
                VtunerDir dir = (VtunerDir) item;
                // An empty name, as StringUtils.isEmpty judges it, falls back to displayName.
                if (StringUtils.isEmpty(dir.name)) {
                    holder.title.setText(dir.displayName);
                } else {
                    holder.title.setText(dir.name);
                }
            }
            holder.moreIcon.setVisibility(View.GONE);
            holder.cover.setBackgroundResource(R.drawable.sourcemanage_vtuner_001);
        } else if (item.title.equals("Station"))
        {
            VtunerStation station = (VtunerStation) item;
            holder.title.setText(station.name);
            holder.moreIcon.setVisibility(View.VISIBLE);
            holder.cover.setBackgroundResource(R.drawable.sourcemanage_vtuner_002);
            if (WAApplication.instance.activeDevice != null)
            {
                String titleShow = WAApplication.instance.activeDevice.playerStatus.currentTrack.title;
                // The comparison is trimmed and case-sensitive. With no active device, no station
                // is highlighted.
                if (titleShow.trim().equals(station.name.trim()))
                {
                    holder.title.setTextColor(ThemeColors.textHighlight);
                }
            }
        }
        // Rows of any other kind still get both listeners, and their cover and icon visibility
        // stay as the recycled view had them.
        holder.moreIcon.setOnClickListener(new VtunerMoreClickListener(this, position, item));
        holder.root.setOnClickListener(new VtunerRowClickListener(this, position, item));
        return convertView;
    }
}
