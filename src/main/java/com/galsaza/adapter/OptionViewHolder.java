/*
 * Holds an option row's icon and title views, kept as the row's tag for reuse.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
	ImageView icon;
	TextView title;
}
