/*
 * Takes the genre list from a catalog fetch and makes it the fragment's list, carrying over the
 * selected flag of each genre whose id matches one already held. Fetched genres with no match keep
 * the flag they arrived with. A null or empty result leaves the list unchanged, and either way a
 * GenreRefreshTask redraws it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;

import java.util.List;

final class GenresResultCallback implements ListListener {
    final GenresFragment owner;

    GenresResultCallback(GenresFragment genresfragment) {
        owner = genresfragment;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        if (list != null && list.size() > 0) {
            if (owner.genres != null && owner.genres.size() > 0) {
                // Keep the current selection of genres that are still present
                for (int i = 0; i < list.size(); i++) {
                    Genre genre = (Genre) list.get(i);
                    for (int j = 0; j < owner.genres.size(); j++) {
                        Genre genre1 = (Genre) owner.genres.get(j);
                        // Ids are compared with equals, so each fetched genre needs a non-null id.
                        if (genre.id.equals(genre1.id)) {
                            genre.selected = genre1.selected;
                            list.set(i, genre);
                            break;
                        }

                    }

                }

                owner.genres = list;
            } else {
                owner.genres = list;
            }
        }
        owner.handler.post(new GenreRefreshTask(owner));
    }
}
