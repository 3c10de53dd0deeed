/*
 * Caches the title, count and cover views of one recycled classify cell so rebinding skips view
 * lookups.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ClassifyViewHolder {
	final ClassifyAdapter adapter;
	
	ClassifyViewHolder(ClassifyAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView title;
	TextView count;
	ImageView cover;
}
