package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

/**
 * Banner image callback loads the bitmap into the header background with blur or,
 * if loading fails, substitutes in the default banner.
 */
final class BannerImageCallback implements BitmapCallback {

    /** Menu owning this callback */
    final MyMusicFragment owner;

    /**
     * Creates a callback
     *
     * @param owner owning menu fragment
     */
    BannerImageCallback(MyMusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed() {
        // If loading fails, the header falls back to the global_banner drawable. getActivity() may
        // return null once the fragment is detached.
        ImageResourceSetter.setImageResourceSafely(
                owner.headerBgView,
                owner.getActivity(),
                R.drawable.global_banner);
    }

    @Override
    public void onBitmapLoaded(Bitmap b) {
        // The loaded bitmap is shown blurred, never as loaded.
        BlurUtil.setBlurredImage(owner.headerBgView, b);
    }
}
