/*
 * Settings screen for the currently selected speaker. onCreate takes the device from the
 * application, and onCreateView builds a list of ListItem rows, hands it to a SettingsAdapter and
 * wires a click handler that dispatches on each row's title. The items list, adapter, title view,
 * handler and resources are package-visible because the click, rename and restore helpers read and
 * change them directly. Without a device, only the back button is wired and the list stays empty.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import config.RuntimeConfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.HostNameNormalizer;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.DeviceSelectionHolder;

import java.util.ArrayList;
import java.util.List;

public final class DevSettingInfoFragment extends DeviceSelectionHolder
{
	private Button backButton;
	/**
	 * Set in onCreate from the application's selected device, which the fragment lifecycle runs
	 * before onCreateView reads it.
	 */
	DeviceItem device;
	private View headerView;
	/**
	 * Bound to the looper of the thread that constructs the fragment; RenameCallback posts delayed
	 * title updates through it.
	 */
	Handler handler = new Handler();
	private ListView listView;

	private Button moreButton;
	Resources resources = WAApplication.instance.getResources();
	private View rootView = null;

	SettingsAdapter adapter = null;
	List<ListItem> items = new ArrayList<>();
	TextView titleView;

	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) { if (rootView == null)
		{
			// The inflated root is kept and reused when the view is recreated, so later calls only
			// redo the view lookups and rebuild the list.
			this.rootView = inflater.inflate(R.layout.frag_fabriq_dev_setting_info, null);
		}
		backButton = ((Button) rootView.findViewById(R.id.vback));
		if (device != null) {
			headerView = rootView.findViewById(R.id.vheader);
			moreButton = ((Button) rootView.findViewById(R.id.vmore));
			titleView = ((TextView) rootView.findViewById(R.id.vtitle));
			listView = ((ListView) rootView.findViewById(R.id.vlist));

			// Falls back to the ssid when the name is null or empty, both for the header here and
			// for the name row below.
			String title = null;

			title = device.name;
			if (StringUtils.isEmpty(device.name)) {
				title = device.ssid;
			}

			titleView.setText(title);

			adapter = new SettingsAdapter(getActivity());

			if (this.items == null) {
				this.items = new ArrayList<>();
			}
			// Cleared before refilling, so a reused root view does not show duplicated rows.
			this.items.clear();

			ListItem item;
			if (this.device != null) {
				item = new ListItem();
				item.title = this.resources
						.getString(R.string.devproperty_DeviceName);
				item.value = this.device.name;
				if (StringUtils.isEmpty(this.device.name)) {
					item.value = this.device.ssid;
				}

				item.titleColor = this.resources
						.getColor(R.color.radionet_gray);
				item.valueColor = this.resources
						.getColor(R.color.vol_gray);
				this.items.add(item);

				// Devices whose slaveRole is "slave" get only the name row. Others add the Alexa
				// row (when enabled), the factory-reset row and possibly the firmware row, in that
				// order.
				if (!this.device.slaveRole.equals("slave")) {
					if (RuntimeConfig.alexaEnabled) {
						item = new ListItem();
						item.title = this.resources
								.getString(R.string.Alexa_Account);
						item.value = "";
						item.titleColor = this.resources
								.getColor(R.color.radionet_gray);
						this.items.add(item);
					}

					item = new ListItem();
					item.title = this.resources
							.getString(R.string.Factory_Reset);
					item.value = "";
					item.titleColor = this.resources
							.getColor(R.color.radionet_gray);
					this.items.add(item);

					// The firmware entry is shown for status 1 or for a backup build
					if ((this.device.playerStatus.getVersion() == 1)
							|| ((this.device.devStatus.build != null) && (this.device.devStatus.build
									.toLowerCase().contains("backup")))) {
						if (this.device.devStatus.firmware != null) {
							String version = HostNameNormalizer
									.normalize(this.device.devStatus.firmware);
							String mcuVersion = this.device.devStatus.mcuVersion;
							item = new ListItem();
							item.title = this.resources
									.getString(R.string.Firmware_Update);
							// If normalize yields 4.2 and mcuVersion is 7, the value reads as the
							// Version label followed by " 4.2.7"; an empty mcuVersion leaves just
							// " 4.2" after the label.
							version = this.resources
									.getString(R.string.Version)
									+ " "
									+ version
									+ (StringUtils.isEmpty(mcuVersion) ? ""
											: new StringBuilder().append(".")
													.append(mcuVersion).toString());
							item.value = version;
							item.titleColor = this.resources
									.getColor(R.color.radionet_gray);
							this.items.add(item);
						}
					}
				}
			}
			this.adapter.setItems(this.items);
			this.listView.setAdapter(this.adapter);
			// The handler matches rows by their title text, so each row's title must be unique.
			this.adapter.setListener(new ItemClickHandler(this));
		}
		backButton.setOnClickListener(new BackClickListener(this));
		return this.rootView;
	}

	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.device = WAApplication.instance.selectedDevice;
	}

	public final void onDestroy() {
		super.onDestroy();
	}
}
