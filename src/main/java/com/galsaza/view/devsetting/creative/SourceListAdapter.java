/*
 * Supplies the source rows to the list and marks the row that matches the device's current track
 * source. Row views are reused through SourceViewHolder.
 */
package com.galsaza.view.devsetting.creative;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.List;

final class SourceListAdapter extends BaseAdapter {

    final SourceSelectFragment owner;

    private List<SourceItem> items = null;

    SourceListAdapter(SourceSelectFragment fragment) {
        owner = fragment;
    }

    public void setItems(List<SourceItem> items2) {
        items = items2;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are always 0; rows are identified by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SourceViewHolder viewHolder = null;
        // A new row inflates the layout and caches its three views in a holder stored as the
        // view's tag; a recycled row reads that holder back.
        if (null == convertView) {
            convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.creative_source_item, null);
            viewHolder = new SourceViewHolder(this);

            viewHolder.icon = (ImageView) convertView.findViewById(R.id.source_icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.source_title);
            viewHolder.selectedMark = (ImageView) convertView.findViewById(R.id.isSelected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SourceViewHolder) convertView.getTag();
        }

        SourceItem bean = items.get(position);
        viewHolder.icon.setImageResource(bean.iconRes);
        viewHolder.title.setText(bean.label);

        // Reads owner.device, which is safe because SourceSelectFragment builds this adapter only
        // when a device is set.
        String mode = owner.device.playerStatus.getTrackSource();
        // 判断该模式图标是否为选中状态；非蓝牙、非line-in模式时默认为wifi模式
        boolean bl = owner.device.playerStatus.getTrackSource().equalsIgnoreCase(bean.key);

        // The Wi-Fi row is the fallback and is marked whenever the source is neither bluetooth nor
        // line-in. Other rows are marked on a case-insensitive key match; for example, source
        // "Bluetooth" marks the bluetooth row and unmarks Wi-Fi.
        if (bean.key.equals("wifi")) {
            boolean bl1 = mode.equalsIgnoreCase("bluetooth") || mode.equalsIgnoreCase("line-in");
            viewHolder.selectedMark.setVisibility(bl1 ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.selectedMark.setVisibility(bl ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

}
