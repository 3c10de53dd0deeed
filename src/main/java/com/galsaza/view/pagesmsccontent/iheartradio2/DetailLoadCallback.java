package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.ListCallback;

import java.util.List;

/**
 * Shows the detail for task once its list has loaded. Errors are ignored.
 */
final class DetailLoadCallback
        implements ListCallback {
    final StringPair task;
    final IHeartSearchFragment searchFragment;

    DetailLoadCallback(IHeartSearchFragment paramIHeartSearchFragment, StringPair paramStringPair) {
        searchFragment = paramIHeartSearchFragment;
        task = paramStringPair;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(List paramList, boolean paramBoolean) {
        // Goes ahead when no detail dialog exists or it is still showing. A closed dialog means
        // the result is dropped.
        if ((searchFragment.detailDialog == null) || (searchFragment.detailDialog.isShowing())) {
            IHeartSearchFragment.showDetail(searchFragment, task);
            searchFragment.bindContent(searchFragment.contentView);
        }
    }
}
