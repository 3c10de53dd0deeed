/*
 * Handles the outcome of a logout request from the main fragment. Success clears loading and posts
 * a ShowPagerRunnable that brings up the login page; an error only clears loading and leaves the
 * current page.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ResultListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.Genre;

final class LogoutResultListener implements ResultListener {

    final QobuzMainFragment fragment;

    LogoutResultListener(QobuzMainFragment qobuzmainfragment) {
        fragment = qobuzmainfragment;
    }

    @Override
    public final void onResult(Genre genre) {
    	WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

    	if (fragment.handler != null)
            fragment.handler.post(new ShowPagerRunnable(this));
    }

	@Override
	public final void onError(Throwable t) {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
