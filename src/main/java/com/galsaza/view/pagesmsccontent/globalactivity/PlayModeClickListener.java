package com.galsaza.view.pagesmsccontent.globalactivity;

import android.os.Handler;
import android.view.View;

import com.galsaza.action.DeviceApi;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.QueueUtils;

/**
 * Handles taps on the play mode page by comparing the clicked view with the fragment's fields.
 * Cloud, Bluetooth and line-in switch the active device's player mode and close the page.
 * Bluetooth and line-in also schedule a reload broadcast 3.5 seconds later. The memory card choice
 * first clears the queue and leaves the decision to StorageStatusCallback.
 */
final class PlayModeClickListener implements View.OnClickListener {
    final AudioPlayModeFragment fragment;

    @Override
    public final void onClick(View v) {
        final DeviceItem item = WAApplication.instance.activeDevice;
        if (v == fragment.mCloudPlayImage) {
            DeviceApi.setPlayerMode(item, "wifi");
            ActivityStack.getInstance().removeActivity(fragment.getActivity());
        } else if (v == fragment.mBlueToothPlayImage) {
            DeviceApi.setPlayerMode(item, "bluetooth");
            ActivityStack.getInstance().removeActivity(fragment.getActivity());
            new Handler().postDelayed(new ReloadBroadcaster(this.fragment), 3500);
        } else if (v == fragment.mLineInImage) {
            DeviceApi.setPlayerMode(item, "line-in");
            ActivityStack.getInstance().removeActivity(fragment.getActivity());
            new Handler().postDelayed(new ReloadBroadcaster(this.fragment), 3500);
        } else if (v == fragment.mTfCardPlayImage) {
            // This branch leaves the page open. UdiskCheckTask closes it only once the reply shows
            // storage is present, while the reload broadcast is scheduled either way.
            QueueUtils.clearQueue(new StorageStatusCallback(this.fragment));
            new Handler().postDelayed(new ReloadBroadcaster(this.fragment), 3500);
        } else if (v == fragment.mCloseTextView) {
            ActivityStack.getInstance().removeActivity(fragment.getActivity());
        }
    }

    PlayModeClickListener(AudioPlayModeFragment fragment) {
        this.fragment = fragment;
    }
}
