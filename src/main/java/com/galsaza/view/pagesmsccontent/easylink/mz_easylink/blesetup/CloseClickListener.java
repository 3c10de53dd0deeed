/*
 * Closes the hosting activity when the failure screen's cancel view is tapped. The fragment must
 * be attached when the click arrives.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {
    public final void onClick(View view) {
        fragment.getActivity().finish();
    }


    CloseClickListener(ConnFailedFragment connfailedfragment) {
        super();
        fragment = connfailedfragment;
    }

    final ConnFailedFragment fragment;
}
