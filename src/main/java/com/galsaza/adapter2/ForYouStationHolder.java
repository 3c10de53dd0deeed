/*
 * Caches one radio-details row's child views so getView skips repeated findViewById lookups.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ForYouStationHolder
{
  TextView descView;
  ImageView iconView;
  View itemView;
  public ImageView likeIcon;
  TextView titleView;
}
