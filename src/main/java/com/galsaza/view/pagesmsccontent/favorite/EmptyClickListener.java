/*
 * Click handler for the fragment's more button; onClick does nothing, and initViews hides that
 * button anyway.
 */
package com.galsaza.view.pagesmsccontent.favorite;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    EmptyClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

    }
}
