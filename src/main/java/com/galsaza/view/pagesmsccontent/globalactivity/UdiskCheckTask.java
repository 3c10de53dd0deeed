package com.galsaza.view.pagesmsccontent.globalactivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * Decides from the queue-clear reply whether memory card storage is present, using the integer
 * before the first colon. Zero or blank shows the memory card toast. A positive value switches the
 * active device to udisk mode and closes the page.
 */
final class UdiskCheckTask implements Runnable {
    final StorageStatusCallback parent;
    final String text;

    @Override
    public final void run() {
        String[] sdcards = {"0", "0"};
        sdcards = text.split(":");
        // Nothing happens once the fragment is no longer attached to an activity.
        if (parent.fragment.getActivity() != null) {
            // For example, "2:1" gives 2 and switches mode, "0:1" shows the toast, and an empty
            // reply trims to blank and shows the toast. A negative value does neither.
            if (sdcards[0] == null || sdcards[0].trim().length() <= 0 || Integer.parseInt(sdcards[0]) == 0) {
                WAApplication.instance.showToast(parent.fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.global_audioplay_tfcard));
            } else if (Integer.parseInt(sdcards[0]) > 0) {
                DeviceItem item = WAApplication.instance.activeDevice;
                if (item != null) {
                    DeviceApi.setPlayerMode(item, "udisk");
                    ActivityStack.getInstance().removeActivity(parent.fragment.getActivity());
                }
            }
        }
    }

    UdiskCheckTask(StorageStatusCallback parent, String text) {
        this.parent = parent;
        this.text = text;
    }
}
