package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the three panel broadcasts that BottomPlayFragment.onCreate registers. Actions are
 * compared by exact string, and any other action is ignored.
 */
final class PanelReceiver extends BroadcastReceiver {
    final BottomPlayFragment fragment;

    PanelReceiver(BottomPlayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Expands only while the flag says the panel is collapsed; the flag changes later, when
        // PanelStateListener reports the finished slide.
        if(action.equals("expand slide")) {
            if(BottomPlayFragment.isPanelCollapsed && BottomPlayFragment.slidingLayout != null) {
                BottomPlayFragment.slidingLayout.expandPanel();
            }

        } else {
            if(action.equals("expand slide and navigate middle")) {
                // Switches to tab 1 first, then expands the panel; a host of another type still
                // gets the expansion.
                if(this.fragment.getActivity() != null && this.fragment.getActivity() instanceof MusicContentPagersActivity) {
                    ((MusicContentPagersActivity)this.fragment.getActivity()).selectTab(1);
                }

                if(BottomPlayFragment.isPanelCollapsed && BottomPlayFragment.slidingLayout != null) {
                    BottomPlayFragment.slidingLayout.expandPanel();
                }
            } else if(action.equals("ct header alias")) {
                // Refreshes the device name label from the application's active device.
                BottomPlayFragment.updateDeviceName(this.fragment);
            }

        }
    }
}
