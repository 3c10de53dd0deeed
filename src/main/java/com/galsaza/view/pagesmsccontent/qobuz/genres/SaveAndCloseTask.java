/*
 * Finishes the genre selection: it publishes the StateEvent chosen by BackClickListener on the
 * StateBus, then finishes the host activity, so the event goes out before the screen closes.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

import com.galsaza.model.data.state.StateBus;
import com.galsaza.model.data.state.StateEvent;

final class SaveAndCloseTask implements Runnable {
    final GenresFragment owner;
    final StateEvent result;

    SaveAndCloseTask(GenresFragment genresfragment, StateEvent stateevent) {

        owner = genresfragment;
        result = stateevent;

    }

    @Override
    public final void run() {
        StateBus.getInstance().publish(result);
        owner.getActivity().finish();
    }
}
