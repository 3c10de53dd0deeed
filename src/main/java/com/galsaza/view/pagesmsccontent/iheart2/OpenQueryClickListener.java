/*
 * Opens a new QingtingSearchFragment in the activity's vfrag container through FragmentNavigator
 * when its view is clicked.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenQueryClickListener implements View.OnClickListener {
    final AlbumDetailFragment fragment;

    OpenQueryClickListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        QingtingSearchFragment searchFragment = new QingtingSearchFragment();
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, searchFragment, true);
    }
}
