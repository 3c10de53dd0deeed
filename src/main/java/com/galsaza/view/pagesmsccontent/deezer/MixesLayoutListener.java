package com.galsaza.view.pagesmsccontent.deezer;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Sizes the type list on every layout pass. For a 600 px container the list gets 500 px of height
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
        params.height = (int) (5 * mixesFragment.container.getHeight() / 6.0);
        params.leftMargin =mixesFragment.pullDownLayout.getLeft();
        params.rightMargin =mixesFragment.pullDownLayout.getLeft();
        params.bottomMargin = (int) (mixesFragment.container.getHeight() * 1 / 6.0);
        mixesFragment.typeList.setLayoutParams(params);
    }
}
