/*
 * Caches a favorite row's icon, texts, like button and root view for reuse.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MediaItemHolder {
  ImageView icon;
  TextView title;
  TextView description;
  public ImageView likeButton;
  View rowView;
}
