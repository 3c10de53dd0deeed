/*
 * Click listener that empties CreateGroupFragment's name field. It keeps no state apart from the
 * fragment it was built with.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {
    final CreateGroupFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.nameEdit.setText("");
    }

    ClearTextListener(CreateGroupFragment fragment) {
        this.fragment = fragment;
    }
}
