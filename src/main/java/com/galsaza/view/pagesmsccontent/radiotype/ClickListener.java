/*
 * Click handler that shows the fragment's loading dialog for the clicked view and then calls
 * getActivity on the fragment.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

final class ClickListener implements View.OnClickListener {

    final RadioSearchFragment owner;

    ClickListener(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        this.owner.loadingDialog.show(v);
        this.owner.getActivity();
    }
}
