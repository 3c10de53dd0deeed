/*
 * Runnable run after a successful collect. It announces the addition on the shared state bus, then
 * toasts the item name followed by the lower-cased added-to-favorites text.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateBus;
import com.galsaza.model.data.state.StateEvent;

final class CollectSuccessTask implements Runnable {
    final CollectCallback callback;

    CollectSuccessTask(CollectCallback owner) {
        this.callback = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StateEvent event = new StateEvent(PlaybackType.FAVORITE_ADDED);
        // Publishing comes first, so bus observers receive the FAVORITE_ADDED event before the
        // toast is requested.
        StateBus.getInstance().publish(event);
        String message = this.callback.name + " " + this.callback.fragment.resources.getString(R.string.added_to_favorites).toLowerCase();
        WAApplication.instance.showToast(this.callback.fragment.getActivity(), message);
    }
}
