package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.List;
import java.util.Map;

import org.teleal.cling.support.c.a.c.PresetKey;

/**
 * Result processing callback for preset replacement.
 */
final class PresetReplaceResultCallback implements ResultCallback {

    /** Containing replace callback */
    final PresetReplaceCallback owner;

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
     * @param owner         containing replacement callback
     * @param previousKey   previous key requested
     * @param previousUrl   previous URL requested
     * @param presets       list of presets
     * @param index         preset slot index
     */
    PresetReplaceResultCallback(
            PresetReplaceCallback owner,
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
        // The wait message is dismissed before the toast. The error path then clears name, picUrl,
        // source and hasUrl and redraws that position, so a failed replace leaves the slot empty,
        // holding neither the old nor the new preset.
        WAApplication.instance.showMessageOnUi(this.owner.owner.playInfo.activity, false, null);
        String msg = owner.owner.resources.getString(R.string.preset_failed);
        WAApplication.instance.showToast(owner.owner.playInfo.activity, msg);
        presets.get(index).name = "";
        presets.get(index).picUrl = "";
        presets.get(index).source = "";
        presets.get(index).hasUrl = false;
        owner.owner.dialog.replacePresetAt(presets.get(index), index);
    }

    @Override
    public void onSuccess(Map response) {
        WAApplication.instance.showMessageOnUi(owner.owner.playInfo.activity, false, null);
        String msg = owner.owner.resources.getString(R.string.preset_ok);
        WAApplication.instance.showToast(owner.owner.playInfo.activity, msg);
        // previousKey is the key from before the replace, not the new one. Only the entry is
        // passed here, while the error path also passes its index.
        PresetKeyPopup.resolveSourceName(previousKey);
        owner.owner.dialog.replacePreset(presets.get(index));
    }
}
