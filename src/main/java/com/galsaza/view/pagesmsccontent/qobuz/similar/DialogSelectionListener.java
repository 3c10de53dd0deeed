package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.model.DeviceStatus;
import com.galsaza.view.dialog.OptionSelectListener;

import java.util.List;

final class DialogSelectionListener implements OptionSelectListener {
    final SeeArtistFragment fragment;

    /**
     * Creates a new DialogSelectionListener bound to the specified fragment.
     *
     * @param fragment The containing fragment.
     */
    DialogSelectionListener(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(int index, List<DeviceStatus> devices) {
        // This is cleared first so that late RefreshCallback results are dropped. The selection is
        // handled before the dialog closes, and the device list is ignored.
        fragment.loaded = false;
        SeeArtistFragment.onOptionSelected(fragment, index);
        fragment.optionsDialog.dismiss();
    }
}
