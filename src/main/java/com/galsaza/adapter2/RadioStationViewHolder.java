package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a radio-details row's views. RadioStationAdapter uses descLayout and likeIcon only to
 * hide them.
 */
public final class RadioStationViewHolder
{
  RelativeLayout descLayout = null;
  public ImageView likeIcon;
  View itemView;
  ImageView iconView;
  TextView titleView;
}
