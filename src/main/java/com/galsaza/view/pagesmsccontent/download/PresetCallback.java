package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

/**
 * Handles the preset result for the download detail fragment.
 *
 * <p>Hides the progress indicator and shows a success or failure message.</p>
 */
final class PresetCallback implements ResultCallback {
    final DownloadDetailFragment fragment;

    PresetCallback(DownloadDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Map map) {
        // Both outcomes hide the progress message first, then toast. getString needs the fragment
        // to be attached to its activity.
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.preset_ok));
    }

    @Override
    public final void onError(Throwable th) {
        // Same sequence as onSuccess. The Throwable is not inspected, so every error gets the same
        // message.
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.preset_failed));
    }
}
