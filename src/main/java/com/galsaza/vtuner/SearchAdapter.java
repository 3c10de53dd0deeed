/*
 * Shows vTuner search results as rows whose kind comes from each item's title field. Rows titled
 * "Dir" show a folder cover and no more icon. Rows titled "Station" show a station cover and the
 * more icon, and are highlighted when the name matches the active device's current track. Views
 * are cached in a SearchViewHolder in the row tag. Each bind attaches click listeners that carry
 * the item itself, so callbacks receive the VTunerItem rather than a position.
 */
package com.galsaza.vtuner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

public final class SearchAdapter extends BaseImageListAdapter
{
    Context                  context;
    /**
     * Null until setItems is called, and getCount reports zero in that state.
     */
    List<VTunerItem>         items;
    /**
     * Public fields, read at tap time; while either is null, the matching tap does nothing.
     */
    public OnSearchMoreListener moreListener = null;
    public OnSearchRowListener rowListener  = null;

    public final void setItems(List<VTunerItem> items) {
        this.items = items;
    }

    public SearchAdapter(Context context)
    {
        this.context = context;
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
        SearchViewHolder holder;
        if (convertView == null)
        {
            holder = new SearchViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_vtuner_search_main, null);
            holder.cover = convertView.findViewById(R.id.bar_cover);
            holder.title = convertView.findViewById(R.id.bar_title);
            holder.moreIcon = convertView.findViewById(R.id.vmore);
            holder.root = convertView;
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        final VTunerItem vtItem = this.items.get(position);
        final VTunerItem item   = vtItem;
        // Reset to white on every bind, so a recycled row drops an earlier highlight.
        holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
        if (item.title.equals("Dir"))
        {
            // The cast relies on every item titled "Dir" being a VtunerDir; any other type throws
            // ClassCastException.
            VtunerDir dir = (VtunerDir) item;
            if (StringUtils.isEmpty(dir.name)) {
                holder.title.setText(dir.displayName);
            } else {
                holder.title.setText(dir.name);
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
                // Both sides are trimmed, so " Radio One " matches "Radio One". The comparison is
                // case-sensitive.
                if (titleShow.trim().equals(station.name.trim()))
                {
                    holder.title.setTextColor(context.getResources().getColor(R.color.song_title_fg));
                }
            }
        }
        // Items of any other kind take neither branch, so their text, cover and icon visibility
        // stay as the recycled row had them. Both listeners are still attached.
        holder.moreIcon.setOnClickListener(new SearchMoreClickListener(this, position, item));
        holder.root.setOnClickListener(new SearchRowClickListener(this, position, item));
        return convertView;
    }
}
