/*
 * Receives the result of the header banner load started by UsbMediaListFragment and writes it into
 * that fragment's headerImage.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class BannerImageCallback
    implements BitmapCallback
{

    final UsbMediaListFragment owner;

    BannerImageCallback(UsbMediaListFragment usbmedialistfragment)
    {
        owner = usbmedialistfragment;
    }

    @Override
    public final void onImageError()
    {
        // On failure the header shows the bundled global_banner drawable instead.
        ImageResourceSetter.setImageResourceSafely(owner.headerImage, owner.getActivity(), R.drawable.global_banner);
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap)
    {
        // A loaded bitmap is shown blurred, not as it came.
        BlurUtil.setBlurredImage(owner.headerImage, bitmap);
    }
}
