package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.model.event.MenuModel;

final class BackClickListener2 implements View.OnClickListener {
    final TabMusicRecentlyMgtActivity activity;

    BackClickListener2(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The source state is reset and the hide notification sent before finishing, so observers
        // update as this screen closes.
        MenuModel.getInstance().getSourceState().markStale();
        MenuModel.getInstance().notifyFragmentHide();
        this.activity.finish();
    }
}
