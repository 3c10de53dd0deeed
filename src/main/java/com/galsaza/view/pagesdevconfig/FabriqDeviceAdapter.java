/*
 * A list adapter that builds each row from a DeviceItem in items and its settings object, reusing
 * convertView when one is passed. getCount treats a null items list as empty, while getItem and
 * getView index the list directly.
 */
package com.galsaza.view.pagesdevconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the multi-speaker upgrade page: speaker name, firmware version and upgrade state
 * (settings.state 1 waiting, 2 upgrading with settings.progress, 3 failed, 4 done).
 */
final class FabriqDeviceAdapter extends BaseAdapter {
	final Context context;
	DeviceFabriqUpgradeActivity activity;
	List<DeviceItem> items = new ArrayList<DeviceItem>();

	FabriqDeviceAdapter(Context context) {
		this.context = context;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fabriq_upgrade, null);
		}
		DeviceItem item = items.get(position);
		TextView nameText = (TextView) convertView.findViewById(R.id.vname);
		TextView versionText = (TextView) convertView.findViewById(R.id.vversion);
		TextView stateText = (TextView) convertView.findViewById(R.id.vstate);
		ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.vprogressbar);
		// A blank or whitespace-only name falls back to settings.ssid. The name itself must not be
		// null, because trim is called on it.
		nameText.setText(item.name.trim().length() == 0 ? item.settings.ssid : item.name);
		int state = item.settings.state;
		// Finished rows (state 4) show settings.firmware; every other state shows
		// settings.newVersion.
		versionText.setText(state == 4 ? item.settings.firmware : item.settings.newVersion);
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		// Progress is set on every row, not only visible bars, so a reused row never keeps an old
		// value.
		progressBar.setProgress(item.settings.progress);
		// For example, state 2 with progress 37 shows "37%" next to the bar. States 0 and 1, and
		// any other value, fall through to the not-begun text.
		if (state == 2) {
			stateText.setText(item.settings.progress + "%");
		} else if (state == 3) {
			stateText.setText(context.getString(R.string.backup_mode_upgrade_failed));
		} else if (state == 4) {
			stateText.setText(context.getString(R.string.dev_update_msg_upgrade_ok));
		} else {
			stateText.setText(context.getString(R.string.dev_upgrade_status_unbegin));
		}
		return convertView;
	}
}
