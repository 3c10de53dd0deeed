/*
 * Caches a search row's image, texts, more button and root view, and keeps a reference to the
 * adapter that created it.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchRadioViewHolder {
  final SearchRadioAdapter adapter;

  ImageView icon;
  TextView title;
  TextView subtitle;
  Button moreButton;
  View rowView;

  SearchRadioViewHolder(SearchRadioAdapter adapter) {
    this.adapter = adapter;
  }
}
