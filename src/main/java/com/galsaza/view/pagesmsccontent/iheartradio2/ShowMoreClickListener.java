package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

/**
 * Replaces the live list with the search fragment, inside the activity the live fragment is
 * attached to.
 */
final class ShowMoreClickListener implements View.OnClickListener {
    ShowMoreClickListener(IHeartLiveFragment fragment) {
        fragment1 = fragment;
    }

    @Override
    public final void onClick(View view) {
        IHeartSearchFragment fragment = new IHeartSearchFragment();
        IHeartBaseFragment.replaceFragment(fragment1.getActivity(), fragment);
    }

    final IHeartLiveFragment fragment1;
}
