/*
 * Runnable, posted on the fragment's handler, that shows a toast when a collect request fails.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class CollectFailedTask implements Runnable {
    final CollectCallback callback;

    CollectFailedTask(CollectCallback owner) {
        this.callback = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Builds the item name, a space, then the lower-cased failure text from resources.
        String message = this.callback.name + " " + this.callback.fragment.resources.getString(R.string.collect_msc_failed).toLowerCase();
        WAApplication.instance.showToast(this.callback.fragment.getActivity(), message);
    }
}
