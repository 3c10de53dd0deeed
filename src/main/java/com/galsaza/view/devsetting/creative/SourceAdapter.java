/*
 * Feeds a list on the group overview with DeviceItems, one row per device showing its name.
 * setItems swaps the list and triggers a redraw; until it is called the list reports zero rows.
 */
package com.galsaza.view.devsetting.creative;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;

import java.util.List;

final class SourceAdapter extends BaseAdapter {
    final SpeakerGroupOverviewFragment owner;
    /**
     * Stays null until setItems. getCount guards against that, while getItem and getView rely on
     * positions below getCount.
     */
    private List<DeviceItem> items;

    SourceAdapter(SpeakerGroupOverviewFragment fragment) {
        super();
        owner = fragment;
    }

    public final void setItems(List<DeviceItem> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        TextView vTitle;
        if (view == null) {
            // A new row hides the source icon and sets the more image once; a recycled row keeps
            // those and only gets a new title.
            view = LayoutInflater.from(owner.getActivity()).inflate(R.layout.creative_source_item, null);
            vTitle = (TextView) view.findViewById(R.id.source_title);
            view.findViewById(R.id.source_icon).setVisibility(View.GONE);
            ImageView vMore = (ImageView) view.findViewById(R.id.isSelected);
            vMore.setImageResource(R.drawable.icon_local_more_n);
            // The title view is kept as the row's tag, so recycled rows skip findViewById.
            view.setTag(vTitle);
        } else {
            vTitle = (TextView) view.getTag();
        }

        final DeviceItem item = items.get(pos);
        vTitle.setText(item.name);
        return view;
    }
}
