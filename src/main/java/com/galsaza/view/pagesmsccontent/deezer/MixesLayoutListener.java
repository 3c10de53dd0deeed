package com.galsaza.view.pagesmsccontent.deezer;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Sizes the type list on a layout pass that changes the container or the pull-down. For a 600 px container the list gets 500 px of height
 * and a 100 px bottom margin. Both side margins equal the pull-down's left offset.
 */
final class MixesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DeezerMixesFragment mixesFragment;

    MixesLayoutListener(DeezerMixesFragment mixesFragment) {
        this.mixesFragment = mixesFragment;
    }

    @Override
    public final void onGlobalLayout() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mixesFragment.typeList.getLayoutParams();
        // Setting the params asks for a new layout pass, which calls this again: set them only when they change.
        if (params.height == (int) (5 * mixesFragment.container.getHeight() / 6.0) && params.leftMargin == mixesFragment.pullDownLayout.getLeft()
                && params.bottomMargin == (int) (mixesFragment.container.getHeight() * 1 / 6.0)) {
            return;
        }
        params.height = (int) (5 * mixesFragment.container.getHeight() / 6.0);
        params.leftMargin =mixesFragment.pullDownLayout.getLeft();
        params.rightMargin =mixesFragment.pullDownLayout.getLeft();
        params.bottomMargin = (int) (mixesFragment.container.getHeight() * 1 / 6.0);
        mixesFragment.typeList.setLayoutParams(params);
    }
}
