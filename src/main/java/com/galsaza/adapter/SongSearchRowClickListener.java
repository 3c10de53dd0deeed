/*
 * Handles a tap on a whole search row by passing its position to the adapter's itemClickListener,
 * and does nothing when none is set.
 */
package com.galsaza.adapter;

import android.view.View;

class SongSearchRowClickListener implements View.OnClickListener {
  final SongSearchAdapter adapter;
  final int               position;
  
  SongSearchRowClickListener(SongSearchAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
  
  public void onClick(View view) {
    if (adapter.itemClickListener != null) {
      adapter.itemClickListener.onItemClick(position);
    }
  }
}
