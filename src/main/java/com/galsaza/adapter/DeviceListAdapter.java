package com.galsaza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.model.ApScanItem;
import com.galsaza.utils.HexUtils;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi networks a speaker found (device setup / connect to AP): one row per network with its
 * name and signal level. The network the speaker is connected to, or the one picked, is shown
 * in bold. SSIDs come hex-encoded from the speaker and are shown decoded.
 */
public final class DeviceListAdapter extends BaseAdapter {
	private final Context context;
	private List<ApScanItem> items = new ArrayList<ApScanItem>();
	private String connectedSsid;
	private int selectedIndex = -1;

	public DeviceListAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(List<ApScanItem> items) {
		this.items = items == null ? new ArrayList<ApScanItem>() : items;
	}

	public final List<ApScanItem> getItems() {
		return items;
	}

	public final void setConnectedSsid(String ssid) {
		this.connectedSsid = ssid;
	}

	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				context.getResources().getDisplayMetrics());
		row.setPadding(pad, pad, pad, pad);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		row.setTextColor(ThemeColors.textColor);
		ApScanItem item = items.get(position);
		String name = HexUtils.decodeHexString(item.ssid);
		row.setText(name + "  (" + item.rssi + "%)");
		boolean current = position == selectedIndex
				|| (connectedSsid != null && (connectedSsid.equals(item.ssid) || connectedSsid.equals(name)));
		row.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
		return row;
	}
}
