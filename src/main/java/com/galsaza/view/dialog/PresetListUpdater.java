package com.galsaza.view.dialog;

import com.galsaza.app.WAApplication;
import config.RuntimeConfig;

import java.util.List;

final class PresetListUpdater implements Runnable {
    final PresetKeyPopup popup;
    
    final List presets;
    
    PresetListUpdater(PresetKeyPopup popup, List presets) {
        this.popup = popup;
        this.presets = presets;
    }
    
    @Override
    public final void run() {
        int presetCount = WAApplication.instance.activeDevice.devStatus.presetKey;
        // Caps the device's count at RuntimeConfig.maxPresets. For example, 12 reported with a max of
        // 10 gives 10, so trimPresetList yields 9 rows.
        presetCount = (presetCount > RuntimeConfig.maxPresets) ? RuntimeConfig.maxPresets : presetCount;

        List<org.teleal.cling.support.c.a.c.PresetKey> pres = PresetKeyPopup.trimPresetList(presets, presetCount);
        popup.presetAdapter.setPresets(pres);
    }
}
