/*
 * Caches the three views of one grid cell so each bind skips repeated view lookups.
 */
package com.galsaza.browse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final
class GridViewHolder {
  public TextView title = null;
  public ImageView icon = null;
  public TextView description = null;
}
