/*
 * Runnable that shows a bitmap in an ImageView with the given scale type. It falls back to the
 * global banner drawable when the bitmap is null or when setting it throws.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.MusicMecca.R;

final class BitmapSetter implements Runnable {

	final Bitmap bitmap;

	final ImageView imageView;

	final ImageView.ScaleType scaleType;

	BitmapSetter(Bitmap bitmap, ImageView imageView, ImageView.ScaleType scaleType) {
		this.bitmap = bitmap;
		this.imageView = imageView;
		this.scaleType = scaleType;
	}

	@Override
	public final void run() {
		try {
			if (bitmap != null) {
				imageView.setScaleType(scaleType);
				imageView.setImageBitmap(bitmap);
			} else {
				ImageResourceSetter.setImageResourceSafely(imageView, null, R.drawable.global_banner);
			}
		} catch (Throwable t) {
			// Any failure, including one from setScaleType, is logged and replaced by the banner.
			t.printStackTrace();
			ImageResourceSetter.setImageResourceSafely(imageView, null, R.drawable.global_banner);
		}
	}
	
}
