/*
 * Runs on the handler after a failed favorite removal. It hides the message and toasts the
 * remove-failed string, reached through the posting callback's fragment. The heart state is not
 * touched.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteRemoveFailedRunnable implements Runnable
{
    final FavoriteRemoveCallback callback;
    
    FavoriteRemoveFailedRunnable(final FavoriteRemoveCallback callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.callback.fragment.getActivity(), this.callback.fragment.resources.getString(R.string.sourcemanage_tidal_016));
    }
}
