/*
 * Receives one page of the USB-disk album browse and hands the list update to the fragment's
 * handler as a posted task.
 */
package com.galsaza.view.pagesmsccontent.mymusic.album;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

final class AlbumLoadCallback implements PagedListCallback {
  final AlbumFragment fragment;
  
  AlbumLoadCallback(AlbumFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onFailure() {
    fragment.handler.post(new AlbumRefreshTask(this));
    WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.sourcemanage_currentdownload_006));
  }
  
  @Override
  public final void onSuccess(List<ExtraBase> resultList, int sortMode) {
    // sortMode is stored before the update is posted, so AlbumUpdateTask compares currentPage with
    // this result's value; with no handler the page itself is dropped.
    fragment.sortMode = sortMode;
    
    if (fragment.handler != null) {
      fragment.handler.post(new AlbumUpdateTask(this, resultList));
    }
  }
}
