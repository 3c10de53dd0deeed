package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a LiveRadio row's views. itemView and likeIcon are public, the rest package-visible, and
 * SongListAdapter fills all of them once at inflation.
 */
public final class SongListViewHolder
{
  TextView descView = null;
  RelativeLayout descLayout = null;
  ImageView iconView = null;
  public View itemView;
  public ImageView likeIcon;
  RelativeLayout titleLayout = null;
  TextView titleView = null;
}
