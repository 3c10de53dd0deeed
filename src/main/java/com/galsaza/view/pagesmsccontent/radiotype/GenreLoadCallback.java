/*
 * Receives station pages from ContentLoader for RadioGenreFragment. Pages come in through onUpdate
 * and are posted to the fragment's handler as an AppendGenreItemsTask, so the lists change on that
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class GenreLoadCallback implements RadioStationListCallback {
    final RadioGenreFragment parent;

    @Override
    public final void onError() {
        // On error only the wait message is cleared; the lists and the load-more state are left as
        // they were.
        WAApplication.instance.showMessageOnUi(this.parent.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(final int n, final List<RadioStation> list) {
    }

    @Override
    public final void onUpdate(final int n, final List<RadioStation> list) {
        this.parent.handler.post(new AppendGenreItemsTask(this, n, list));
    }

    GenreLoadCallback(RadioGenreFragment radioGenreFragment) {
        this.parent = radioGenreFragment;
    }
}
