/*
 * Redraws the list rows and then queues a play-button refresh; the fragment posts it when a menu
 * event hides it.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.adapter4.AnchorDetailAdapter;

final class UpdateAdapterRunnable implements Runnable {
  @Override
  public void run() {
    AnchorDetailAdapter adapter = fragment.adapter;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    if (fragment.handler != null) {
      // Posting queues the refresh to run after this runnable ends.
      fragment.handler.post(new PlayStatusRunnable(fragment));
    }
  }

  UpdateAdapterRunnable(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
