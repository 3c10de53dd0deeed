/*
 * Caches a station row's icon, title, description, like button and root view for
 * StationGridAdapter.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class RadioDetailsHolder {
  ImageView icon;
  TextView title;
  TextView desc;
  ImageView likeButton;
  View rowView;
}
