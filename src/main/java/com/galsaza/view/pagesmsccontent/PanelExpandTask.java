package com.galsaza.view.pagesmsccontent;

/**
 * Player-bar click action that expands the sliding panel; it does nothing when the panel layout
 * has not been created yet.
 */
final class PanelExpandTask extends PlayerControlClickListener {
    final BottomPlayFragment fragment;

    PanelExpandTask(BottomPlayFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onControlAction() {
        if(BottomPlayFragment.slidingLayout != null) {
            BottomPlayFragment.slidingLayout.expandPanel();
        }
    }
}
