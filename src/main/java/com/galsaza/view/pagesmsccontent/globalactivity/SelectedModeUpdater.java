package com.galsaza.view.pagesmsccontent.globalactivity;

import android.graphics.drawable.Drawable;

import com.skin.DrawableLoader;
import com.galsaza.app.WAApplication;

/**
 * Highlights the button of the source the active device is playing, using substring checks on the
 * player status's track source and source strings.
 */
final class SelectedModeUpdater implements Runnable {
    final AudioPlayModeFragment fragment;

    @Override
    public final void run() {
        // Reads the status anew on each run and keeps it on the fragment. This needs an active
        // device with a non-null player status.
        fragment.mCurrentDevice = WAApplication.instance.activeDevice.playerStatus;
        // The checks run in a fixed, case-sensitive order, so the first match wins. For example, a
        // track source containing "BLUETOOTH" highlights Bluetooth even when the source also
        // contains "LINE-IN".
        if (fragment.mCurrentDevice.getTrackSource().contains("BLUETOOTH") || fragment.mCurrentDevice.getSource().contains("BLUETOOTH")) {
            Drawable d;
            if ((d = DrawableLoader.loadDrawable("global_audioplay_bluetoothplay_selected")) != null)
                fragment.mBlueToothPlayImage.setBackgroundDrawable(d);
        } else if (fragment.mCurrentDevice.getTrackSource().contains("EXTERNAL_USB") || fragment.mCurrentDevice.getTrackSource().contains("UDISK") || fragment.mCurrentDevice.getSource().contains("USBDiskQueue")) {
            Drawable d;
            if ((d = DrawableLoader.loadDrawable("global_audioplay_tfcardplay_selected")) != null)
                fragment.mTfCardPlayImage.setBackgroundDrawable(d);
        } else if (fragment.mCurrentDevice.getTrackSource().contains("LINE-IN") || fragment.mCurrentDevice.getSource().contains("LINE-IN")) {
            Drawable d;
            if ((d = DrawableLoader.loadDrawable("global_audioplay_output_selected")) != null)
                fragment.mLineInImage.setBackgroundDrawable(d);
        } else {
            // A source that matches none of the strings, including an empty one, falls back to
            // highlighting cloud play.
            Drawable d;
            if ((d = DrawableLoader.loadDrawable("global_audioplay_cloudplay_selected")) != null)
                fragment.mCloudPlayImage.setBackgroundDrawable(d);
        }
    }

    SelectedModeUpdater(AudioPlayModeFragment fragment) {
        this.fragment = fragment;
    }
}
