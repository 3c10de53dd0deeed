/*
 * Caches a playlist row's views; rootView receives the click listener on every bind.
 */
package com.galsaza.browse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final
class PlaylistViewHolder {
  public TextView title = null;
  public ImageView icon = null;
  public TextView tracks = null;
  public TextView description = null;
  View rootView;
}
