/*
 * Cancel listener for the options dialog that clears the fragment's loaded flag and then dismisses
 * the dialog.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.view.dialog.OptionsCancelListener;

final class DialogCancelListener implements OptionsCancelListener {
    final AlbumDetailFragment fragment;

    DialogCancelListener(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.view.dialog.OptionsCancelListener
    public final void onCancel() {
        // Cleared so that favorite-check results arriving later, which test loaded, no longer
        // reopen the options.
        this.fragment.loaded = false;
        this.fragment.optionsDialog.dismiss();
    }
}
