/*
 * Handles a tap on a StationGridAdapter row icon by passing its bound position and the adapter's
 * list to rowClickListener, and does nothing while that listener is null.
 */
package com.galsaza.adapter2;

import android.view.View;

final class RadioDetailsIconClickListener implements View.OnClickListener {
  final StationGridAdapter adapter;
  final int position;

  RadioDetailsIconClickListener(StationGridAdapter adapter, int position) {
    this.adapter = adapter; this.position = position;
  }
  
  @Override
  public void onClick(View view) {
    if (adapter.rowClickListener != null) {
      adapter.rowClickListener.onItemAction(position, adapter.items);
    }
  }
}
