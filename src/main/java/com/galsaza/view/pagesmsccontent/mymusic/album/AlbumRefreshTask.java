/*
 * Runs on the handler after a failed load: it ends any pull-to-refresh in progress and reposts the
 * items already held, unchanged.
 */
package com.galsaza.view.pagesmsccontent.mymusic.album;

final class AlbumRefreshTask implements Runnable {
  final AlbumLoadCallback owner;
  
  AlbumRefreshTask(AlbumLoadCallback owner) {
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    if (owner.fragment.listView.isRefreshing()) {
      owner.fragment.listView.onRefreshComplete();
    }
    
    owner.fragment.postItems(owner.fragment.items);
  }
}
