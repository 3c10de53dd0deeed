/*
 * Click handler for the cancel-all text on the failure screen; it finishes the hosting activity
 * outright.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final LinkFailedFragment fragment;

    CloseClickListener(LinkFailedFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
