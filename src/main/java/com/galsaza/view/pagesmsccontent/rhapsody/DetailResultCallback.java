package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.PairCallback;
import com.galsaza.model.rhapsody.DetailModel;

/**
 * Handles the result of the post detail request started by LoadDataRunnable.
 */
final class DetailResultCallback
    implements PairCallback {

    private int pendingCount;
    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void onValue(Object obj)
    {
        // The failure path shows the same placeholder state as a null model.
        RhapsodyPostDetailFragment.hideLoadingView(fragment);
        fragment.hidePlaylists = true;
        RhapsodyPostDetailFragment.showPlaceholder(fragment);
        RhapsodyPostDetailFragment.clearSections(fragment);
        fragment.showContentIfReady();
        // Counts failures since the last result. onPair resets it to zero.
        pendingCount++;
    }

    @Override
    public final void onPair(Object obj, Object obj1)
    {
        DetailModel detailmodel = (DetailModel)obj;
        pendingCount = 0;
        if(detailmodel == null)
        {
            RhapsodyPostDetailFragment.hideLoadingView(fragment);
            fragment.hidePlaylists = true;
            RhapsodyPostDetailFragment.showPlaceholder(fragment);
            RhapsodyPostDetailFragment.clearSections(fragment);
            fragment.showContentIfReady();
        } else
        {
            fragment.hidePlaylists = false;
            // The item is replaced before loadHeaderImage, which takes no argument and works from
            // the fragment's state.
            fragment.item = detailmodel;
            fragment.loadHeaderImage();
            RhapsodyPostDetailFragment.bindHeader(fragment, detailmodel);
            RhapsodyPostDetailFragment.bindPlaylists(fragment, detailmodel);
            RhapsodyPostDetailFragment.bindAlbums(fragment, detailmodel);
            RhapsodyPostDetailFragment.bindRelatedPosts(fragment, detailmodel);
            // The loading view is hidden only after every section is bound.
            RhapsodyPostDetailFragment.hideLoadingView(fragment);
            fragment.showContentIfReady();
        }
    }

    DetailResultCallback(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
