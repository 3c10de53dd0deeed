/*
 * BitmapCallback that fills the host fragment's header image: a loaded bitmap is shown blurred
 * through BlurUtil, and a failed load falls back to a fixed drawable set through
 * ImageResourceSetter.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class ImageLoadCallback
	implements BitmapCallback
{

	ImageLoadCallback(TidalMyMusicFragment tidalmymusicfragment)
	{
		host = tidalmymusicfragment;
	}

	@Override
	public final void onLoadFailed()
	{
		ImageResourceSetter.setImageResourceSafely(host.headerImage, host.getActivity(), R.drawable.sourcemanage_tidalhome_017);
	}

	@Override
	public final void onLoaded(Bitmap bitmap)
	{
		BlurUtil.setBlurredImage(host.headerImage, bitmap);
	}

	final TidalMyMusicFragment host;
}
