/*
 * Opens a PodcastDetailFragment for the tapped podcast in the LiveRadioFragment grid, replacing
 * the current page through the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.adapter2.OnMoreClickListener;
import com.galsaza.model.m.a.PodcastRadio;

import java.util.List;

final class EpisodeItemClickListener
        implements OnMoreClickListener<PodcastRadio> {
    final LiveRadioFragment fragment;

    EpisodeItemClickListener(LiveRadioFragment liveRadioFragment) {
        fragment = liveRadioFragment;
    }

    @Override
    public final void onItemAction(int position, List<PodcastRadio> items) {
        PodcastRadio dialog = items.get(position);
        // A null entry at the tapped position is ignored, so no page opens.
        if (dialog != null) {
            PodcastDetailFragment fragment = new PodcastDetailFragment();
            fragment.setPodcast(dialog);
            IHeartBaseFragment.replaceFragment(this.fragment.getActivity(), fragment);
        }
    }
}
