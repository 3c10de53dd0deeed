/*
 * Holds an option row's icon and title views, stored as the row's tag for reuse.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder
{
		ImageView icon;
		TextView title;
}
