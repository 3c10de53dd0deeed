/*
 * Reports the outcome of a preset save: both paths call showMessageOnUi with false and null, then
 * toast preset_ok on success or preset_failed on error.
 */
package com.galsaza.view.pagesmsccontent.mymusic.album;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class AlbumPresetCallback implements ResultCallback {
  final AlbumFragment fragment;
  
  AlbumPresetCallback(AlbumFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onError(Throwable t) {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.preset_failed));
  }
  
  /**
   * The result map is not read; only the success path matters.
   */
  @Override
  public final void onSuccess(Map t) {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.preset_ok));
  }
}
