/*
 * Item-click handler that TtpodAdapter sets on every group grid; its body is empty, and cover taps
 * are reported through ClassifyClickListener instead.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.AdapterView;

final class TtpodItemClickListener implements AdapterView.OnItemClickListener {
	final TtpodAdapter adapter;
	TtpodItemClickListener(TtpodAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
		
	}

}
