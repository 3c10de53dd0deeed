package com.galsaza.view.devsetting.creative;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view cache for SourceListAdapter3, stored in the row's tag.
 */
final class SourceItemHolder {
	public ImageView icon;
	public TextView title;
	final SourceListAdapter3 adapter;

	SourceItemHolder(SourceListAdapter3 holder) {
		super();
		this.adapter = holder;
	}
}
