package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.List;
import java.util.Map;

import org.teleal.cling.support.c.a.c.PresetKey;

/**
 * Result processor for preset shifting.
 */
final class PresetShiftResultCallback implements ResultCallback {

    /** Containing shift callback */
    final PresetShiftCallback owner;

    /** Previous key requested */
    final String previousKey;

    /** Previous URL requested */
    final String previousUrl;

    /** List of presets */
    final List<PresetKey> presets;

    /** Preset index */
    final int index;

    /**
     * Creates a result callback
     *
     * @param owner         containing shift callback
     * @param previousKey   previous key requested
     * @param previousUrl   previous URL requested
     * @param presets       list of presets
     * @param index         preset slot index
     */
    PresetShiftResultCallback(
            PresetShiftCallback owner,
            String previousKey, String previousUrl,
            List<PresetKey> presets,
            int index) {
        this.owner = owner;
        this.previousKey = previousKey;
        this.previousUrl = previousUrl;
        this.presets = presets;
        this.index = index;
    }

    @Override
    public void onError(Throwable t) {
        WAApplication.instance.showMessageOnUi(this.owner.owner.playInfo.activity, false, null);
        String msg = owner.owner.resources.getString(R.string.preset_failed);
        WAApplication.instance.showToast(owner.owner.playInfo.activity, msg);
        // The reset sits inside this null check along with the post. With no handler, the toast
        // still shows but the slot keeps the new values.
        if (owner.owner.handler != null) {
            presets.get(index).name = "";
            presets.get(index).picUrl = "";
            presets.get(index).source = "";
            presets.get(index).hasUrl = false;
            // The fields are cleared on the calling thread and only the redraw is posted, so the
            // entry changes before the view does.
            owner.owner.handler.post(new ShiftFailureTask(this));
        }
    }

    @Override
    public void onSuccess(Map response) {
        WAApplication.instance.showMessageOnUi(owner.owner.playInfo.activity, false, null);
        String msg = owner.owner.resources.getString(R.string.preset_ok);
        WAApplication.instance.showToast(owner.owner.playInfo.activity, msg);
        // The redraw goes through the fragment's handler. With no handler, success shows the toast
        // but the list is not redrawn.
        if (owner.owner.handler != null) {
            owner.owner.handler.post(new ShiftSuccessTask(this));
        }
    }
}
