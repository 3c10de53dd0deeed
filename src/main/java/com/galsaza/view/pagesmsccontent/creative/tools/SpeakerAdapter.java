/*
 * List adapter for picking speakers. Each row shows a device name and a check mark that is visible
 * only while its item is selected. The fragment supplies the items, the item click listener
 * toggles their flags and calls notifyDataSetChanged, and getSelectedDevices collects the result.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;

import java.util.ArrayList;
import java.util.List;

final class SpeakerAdapter extends BaseAdapter {

	private List<SpeakerItem> items;
	final SpeakerSelectFragment owner;
	SpeakerAdapter(SpeakerSelectFragment speakerselectfragment) {
		owner=speakerselectfragment;
	}
	
	public List<SpeakerItem> getItems() {
		return items;
	}
	
	/**
	 * Stores the given list itself, so toggles made through getItems are seen by getView and
	 * getSelectedDevices.
	 */
	public void setItems(List<SpeakerItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	/**
	 * Returns null when there are no items, but an empty list when items exist and none is
	 * selected. Results keep list order.
	 */
	public List<DeviceItem> getSelectedDevices() {
		
		if(items == null || items.size() == 0) {
			return null;
		}
		
		List<DeviceItem> selectedItems = new ArrayList<DeviceItem>();
		
		for(int i = 0; i < items.size(); i++) {
			if(items.get(i).selected) {
				selectedItems.add(items.get(i).device);
			}
		}
		return selectedItems;
		
	}
	
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpeakerViewHolder holder = null;
		View v = convertView;
		if(v == null) {
			v = LayoutInflater.from(owner.getActivity()).inflate(R.layout.creative_source_item, null);
			holder = new SpeakerViewHolder(this);
			holder.titleView = (TextView) v.findViewById(R.id.source_title);
			holder.checkView = (ImageView) v.findViewById(R.id.isSelected);
			// The icon and divider are hidden once, at inflation, and recycled rows keep that
			// state.
			v.findViewById(R.id.source_icon).setVisibility(View.GONE);
			v.findViewById(R.id.line).setVisibility(View.GONE);
			v.setTag(holder);
			
		} else {
			holder = (SpeakerViewHolder) v.getTag(); 
		}
		SpeakerItem item = items.get(position);
		holder.titleView.setText(item.device.name);
	    holder.checkView.setVisibility(item.selected ? View.VISIBLE : View.GONE); 
		// Row height is set from the px60 dimension on every bind, because the row was inflated
		// with a null parent and has no list layout params of its own.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, owner.getResources().getDimensionPixelSize(R.dimen.px60));
		v.setLayoutParams(lp);
		return v;
	}
}
