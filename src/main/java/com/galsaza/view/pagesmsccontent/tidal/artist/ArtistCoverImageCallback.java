/*
 * Fills the artist page's header image from an asynchronous bitmap load: a loaded bitmap is shown
 * blurred, and a failed load falls back to a fixed drawable.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class ArtistCoverImageCallback
    implements BitmapCallback
{

    final ArtistDetailFragment fragment;

    ArtistCoverImageCallback(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void onLoadFailed()
    {
        // getActivity returns null once the fragment is detached, so the activity passed here may
        // be null when the load fails late.
        ImageResourceSetter.setImageResourceSafely(fragment.headerImage, fragment.getActivity(), R.drawable.sourcemanage_tidalhome_017);
    }

    @Override
    public final void onLoadComplete(Bitmap bitmap)
    {
        // The bitmap is never shown as-is; BlurUtil sets a blurred version on headerImage.
        BlurUtil.setBlurredImage(fragment.headerImage, bitmap);
    }
}
