/*
 * Forwards the outcome of a zhubo search to the fragment's handler, so the UI work runs on that
 * handler's thread. A success posts ZhuboDataLoadedTask with the page, and an error posts a
 * ListRefreshRunnable. With a null handler nothing is posted.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.action.ximalaya.search.SearchCallback;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;

final class ZhuboSearchCallback implements SearchCallback {
    final XmlySearchFragment fragment;

    ZhuboSearchCallback(XmlySearchFragment XmlySearchFragment) {
        this.fragment = XmlySearchFragment;
    }

    @Override
    public void onError() {
        if (fragment.handler != null) {
            fragment.handler.post(new ListRefreshRunnable(this));
        }
    }

    @Override
    public void onSuccess(XimalayaResultPage result) {
        if (fragment.handler != null) {
            fragment.handler.post(new ZhuboDataLoadedTask(this, result));
        }
    }
}
