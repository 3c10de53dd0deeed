package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.action.ximalaya.search.SearchCallback;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;

/**
 * 返回结果回调
 *
 */
final class ResultCallback implements SearchCallback {

    final XmlySearchFragment owner;

    ResultCallback(XmlySearchFragment xmlysearchfragment) {
        owner = xmlysearchfragment;
    }

    @Override
    public final void onError() {
        // Both results go through the owner's handler so the list work runs on its thread. With
        // no handler, the result is dropped.
        if (owner.handler != null) {
            owner.handler.post(new ShowListRunnable(this));
        }
    }

    @Override
    public final void onSuccess(XimalayaResultPage ximalayaresultpage) {
        if (owner.handler != null) {
            owner.handler.post(new AppendListRunnable(this, ximalayaresultpage));
        }
    }
}
