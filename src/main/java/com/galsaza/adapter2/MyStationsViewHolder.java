package com.galsaza.adapter2;

import android.view.View;
import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

/**
 * Holds one section row's label and grid, filled once when the row is inflated.
 */
public final class MyStationsViewHolder
{
  View itemView;
  ExpendGridView gridView = null;
  TextView labelView = null;
}
