/*
 * Handles a tap on a row's more button by passing the row's position and the adapter's current
 * items to moreListener, if one is set.
 */
package com.galsaza.adapter;

import android.view.View;

class SongSearchMoreClickListener implements View.OnClickListener {
  final SongSearchAdapter adapter;

  final int           position;

  SongSearchMoreClickListener(SongSearchAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
  
  public void onClick(View v) {
    if (adapter.moreListener != null) {
      adapter.moreListener.onItemMenu(position, adapter.items);
    }
  }
}
