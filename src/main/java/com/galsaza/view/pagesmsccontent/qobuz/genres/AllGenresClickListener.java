/*
 * Handles a tap on the All genres header: it flips the fragment's allSelected flag and sends an
 * All_Genres message to the fragment's handler, which marks every genre to match.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

final class AllGenresClickListener implements View.OnClickListener {

    final GenresFragment owner;

    AllGenresClickListener(GenresFragment genresfragment) {

        owner = genresfragment;

    }

    @Override
    public final void onClick(View view) {
        // The flag is flipped before sending, because MessageHandler reads its new value to decide
        // between selecting and clearing.
        owner.allSelected = !owner.allSelected;
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("Key", "All_Genres");
        message.setData(bundle);
        owner.handler.sendMessage(message);
    }
}
