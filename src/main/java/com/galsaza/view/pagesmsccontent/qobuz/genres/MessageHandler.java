/*
 * Applies genre selection changes sent as messages to the fragment's handler. An All_Genres
 * message sets every genre's selected flag to the fragment's allSelected value and shows or hides
 * the header check to match. An Other_Genre message toggles the genre at Curr_Index, then
 * recomputes allSelected and the header check with hasUnselected. Either way the adapter gets the
 * list again and is redrawn; with a null or empty list nothing changes.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;

final class MessageHandler extends Handler {
    final GenresFragment owner;

    MessageHandler(GenresFragment genresfragment) {

        owner = genresfragment;

    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        Bundle bundle = message.getData();
        String s = bundle.getString("Key");
        if (s.equals("All_Genres")) {
            if (owner.genres != null && owner.genres.size() > 0) {
                for (int i = 0; i < owner.genres.size(); i++) {
                    DeviceModelBase devicemodelbase = owner.genres.get(i);
                    if (devicemodelbase instanceof Genre) {
                        Genre genre = (Genre) devicemodelbase;
                        // allSelected was already flipped by AllGenresClickListener, so it gives
                        // the new state for every genre.
                        if (owner.allSelected) {
                            owner.iconView.setVisibility(View.VISIBLE);
                            genre.selected = true;
                        } else {
                            owner.iconView.setVisibility(View.INVISIBLE);
                            genre.selected = false;
                        }
                        owner.genres.set(i, genre);
                    }
                }

                owner.adapter.setItems(owner.genres);
                owner.adapter.notifyDataSetChanged();
            }
        } else if (s.equals("Other_Genre")) {
            int j = bundle.getInt("Curr_Index");
            if (owner.genres != null && owner.genres.size() > 0) {
                Genre genre1 = (Genre) owner.genres.get(j);
                genre1.selected = !genre1.selected;
                owner.genres.set(j, genre1);
                // Example: with 4 genres all selected, toggling one leaves 1 unselected, so the
                // header is cleared; clearing the last selected one leaves 0 selected, which shows
                // the header as checked again.
                if (owner.hasUnselected()) {
                    owner.allSelected = false;
                    owner.iconView.setVisibility(View.INVISIBLE);
                } else {
                    owner.allSelected = true;
                    owner.iconView.setVisibility(View.VISIBLE);
                }
                owner.adapter.setItems(owner.genres);
                owner.adapter.notifyDataSetChanged();
            }
        }
    }
}
