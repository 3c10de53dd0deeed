/*
 * Handles a StationGridAdapter like-button tap by passing its bound position and the adapter's
 * list to moreClickListener, and does nothing while that listener is null.
 */
package com.galsaza.adapter2;

import android.view.View;

final class RadioDetailsLikeClickListener implements View.OnClickListener {
  final StationGridAdapter adapter;
  final int position;

  RadioDetailsLikeClickListener(StationGridAdapter adapter, int position) {
    this.adapter = adapter; this.position = position;
  }

  @Override
  public final void onClick(View v) {
    if (adapter.moreClickListener != null) {
      adapter.moreClickListener.onItemAction(position, adapter.items);
    }
  }
}
