/*
 * Caches one episode row's three text views and root view so rebinding skips findViewById.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.TextView;

final class EpisodeHolder {
  final EpisodeAdapter adapter;
  
  TextView title;
  TextView subtitle;
  TextView duration;
  View rowView;
  
  EpisodeHolder(EpisodeAdapter adapter) {
    this.adapter = adapter;
  }
}
