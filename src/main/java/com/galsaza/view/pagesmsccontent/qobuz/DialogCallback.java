/*
 * Answers the Qobuz logout confirmation dialog: cancel only dismisses it, while confirm logs the
 * fragment out and then dismisses it.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.view.dialog.MessageDialogActionListener;

final class DialogCallback implements MessageDialogActionListener {

    final QobuzMainFragment fragment;

    DialogCallback(QobuzMainFragment qobuzmainfragment) {
        fragment = qobuzmainfragment;
    }

    @Override
    public final void onCancel() {
        DialogHelper.dismissDialog();
    }

    @Override
    public final void onConfirm() {
        // The static flag is shared by every BaseChartsFragment and is set before logout runs.
        BaseChartsFragment.skipNextUpdate = true;
        fragment.logout();
        DialogHelper.dismissDialog();
    }
}
