/*
 * Handles the result of the header cover load that TidalTracksFragment.onActivityCreated starts. A
 * loaded bitmap goes to BlurUtil.setBlurredImage for the fragment's header image. A failure puts
 * the fixed fallback drawable back through ImageResourceSetter.setImageResourceSafely, using the
 * host activity.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class CoverImageCallback implements BitmapCallback
{
	final TidalTracksFragment fragment;
	
	CoverImageCallback(TidalTracksFragment fragment)
    {
    	this.fragment = fragment;
    }
	
	@Override
	public final void onLoadFailed()
	{
		ImageResourceSetter.setImageResourceSafely(fragment.headerImage, fragment.getActivity(), R.drawable.sourcemanage_tidalhome_017);
	}
	
	@Override
	public final void onBitmapLoaded(Bitmap bitmap)
	{
		BlurUtil.setBlurredImage(fragment.headerImage, bitmap);
	}
}
