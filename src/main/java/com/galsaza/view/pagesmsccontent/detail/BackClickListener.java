package com.galsaza.view.pagesmsccontent.detail;

import android.view.View;

/**
 * Back button on the channel page. Leaves through goBack.
 */
final class BackClickListener implements View.OnClickListener {

    final DoubanFragment owner;

    BackClickListener(DoubanFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.goBack();
    }
}
