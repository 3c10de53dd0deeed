/*
 * Moves the pager to match the active device. With no active device it shows a toast asking for
 * one. When that device is playing it selects tab 1 and expands the bottom play panel. Otherwise
 * it selects tab 0.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class PlayButtonClickListener implements View.OnClickListener {
    final ContentHost owner;

    PlayButtonClickListener(ContentHost contentHost) {
        this.owner = contentHost;
    }

    @Override
    public final void onClick(View v) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device == null) {
            WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.choose_device_for_playing));
            return;
        }
        // The host must belong to a MusicContentPagersActivity, or this cast throws.
        MusicContentPagersActivity act = (MusicContentPagersActivity) this.owner.getActivity();
        if (device.playerStatus.isPlaying()) {
            act.selectTab(1);
            BottomPlayFragment.setPanelExpanded(act, true);
            return;
        }
        act.selectTab(0);
    }
}
