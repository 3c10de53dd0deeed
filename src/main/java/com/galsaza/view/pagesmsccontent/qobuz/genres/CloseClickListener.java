/*
 * Closes the genres screen from the none row by finishing the host activity, without saving the
 * list or publishing any event.
 */
package com.galsaza.view.pagesmsccontent.qobuz.genres;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final GenresFragment owner;

    CloseClickListener(GenresFragment genresfragment) {

        owner = genresfragment;

    }

    @Override
    public final void onClick(View view) {
        owner.getActivity().finish();
    }

}
