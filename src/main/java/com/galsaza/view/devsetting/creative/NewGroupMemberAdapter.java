/*
 * Supplies rows for CreateGroupFragment's speaker list from a list of DeviceConfig models. Each
 * row shows the device name and a choice icon that is visible only when the model is selected.
 */
package com.galsaza.view.devsetting.creative;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

import java.util.List;

final class NewGroupMemberAdapter extends BaseAdapter {
    final CreateGroupFragment fragment;
    /**
     * Replaced as a whole through setItems; null means an empty list.
     */
    private List<DeviceConfig> items;

    public final List<DeviceConfig> getItems() {
        return items;
    }

    public final void setItems(List<DeviceConfig> items) {
        this.items = items;
        // Refreshes the list at once, so callers never need to notify the adapter themselves after
        // swapping the data.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows, so the ListView can attach before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so callers identify rows by position instead.
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        NewGroupMemberHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            // Inflated without a parent, so the row's root layout parameters come from the
            // ListView rather than the XML.
            convertView = inflater.inflate(R.layout.creative_source_item, null);
            holder = new NewGroupMemberHolder(this);

            holder.title = (TextView) convertView.findViewById(R.id.source_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.source_icon);
            View check = convertView.findViewById(R.id.isSelected);
            // The layout's separate selection view is hidden, and selection is shown through the
            // icon instead.
            check.setVisibility(View.GONE);
            // The holder stored in the tag lets recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (NewGroupMemberHolder) convertView.getTag();
        }

        DeviceConfig model = items.get(position);
        holder.title.setText(model.getDevice().name);
        holder.icon.setImageResource(R.drawable.global_choice_an);
        // INVISIBLE keeps the icon's space, so names stay aligned whether or not a row is
        // selected.
        holder.icon.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    NewGroupMemberAdapter(CreateGroupFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
