/*
 * Posted when the artist image fails to load; it puts the global banner drawable in the header
 * instead, through a helper that takes the view, the activity and the resource id.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

/**
 * Applicator for artist placeholder.
 */
final class ShowBannerPlaceholderTask implements Runnable {
    final ImageLoadCallback owner;

    ShowBannerPlaceholderTask(ImageLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageResourceSetter.setImageResourceSafely(
                owner.fragment.headerBg,
                owner.fragment.getActivity(),
                R.drawable.global_banner
        );
    }
}
