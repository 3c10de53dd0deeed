/*
 * List adapter for scanned Bluetooth LE devices. It shows each device's name, or "UNKNOWN NAME"
 * when the name is empty, and shows a check icon on the selected entry. Each row gets an
 * ItemClickListener that updates selection state through selectedPositions and reports the choice
 * to the registered OnDeviceSelectListener.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

import java.util.ArrayList;

import config.AppConfig;

public final class DeviceListAdapter extends BaseAdapter
{
	/**
	 * Replaced by the list passed to the constructor, so the adapter reads the caller's list
	 * directly.
	 */
	ArrayList<BleDevice> devices = new ArrayList<BleDevice>();
	private Context context;

	/**
	 * Row positions clicked so far; ItemClickListener deselects these before marking a new one.
	 */
	ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	OnDeviceSelectListener listener;
	public ArrayList<BleDevice> getDevices() {
		return devices;
	}

	public DeviceListAdapter(Context context,ArrayList<BleDevice> devices){
		this.context = context;
		this.devices = devices;
	}

	public void setOnDeviceSelectListener(OnDeviceSelectListener listener){
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int id) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View itemView, ViewGroup parent) {

		final DeviceViewHolder holder;
		// Rows are inflated only when no recycled view is available; recycled rows reuse the
		// holder stored in their tag.
		if(itemView==null){
			holder = new DeviceViewHolder(this);
			itemView = LayoutInflater.from(context).inflate(R.layout.ble_list_item, null);
			// When zolo is enabled, the alternate layout replaces the one just inflated.
			if(AppConfig.zoloEnabled)
				itemView = LayoutInflater.from(context).inflate(R.layout.ble_list_item_zolo, null);
			
			holder.nameText = (TextView) itemView.findViewById(R.id.tv_name);

			holder.iconView = (ImageView) itemView.findViewById(R.id.iv_choose_ble);

			itemView.setTag(holder);
		}else{
			holder = (DeviceViewHolder) itemView.getTag();
		}

		final BleDevice bleDevice = devices.get(position);
		final BluetoothDevice device = bleDevice.getBluetoothDevice();

		holder.nameText.setText(device.getName());

		if(TextUtils.isEmpty(device.getName())){
			// Overwrites the name set above when the device reports a null or empty name.
			holder.nameText.setText("UNKNOWN NAME");
		}

		if(bleDevice.isSelected()){
			holder.iconView.setVisibility(View.VISIBLE);
		} else{
			// INVISIBLE rather than GONE keeps row layouts aligned whether or not a row is
			// selected.
			holder.iconView.setVisibility(View.INVISIBLE);
		}

		// A new listener is bound on each bind, so recycled views always carry their current
		// position.
		itemView.setOnClickListener(new ItemClickListener(this, bleDevice, position));
		return itemView;
	}


}
