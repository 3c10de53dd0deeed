package com.galsaza.view.devsetting.creative;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view cache for EditGroupMemberAdapter, stored in the row's tag.
 */
final class SourceItemHolder {
	public ImageView icon;
	public TextView title;
	final EditGroupMemberAdapter adapter;

	SourceItemHolder(EditGroupMemberAdapter holder) {
		super();
		this.adapter = holder;
	}
}
