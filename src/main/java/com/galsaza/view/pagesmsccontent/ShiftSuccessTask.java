package com.galsaza.view.pagesmsccontent;

import com.galsaza.view.dialog.PresetKeyPopup;

/**
 * Simple success handling task.
 */
final class ShiftSuccessTask implements Runnable{

    /** Containing result callback */
    final PresetShiftResultCallback owner;

    /**
     * Creates a success-handling task
     *
     * @param owner containing result callback
     */
    ShiftSuccessTask(PresetShiftResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This runs on the handler's thread. It resolves previousKey, the key held before the
        // shift, and then redraws the entry.
        PresetKeyPopup.resolveSourceName(owner.previousKey);
        owner.owner.owner.dialog.replacePreset(owner.presets.get(owner.index));
    }
}
