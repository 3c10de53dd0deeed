/*
 * Handles the swipe menu's delete item on a preset row. It shows a wait message and schedules a
 * PresetStatusTask ten seconds later. It then asks the active device's controller to delete the
 * queue named by the preset, and PresetClearCallback receives the result for that position.
 */
package com.galsaza.view.dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;

final class PresetMenuItemListener implements com.swipemenulistview.OnMenuItemClickListener {
    final PresetKeyPopup popup;

    PresetMenuItemListener(PresetKeyPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onMenuItemClick(int position, int index) {
        // Index 0 is the only item PresetSwipeMenuCreator builds; any other index is ignored.
        switch (index) {
            case 0:
                // A missing handler, adapter or list skips everything, so no message is shown.
                if (popup.handler == null || popup.presetAdapter == null
                    || popup.presetAdapter.getPresets() == null) {
                    break;
                }

                final org.teleal.cling.support.c.a.c.PresetKey preset = popup.presetAdapter.getPresets().get(position);
                WAApplication.instance.showMessageOnUi(popup.activity, true, popup.activity.getString(R.string.pleasewait));
                // The delay is 10000 ms. The task is posted before the controller lookup, so it
                // still runs when the lookup below fails.
                popup.handler.postDelayed(new PresetStatusTask(popup), 10000);

                final DlnaServiceManager dlnaMgr = DlnaServiceManager.getInstance();
                PlayQueueController pqm = dlnaMgr.getProvider(WAApplication.instance.activeDevice.uuid);
                if (pqm == null) {
                    return false;
                }

                pqm.deleteQueue(preset.name, new PresetClearCallback(popup, position));

                break;

            default:
                break;
        }
        // Every path returns false.
        return false;
    }
}
