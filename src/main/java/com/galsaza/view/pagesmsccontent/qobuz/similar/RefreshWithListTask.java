/*
 * Handler task that records whether the returned list marks the artist as a favorite, then hides
 * the loading message and shows the options.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.app.WAApplication;

import java.util.List;

final class RefreshWithListTask implements Runnable {
    final RefreshCallback owner;
    final List items;

    RefreshWithListTask(RefreshCallback owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        if (SeeArtistFragment.isFavoriteArtist(owner.fragment, items)) {
            owner.fragment.favorite = true;
        } else {
            owner.fragment.favorite = false;
        }
        WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
        // The favorite flag is set before this call, so the options shown reflect the fresh
        // status.
        owner.fragment.showOptions(owner.fragment.contentView);
    }
}
