package com.galsaza.view.pagesmsccontent;

/**
 * Failure-handling task for shifting.
 */
final class ShiftFailureTask implements Runnable{

    /** Containing result callback */
    final PresetShiftResultCallback owner;

    /**
     * Creates a failure task
     *
     * @param owner containing result callback
     */
    ShiftFailureTask(PresetShiftResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The fields were cleared before this was posted, so this only redraws the blank entry at
        // its position.
        owner.owner.owner.dialog.replacePresetAt(owner.presets.get(owner.index), owner.index);
    }
}
