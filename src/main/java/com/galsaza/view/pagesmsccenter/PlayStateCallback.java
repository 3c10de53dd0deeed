/*
 * Receives a user-info result for a device and moves it onto the fragment's handler: success posts
 * HandlePlayResultRunnable and failure posts ResetUiRunnable. Both runnables read item, owner and
 * flag from this object.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.m.DeviceAlarm;

final class PlayStateCallback implements IHeartUserInfoListener {
    final PlayControlFragment owner;
    final DeviceItem item;
    final boolean flag;

    PlayStateCallback(PlayControlFragment fragment, DeviceItem deviceItem, boolean flag) {
        this.owner = fragment;
        this.item = deviceItem;
        this.flag = flag;
    }

    @Override
    public final void onFailure() {
        // With a null handler the result is dropped and no UI change follows.
        if (this.owner.handler != null) {
            this.owner.handler.post(new ResetUiRunnable(this));
        }
    }

    @Override
    public final void onSuccess(DeviceAlarm result) {
        if (this.owner.handler != null) {
            this.owner.handler.post(new HandlePlayResultRunnable(this, result));
        }
    }
}
