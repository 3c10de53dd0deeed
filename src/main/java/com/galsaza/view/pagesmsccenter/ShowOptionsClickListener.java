/*
 * Click listener that collapses the bottom play panel on the fragment's activity by calling
 * BottomPlayFragment.setPanelExpanded with false.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

final class ShowOptionsClickListener implements View.OnClickListener {

    final CreativePlayControlFragment fragment;

    ShowOptionsClickListener(final CreativePlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BottomPlayFragment.setPanelExpanded(fragment.getActivity(), false);
    }
}
