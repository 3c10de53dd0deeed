/*
 * Drives the snap-back of PickerScrollView, one step per message: each step moves the view's
 * offset 45 toward zero. Once the offset is under 45, it is set to zero, the timer task is
 * cancelled and the selection is reported. Every message ends with a redraw.
 */
package com.galsaza.view.alarm;

import android.os.Handler;
import android.os.Message;

final class PickerScrollHandler
        extends Handler {

    final PickerScrollView scrollView;

    @Override
    public final void handleMessage(Message message) {
        if (Math.abs(scrollView.mMoveLen) < 45F) {
            scrollView.mMoveLen = 0.0F;
            if (scrollView.mTask != null) {
                scrollView.mTask.cancel();
                scrollView.mTask = null;
                // performSelect runs only while a task is active, so a late message after
                // cancellation only redraws.
                scrollView.performSelect();
            }
        } else {
            // Example: an offset of 100 becomes 55, then 10, and the next message sets it to 0 and
            // selects.
            scrollView.mMoveLen = scrollView.mMoveLen - scrollView.mMoveLen / Math.abs(scrollView.mMoveLen) * 45F;
        }
        scrollView.invalidate();
    }

    PickerScrollHandler(PickerScrollView pickerScrollView) {
        scrollView = pickerScrollView;
    }
}
