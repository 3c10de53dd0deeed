/*
 * Holds a preset row's image, label and root views, stored in the row tag so recycled rows skip
 * view lookups.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PresetViewHolder {

	ImageView icon;
	ImageView tintIcon;
	TextView indexView;
	TextView nameView;
	View rootView;

	PresetViewHolder(PresetAdapter adapter) {
	}
}
