/*
 * Caches the name label of one alias row, so recycled rows skip the view lookup.
 */
package com.galsaza.view.dialog;

import android.widget.TextView;

public final class ViewHolder {
  public TextView nameLabel;
  
  final AliasDialog owner;
  
  public ViewHolder(AliasDialog dialog) {
      owner = dialog;
  }
}
