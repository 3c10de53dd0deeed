/*
 * Caches a settings row's views; header rows fill only title and rowView, while item rows also
 * fill message and icon.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SettingsHolder {
  final SettingsAdapter adapter;
  
  public View rowView;
  public TextView title;
  public TextView message;
  public ImageView icon;
  
  SettingsHolder(SettingsAdapter adapter) {
    this.adapter = adapter;
  }
}
