/*
 * Completion handler for a slot change saved by PresetMoveListener through setSpotifyPreset. Both
 * outcomes hide the wait message and show a toast at once, while popup updates are posted to the
 * owner's handler. On error the slot is blanked and PresetMoveFailureRunnable redraws it at its
 * index; on success PresetMoveSuccessRunnable hands the updated slot to replacePreset.
 */
package com.galsaza.view.pagesmsccontent.preset;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.List;
import java.util.Map;

final class PresetMoveCallback implements ResultCallback {
	final PresetMoveListener listener;
	final String presetName;
	final String presetSummary;
	final List presetList;
	final int index;

	/**
	 * presetName and presetSummary carry the slot's old name and old picture URL.
	 */
	PresetMoveCallback(PresetMoveListener listener,
			String presetName, String presetSummary, List presetList, int index) {
		this.listener = listener;
		this.presetName = presetName;
		this.presetSummary = presetSummary;
		this.presetList = presetList;
		this.index = index;
	}

	public final void onError(Throwable error) {
		WAApplication.instance.showMessageOnUi(listener.owner.presetInfo.activity, false, null);
		WAApplication.instance.showToast(listener.owner.presetInfo.activity, listener.owner.resources.getString(R.string.preset_failed));
		// The slot is blanked here, before posting, so the posted redraw sees the cleared values.
		if (listener.owner.handler != null) {
			((org.teleal.cling.support.c.a.c.PresetKey) this.presetList.get(this.index)).name = "";
			((org.teleal.cling.support.c.a.c.PresetKey) this.presetList.get(this.index)).picUrl = "";
			((org.teleal.cling.support.c.a.c.PresetKey) this.presetList.get(this.index)).source = "";
			((org.teleal.cling.support.c.a.c.PresetKey) this.presetList.get(this.index)).hasUrl = false;
			listener.owner.handler
					.post(new PresetMoveFailureRunnable(this));
		}
	}

	public final void onSuccess(Map map) {
		WAApplication.instance.showMessageOnUi(listener.owner.presetInfo.activity, false, null);
		WAApplication.instance.showToast(listener.owner.presetInfo.activity, listener.owner.resources.getString(R.string.preset_ok));
		if (listener.owner.handler != null) {
			listener.owner.handler
					.post(new PresetMoveSuccessRunnable(this));
		}
	}
}
