package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.view.dialog.OptionsCancelListener;

final class DialogDismissListener implements OptionsCancelListener {
    final SeeArtistFragment fragment;

    /**
     * Creates a new DialogDismissListener bound to the specified fragment.
     *
     * @param fragment The containing fragment.
     */
    DialogDismissListener(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        // This is cleared before dismissing, so a favorite-status result that arrives later is
        // ignored by RefreshCallback.
        fragment.loaded = false;
        fragment.optionsDialog.dismiss();
    }
}
