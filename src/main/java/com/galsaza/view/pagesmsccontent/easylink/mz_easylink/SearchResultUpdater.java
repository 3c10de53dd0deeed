package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.MusicMecca.R;

/**
 * Shows the number of speakers found; the add button and status appear once there is one.
 */
final class SearchResultUpdater implements Runnable {
    final DeviceAddFragment fragment;
    final int count;
    final boolean found;

    SearchResultUpdater(DeviceAddFragment fragment, int count, boolean found) {
        this.fragment = fragment;
        this.count = count;
        this.found = found;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null || fragment.resultsText == null) {
            return;
        }
        fragment.resultsText.setText(String.format(fragment.getString(R.string.deviceaddflow_search_003), count));
        DeviceAddFragment.updateControls(fragment, found);
    }
}
