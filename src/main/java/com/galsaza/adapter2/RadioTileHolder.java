/*
 * Caches a custom-radio row's title and description layouts, texts, icon, like button and root
 * view, filled once when RadioTileAdapter inflates the row.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RadioTileHolder {
  public View rowView;
  RelativeLayout titleLayout=null;
  RelativeLayout descLayout=null;
  TextView title=null;
  public ImageView likeButton;
  ImageView icon=null;
  TextView desc=null;
}
