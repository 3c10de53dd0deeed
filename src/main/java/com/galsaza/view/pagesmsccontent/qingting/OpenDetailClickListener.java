/*
 * Click handler that pushes a fresh QingtingSearchFragment into the R.id.vfrag container of the
 * album fragment's activity on any click. Each click creates a new fragment instance and adds it
 * through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.iheart2.QingtingSearchFragment;

final class OpenDetailClickListener implements View.OnClickListener {
    final AlbumDetailFragment owner;

    OpenDetailClickListener(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void onClick(View view) {
        QingtingSearchFragment f = new QingtingSearchFragment();
        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, f, true);
        owner.getActivity();
    }
}
