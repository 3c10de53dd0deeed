/*
 * Runs on the handler after a failed favorite add. It hides the message, then toasts the
 * add-failed string, reaching the fragment through the callback that posted it. heartEnabled and
 * the heart drawable are left as they were.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteAddFailedRunnable implements Runnable
{
    final FavoriteAddCallback callback;
    
    FavoriteAddFailedRunnable(final FavoriteAddCallback callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.callback.fragment.getActivity(), this.callback.fragment.resources.getString(R.string.sourcemanage_tidal_018));
    }
}
