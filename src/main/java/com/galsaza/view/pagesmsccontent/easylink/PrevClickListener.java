/*
 * Back button on ZipCodeFragment, shown only when the intent carries "zipcode": finishes the host
 * activity without sending a zip code.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.view.View;

final class PrevClickListener implements View.OnClickListener {
    final ZipCodeFragment fragment;

    PrevClickListener(ZipCodeFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
