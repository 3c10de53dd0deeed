package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.view.View;

import com.views.view.slideuplayout.PanelSlideCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.MenuModel;

/**
 * Keeps BottomPlayFragment's static panel flags in step with the sliding layout's collapse and
 * expand callbacks, which PanelReceiver and setPanelExpanded read.
 */
final class PanelStateListener extends PanelSlideCallback {
    final BottomPlayFragment fragment;

    PanelStateListener(BottomPlayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPanelCollapsed(View panel) {
        super.onPanelCollapsed(panel);
        // The collapse also releases the expand lock, sends a broadcast that hides the volume bar
        // and tells MenuModel that the fragment is hidden.
        BottomPlayFragment.isPanelCollapsed = true;
        BottomPlayFragment.isPanelExpandLocked = false;
        WAApplication.instance.sendBroadcast(new Intent("play controller volume bar hide"));
        MenuModel.getInstance().notifyFragmentHide();
    }

    @Override
    public final void onPanelExpanded(View panel) {
        super.onPanelExpanded(panel);
        // The control fragment is marked user-visible only after the expansion has finished.
        BottomPlayFragment.isPanelCollapsed = false;
        BottomPlayFragment.isPanelExpandLocked = false;
        BottomPlayFragment.setFragmentUserVisible(this.fragment.getActivity(), true);
    }
}
