/*
 * Shows the album cover in the page header once the bitmap load ends: a loaded bitmap is shown
 * blurred, and a failed load falls back to the banner drawable.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class AlbumImageCallback implements BitmapCallback {
  @Override
  public void onError() {
    // The banner used on failure is the same drawable that the cover request uses as its
    // placeholder.
    ImageResourceSetter.setImageResourceSafely(
        fragment.headerImage, fragment.getActivity(), R.drawable.global_banner);
  }

  @Override
  public void onLoaded(Bitmap loadedBitmap) {
    BlurUtil.setBlurredImage(fragment.headerImage, loadedBitmap);
  }

  AlbumImageCallback(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
