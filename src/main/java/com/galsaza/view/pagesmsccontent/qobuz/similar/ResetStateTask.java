/*
 * Error path for the favorite-status lookup: it treats the artist as not a favorite, hides the
 * loading message and still shows the options.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.app.WAApplication;

final class ResetStateTask implements Runnable {
    final RefreshCallback owner;

    ResetStateTask(RefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.favorite = false;
        WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
        owner.fragment.showOptions(owner.fragment.contentView);
    }
}
