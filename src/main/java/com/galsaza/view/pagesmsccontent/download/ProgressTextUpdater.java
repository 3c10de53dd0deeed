package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Updates the size text and loads data for the current view mode.
 *
 * <p>A Runnable task that parses colon-separated values from the TF-card query. If the first
 * value is missing or zero, it reports the missing card; otherwise it shows the size from the
 * second value and either starts the refresh thread or loads the downloaded items.</p>
 */
final class ProgressTextUpdater implements Runnable {
    final TfCardCallback owner;
    final String progressText;

    ProgressTextUpdater(TfCardCallback owner, String progressText) {
        this.owner = owner;
        this.progressText = progressText;
    }

    @Override
    public final void run() {
        String[] arrayOfStrings = new String[] { "0", "0" };

        // The reply is split on colons. Field 0 is checked as a number, and field 1 is passed to
        // formatSize. Example: "1:2048" shows formatSize(2048).
        arrayOfStrings = this.progressText.split(":");

        // An empty or zero first field, such as "0:2048" or ":2048", reports a missing card and
        // stops.
        if (arrayOfStrings[0] == null
                || arrayOfStrings[0].trim().length() <= 0
                || Integer.parseInt(arrayOfStrings[0]) == 0) {
            WAApplication.instance.showToast(
                    this.owner.fragment.getActivity(),
                    WAApplication.instance.getResources().getString(R.string.global_audioplay_tfcard));

            this.owner.fragment.setEmptyState(true);
            return;
        }

        // A negative first field skips both branches, so nothing is shown or loaded.
        if (Integer.parseInt(arrayOfStrings[0]) > 0) {
            this.owner.fragment.freeText.setText(
                    String.format(
                            WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_005_001r),
                            DownloadMainFragment.formatSize(Long.parseLong(arrayOfStrings[1]))));

            // On the downloading tab only the refresh thread is ensured. Otherwise the tab is
            // forced to downloaded, then its items are loaded and the tab views redrawn.
            if (DownloadMainFragment.clickFlag == 2) {
                if (this.owner.fragment.refreshThread == null)
                    this.owner.fragment.refreshThread = new RefreshThread(this.owner.fragment);

                if (!this.owner.fragment.refreshThread.isAlive())
                    this.owner.fragment.refreshThread.start();
            } else {
                DownloadMainFragment.clickFlag = 1;
                this.owner.fragment.loadDownloaded();
                this.owner.fragment.updateOneKeyButton();
            }
        }
    }
}
