/*
 * Shows a list of DeviceConfig entries inside a GroupNameDialog, each row drawn as a name plus a
 * check icon. getView reuses rows through a FabriqItemViewHolder stored in the view's tag. It also
 * attaches a FabriqItemClickListener that flips the entry's selection and asks the adapter to
 * redraw. The list is held by reference, so getItems returns the same objects whose selected flags
 * the taps change.
 */
package com.galsaza.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

import java.util.List;

final class FabriqDeviceListAdapter extends BaseAdapter {
	 private LayoutInflater inflater;
	 final GroupNameDialog owner;
	 
	 private List<DeviceConfig> items;

	 /**
	  * Returns the live list, whose selected flags reflect the user's taps.
	  */
	 public final List<DeviceConfig> getItems() {
		return items;
	}

	public FabriqDeviceListAdapter(GroupNameDialog owner, Context context, List items) {
	  this.owner = owner;
	  this.inflater = LayoutInflater.from(context);
	  this.items = items;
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
	  return 0;
	 }
	
	 @Override
	 public final View getView(int position, View convertView, ViewGroup parent) {
	  FabriqItemViewHolder holder;
	  
	  // A new row is inflated and its child views cached in a holder; a recycled row reuses the
	  // holder from its tag and skips the lookups.
	  if (convertView == null) {
	   convertView = inflater.inflate(R.layout.dlg_fabriq_device_list_option_item, null);
	   
	   holder = new FabriqItemViewHolder(owner);
	   holder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
	   holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check_icon);
	   
	   convertView.setTag(holder);
	  }
	  else {
	    holder = (FabriqItemViewHolder)convertView.getTag();
	  }
	
	  DeviceConfig item = items.get(position);
	  DeviceItem deviceInfo = item.getDevice();
	  
	  String deviceName = deviceInfo.name;
	  // A name made only of whitespace, such as "  ", trims to length 0, so the row shows the SSID
	  // instead.
	  if(deviceName.trim().length() == 0){
		  deviceName = deviceInfo.ssid;
	  }
	 
	  holder.nameText.setText(deviceName);
	  holder.nameText.setTextColor(owner.context.getResources().getColor(R.color.black));
	  holder.checkIcon.setImageResource(item.isSelected() ? R.drawable.devicemanage_devicelist_fabriq_013 : R.drawable.devicemanage_devicelist_fabriq_014);
	  
	  // Inactive entries override the selection look: the icon is forced to the unselected-state
	  // drawable and the text turns gray, even when the entry is selected.
	  if(!items.get(position).isActive()){
		  holder.checkIcon.setImageResource(R.drawable.devicemanage_devicelist_fabriq_014);
		  holder.nameText.setTextColor(owner.context.getResources().getColor(R.color.gray));
	  }
	  
	  // A new listener is bound on every call, so a recycled row toggles the entry now at this
	  // position rather than the one it showed before.
	  convertView.setOnClickListener(new FabriqItemClickListener(this, item));
	
	  return convertView;
	 }

}
