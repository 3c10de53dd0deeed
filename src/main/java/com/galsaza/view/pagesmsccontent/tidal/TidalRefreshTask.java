/*
 * Shows the combined playlists of TabTidalMgtActivity. When either playlists or userPlaylists has
 * an entry, both are merged with playlists first, filtered by filterUserPlaylists and shown.
 * Otherwise the progress message is hidden and the empty view is made visible.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;
import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

final class TidalRefreshTask implements Runnable {
  final TidalMergeCallback host;

  TidalRefreshTask(TidalMergeCallback callback) {
    this.host = callback;
  }

  @Override
  public final void run() {
    if ((host.activity.playlists != null && host.activity.playlists.size() > 0)
        || (host.activity.userPlaylists != null && host.activity.userPlaylists.size() > 0)) {
      // Nulls are skipped list by list, because this branch is also taken when only one of the
      // lists has entries.
      final List merged = new ArrayList<>();
      if (host.activity.playlists != null) {
        merged.addAll(host.activity.playlists);
      }
      if (host.activity.userPlaylists != null) {
        merged.addAll(host.activity.userPlaylists);
      }
      List itemData = TabTidalMgtActivity.filterUserPlaylists(merged);
      TabTidalMgtActivity.showPlaylists(host.activity, itemData);
    } else {
      WAApplication.instance.showMessageOnUi(host.activity, false, null);
      host.activity.emptyView.setVisibility(View.VISIBLE);
    }
  }
}
