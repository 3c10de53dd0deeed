package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

/**
 * The more button replaces this page with the search page.
 */
final class MoreButtonClickListener
        implements View.OnClickListener {
    final LiveRadioFragment fragment;

    MoreButtonClickListener(LiveRadioFragment paramLiveRadioFragment) {
        fragment = paramLiveRadioFragment;
    }

    @Override
    public final void onClick(View paramView) {
        IHeartSearchFragment localIHeartSearchFragment = new IHeartSearchFragment();
        IHeartBaseFragment.replaceFragment(fragment.getActivity(), localIHeartSearchFragment);
    }
}
