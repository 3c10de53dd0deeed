/*
 * Handles a tap on one classify cover by passing the position captured at bind time to the
 * adapter's listener, if one is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class ClassifyClickListener implements View.OnClickListener {
	final ClassifyAdapter adapter;
	final int position;
	
	ClassifyClickListener(ClassifyAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(adapter.listener != null) {
			adapter.listener.onItemClick(position);
		}
	}

}
