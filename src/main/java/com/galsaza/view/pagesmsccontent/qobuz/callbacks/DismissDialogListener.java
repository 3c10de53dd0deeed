/*
 * Cancel handler for the detail fragment's options dialog. It clears loaded and dismisses the
 * dialog.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.OptionsCancelListener;

final class DismissDialogListener implements OptionsCancelListener {
    final QobuzPlaylistDetailFragment fragment;

    DismissDialogListener(QobuzPlaylistDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        // With loaded false, FragmentLoadCallback ignores a result that arrives later, so the
        // options are not shown again after the cancel.
        fragment.loaded = false;
        fragment.optionsDialog.dismiss();
    }
}
