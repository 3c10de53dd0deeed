/*
 * Puts the bitmap loaded for the station image into the detail fragment's large header view; the
 * load-start notification is ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;

final class HeaderImageCallback
  implements BitmapCallback
{
	final StationDetailFragment fragment;
  HeaderImageCallback(StationDetailFragment detailFragment)
  {
	  this.fragment = detailFragment;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap)
  {
    fragment.headerImageView.setImageBitmap(bitmap);
  }

  @Override
  public final void onLoadStarted()
  {
  }
}
