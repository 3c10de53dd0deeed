package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

/**
 * Receives track pages. loadingMore decides between appending a further page and replacing the
 * list with a first page.
 */
final class PagedCallback implements ListCallback<Track> {
  final RhapsodyFragment owner;
  /**
   * Counts consecutive failures and is reset to 0 by every onLoaded call.
   */
  private int failureCount = 0;

  PagedCallback(RhapsodyFragment rhapsodyFragment) {
    this.owner = rhapsodyFragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    boolean refreshing = false;
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    this.failureCount++;
    // Every failure of a load-more ends it. refreshing is false inside this branch, so
    // loadingMore is cleared and the refresh indicator stops.
    if (this.owner.refreshing) {
      if (!this.owner.refreshing) {
        refreshing = true;
      }
      this.owner.refreshing = refreshing;
      this.owner.listView.onRefreshComplete();
    }
  }

  @Override
  public final void onLoaded(List<Track> list) {
    boolean refreshing = true;
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    this.failureCount = 0;
    // An empty page ends loading without touching tracks or pageCounts.
    if (list == null || list.size() == 0) {
      if (this.owner.refreshing) {
        if (this.owner.refreshing) {
          refreshing = false;
        }
        this.owner.refreshing = refreshing;
      }
      this.owner.hideWaitDialog();
      this.owner.listView.onRefreshComplete();
      return;
    }
    if (this.owner.refreshing) {
      // pageSizes maps each page index to that page's own track count. For example, 20 tracks plus
      // a 20-track page records 20 under the new index.
      this.owner.tracks.addAll(list);
      this.owner.page++;
      this.owner.pageSizes.put(this.owner.page, list.size());
      if (this.owner.refreshing) {
        refreshing = false;
      }
      this.owner.refreshing = refreshing;
      this.owner.listView.onRefreshComplete();
    } else {
      // A fresh load replaces the list and restarts page counting from the reset index. The
      // refresh indicator is not stopped on this path.
      this.owner.tracks = list;
      this.owner.page = 1;
      this.owner.pageSizes.clear();
      this.owner.pageSizes.put(this.owner.page, this.owner.tracks.size());
    }
    int mode = this.owner.mode;
    this.owner.trackAdapter.setTracks(this.owner.tracks);
    this.owner.updateHeader();
    this.owner.hideWaitDialog();
  }
}
