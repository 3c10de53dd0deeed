/*
 * Fills a ListView with one row per DeviceConfig, showing the device name and a marker icon that
 * is visible only for selected entries. setItems replaces the whole list and refreshes the view,
 * and getView reuses row views through a SourceItemHolder kept in each row's tag.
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

final class EditGroupMemberAdapter extends BaseAdapter {
	/**
	 * Null until setItems is called, and getCount reports 0 in that case.
	 */
	private List<DeviceConfig> items;
	final SpeakerGroupSettingsFragment host;

	EditGroupMemberAdapter(SpeakerGroupSettingsFragment host) {
		super();
		this.host = host;
	}

	public final List<DeviceConfig> getItems() {
		return this.items;
	}

	public final void setItems(List<DeviceConfig> list) {
		this.items = list;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		SourceItemHolder holder;
		if (v == null) {
			v = LayoutInflater.from(this.host.getContext()).inflate(
					R.layout.creative_source_item, null);
			holder = new SourceItemHolder(this);
			holder.title = (TextView) v.findViewById(R.id.source_title);
			holder.icon = (ImageView) v.findViewById(R.id.source_icon);
			// The row layout's own selection marker is hidden once for each newly inflated row,
			// and the icon below shows the selection instead.
			v.findViewById(R.id.isSelected).setVisibility(View.GONE);
			v.setTag(holder);
		} else
			holder = (SourceItemHolder) v.getTag();

		DeviceConfig info = items.get(position);
		holder.title.setText(info.getDevice().name);
		holder.icon.setImageResource(R.drawable.global_choice_an);
		// INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
		// the selection changes.
		holder.icon.setVisibility(info.isSelected() ? View.VISIBLE : View.INVISIBLE);

		return v;
	}
}
