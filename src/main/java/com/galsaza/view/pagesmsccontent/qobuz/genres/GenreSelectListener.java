/*
 * Forwards a genre row selection from the adapter to the fragment's handler as an Other_Genre
 * message carrying the row index under Curr_Index. MessageHandler then toggles that genre and
 * updates the header state.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

import android.os.Bundle;
import android.os.Message;

import com.galsaza.adapter3.OnSelectListener;

final class GenreSelectListener
        implements OnSelectListener {
    final GenresFragment owner;

    GenreSelectListener(GenresFragment genresfragment) {

        owner = genresfragment;
    }

    @Override
    public final void onSelect(int i) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("Key", "Other_Genre");
        bundle.putInt("Curr_Index", i);
        message.setData(bundle);
        owner.handler.sendMessage(message);
    }
}
