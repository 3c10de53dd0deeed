/*
 * Click handler passed as the OK action of the dialog that SignUpCallback shows with the sign-up
 * result; a click closes that dialog through DialogHelper.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;

import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

final class DialogOkListener
        implements View.OnClickListener {
    final SignUpCallback owner;

    DialogOkListener(SignUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.dismissDialog();
    }
}
