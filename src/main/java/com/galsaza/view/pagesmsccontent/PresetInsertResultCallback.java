package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.List;
import java.util.Map;

import org.teleal.cling.support.c.a.c.PresetKey;

/**
 * Result processing callback for insert callback.
 */
final class PresetInsertResultCallback implements ResultCallback {

    /** Containing insert callback */
    final PresetInsertCallback owner;

    /** Previous key requested */
    final String previousKey;

    /** Previous URL requested */
    final String previousUrl;

    /** List of presets */
    final List<PresetKey> presets;

    /** Preset index */
    final int index;

    /**
     * Creates a result processing callback
     *
     * @param owner         containing insert callback
     * @param previousKey   previous preset key in the requested index
     * @param previousUrl   previous preset URL in the requested index
     * @param presets       list of presets
     * @param index         index to be replaced
     */
    PresetInsertResultCallback(
            PresetInsertCallback owner,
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
        // The whole slot is cleared here, including url and metadata written by the insert.
        presets.get(index).name = "";
        presets.get(index).url = "";
        presets.get(index).picUrl = "";
        presets.get(index).metadata = "";
        presets.get(index).source = "";
        presets.get(index).hasUrl = false;
        owner.owner.dialog.replacePresetAt(presets.get(index), index);
    }

    @Override
    public void onSuccess(Map response) {
        WAApplication.instance.showMessageOnUi(owner.owner.playInfo.activity, false, null);
        String msg = owner.owner.resources.getString(R.string.preset_ok);
        WAApplication.instance.showToast(owner.owner.playInfo.activity, msg);
        // previousKey is the key from before the insert. The error path passes the index along,
        // and this one does not.
        PresetKeyPopup.resolveSourceName(previousKey);
        owner.owner.dialog.replacePreset(presets.get(index));
    }
}
