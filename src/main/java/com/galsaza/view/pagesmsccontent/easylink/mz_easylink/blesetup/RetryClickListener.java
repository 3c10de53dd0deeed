/*
 * Retry on the failure screen pops three entries off the activity's support back stack, going back
 * three transactions in the flow. Each popBackStack call is queued, and calls beyond the stack's
 * depth have nothing to pop.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {
    public final void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }


    RetryClickListener(ConnFailedFragment connfailedfragment) {
        super();
        fragment = connfailedfragment;
    }

    final ConnFailedFragment fragment;
}
