/*
 * Sends one rotation command to both cover views of the fragment. Code 1 starts, 2 pauses, 3
 * cancels and 4 resets the rotation, each applied first to circleImage and then to rotateCover;
 * any other code does nothing.
 */
package com.galsaza.view.pagesmsccenter;

final class RotateCommandRunnable implements Runnable {
    final PlayControlFragment owner;
    /**
     * The command code is fixed at construction, so running the same instance twice sends the same
     * command twice.
     */
    final int action;

    RotateCommandRunnable(PlayControlFragment fragment, int i) {
        this.owner = fragment;
        this.action = i;
    }

    @Override
    public final void run() {
        // Each case checks the two views for null separately, so a missing circleImage does not
        // stop rotateCover from receiving the command. The returns inside a case only end the
        // method after that case.
        switch (this.action) {
            case 1:
                if (this.owner.circleImage != null) {
                    this.owner.circleImage.roatateStart();
                }
                if (this.owner.rotateCover != null) {
                    this.owner.rotateCover.roatateStart();
                    return;
                }
                return;
            case 2:
                if (this.owner.circleImage != null) {
                    this.owner.circleImage.roatatePause();
                }
                if (this.owner.rotateCover != null) {
                    this.owner.rotateCover.roatatePause();
                    return;
                }
                return;
            case 3:
                if (this.owner.circleImage != null) {
                    this.owner.circleImage.roatateCancel();
                }
                if (this.owner.rotateCover != null) {
                    this.owner.rotateCover.roatateCancel();
                    return;
                }
                return;
            case 4:
                if (this.owner.circleImage != null) {
                    this.owner.circleImage.resetRoatate();
                }
                if (this.owner.rotateCover != null) {
                    this.owner.rotateCover.resetRoatate();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
