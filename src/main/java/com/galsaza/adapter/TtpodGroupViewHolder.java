/*
 * Caches the title and nested grid of one recycled group row in TtpodAdapter.
 */
package com.galsaza.adapter;

import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

final class TtpodGroupViewHolder {
	final TtpodAdapter adapter;
	
	TtpodGroupViewHolder(TtpodAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView title;
	public ExpendGridView grid;
}
