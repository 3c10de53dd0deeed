/*
 * Confirms the genre choice. In view mode 1 or 2 the list is written back to the favorites or
 * purchases static list. In any other mode the selection is completed and saved to UserCache. A
 * matching StateEvent is then published and the activity closed by SaveAndCloseTask 100 ms later.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

import android.view.View;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.view.pagesmsccontent.qobuz.favorites.FavoritesFragment;
import com.galsaza.view.pagesmsccontent.qobuz.purchases.PurchasesFragment;

final class BackClickListener implements View.OnClickListener {

    final GenresFragment owner;

    BackClickListener(GenresFragment genresfragment) {

        owner = genresfragment;

    }

    @Override
    public final void onClick(View view) {
        StateEvent stateEvent = null;
        if (owner.viewMode == 1) {
            stateEvent = new StateEvent(PlaybackType.FAVORITES);
            FavoritesFragment.favoriteItems = owner.genres;
        } else if (owner.viewMode == 2) {
            stateEvent = new StateEvent(PlaybackType.PURCHASES);
            PurchasesFragment.purchases = owner.genres;
        } else {
            stateEvent = new StateEvent(PlaybackType.GENRES);
            // With no genres in this mode the click does nothing: nothing is saved, no event is
            // sent and the screen stays open.
            if (owner.genres == null || owner.genres.size() <= 0) return;
            int i = 0;
            for (int j = 0; j < owner.genres.size(); j++) {
                DeviceModelBase dentity = owner.genres.get(j);
                Genre genre = (Genre) dentity;
                if (genre.selected)
                    i++;
            }

            // With nothing selected, every genre counts as selected
            if (i <= 0)
                owner.selectAll();
            // Example: three genres with none selected are all marked selected before the list is
            // saved.
            UserCache.getInstance().saveList(owner.genres);
        }

        owner.handler.postDelayed(new SaveAndCloseTask(owner, stateEvent), 100L);

    }
}
