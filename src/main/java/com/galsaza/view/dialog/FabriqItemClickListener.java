/*
 * Toggles one DeviceConfig's selected flag when its row is tapped, then notifies the adapter so
 * getView redraws the check icon.
 */
package com.galsaza.view.dialog;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

final class FabriqItemClickListener implements View.OnClickListener {
	  final DeviceConfig item;
	  final FabriqDeviceListAdapter adapter;
	  
	  FabriqItemClickListener(FabriqDeviceListAdapter adapter, DeviceConfig item) {
	   this.adapter = adapter;
	   this.item = item;
	  }
	  
	  @Override
	  public final void onClick(View v) {
		  if(item.isSelected()){
			  item.setSelected(false);
		  }
		  else{
			  item.setSelected(true);
		  }
		  // Without this notify the row would keep showing the old icon until the list next
		  // redraws.
		  adapter.notifyDataSetChanged();
	  }
 }
