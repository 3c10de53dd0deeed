/*
 * Click handler for the failure screen's retry text. It steps the hosting activity's fragment back
 * stack back by three entries, and does nothing once the fragment has no activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final LinkFailedFragment fragment;

    BackClickListener(LinkFailedFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
