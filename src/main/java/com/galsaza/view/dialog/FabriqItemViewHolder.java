/*
 * Caches a row's name text and check icon so a recycled list row can be rebound without repeating
 * the view lookups.
 */
package com.galsaza.view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

public final class FabriqItemViewHolder {
	final GroupNameDialog owner;
	
	public FabriqItemViewHolder(GroupNameDialog owner) {
		this.owner = owner;
	}
	
	public TextView nameText;
	public ImageView checkIcon;
}
