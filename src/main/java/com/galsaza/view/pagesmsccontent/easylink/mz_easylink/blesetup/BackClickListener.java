/*
 * Handles back taps on an IHeartContentFragment screen: in zoloMode it closes the hosting
 * activity, and otherwise it hands the step back to the fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

import config.AppConfig;

final class BackClickListener implements android.view.View.OnClickListener {
    public final void onClick(View view) {
        if (AppConfig.zoloMode) {
            // getActivity() returns null once the fragment is detached, so no close happens in
            // that case.
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().finish();
            }
        } else {
            this.fragment.onStepBack();
        }
    }


    BackClickListener(IHeartContentFragment iheartcontentfragment) {
        super();
        this.fragment = iheartcontentfragment;
    }

    final IHeartContentFragment fragment;
}
