/*
 * Bitmap callback that passes each loaded bitmap to BlurUtil.setBlurredImage for the stored
 * ImageView with FIT_XY scaling. When loading fails, the view is left unchanged.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.image.loader.BitmapCallback;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;

final class ImageViewCallback
  implements BitmapCallback
{
  
  final RhapsodyContentFragment fragment;
  final ImageView imageView;
  
  ImageViewCallback(final RhapsodyContentFragment h, ImageView iv)
  {
    fragment = h;
    imageView = iv;
  }
  
  @Override
  public final void onLoadFailed()
  {
  }
  
  @Override
  public final void onBitmapLoaded(Bitmap bitmap)
  {
    BlurUtil.setBlurredImage(imageView, bitmap, ImageView.ScaleType.FIT_XY);
  }
}
