package com.galsaza.view.pagesmsccontent.preset;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * Result of QueueUtils.setSpotifyPreset. Dialog updates are posted to the fragment's handler.
 */
final class PresetMoveCallback implements ResultCallback {
	final PresetMoveListener listener;
	final String presetName;
	final String presetSummary;
	final List presetList;
	final int index;

	PresetMoveCallback(PresetMoveListener paramPresetEditFragment1,
			String paramString1, String paramString2, List paramList, int paramInt) {
		this.listener = paramPresetEditFragment1;
		this.presetName = paramString1;
		this.presetSummary = paramString2;
		this.presetList = paramList;
		this.index = paramInt;
	}

	public final void onError(Throwable paramThrowable) {
		// Both paths clear the wait message and show a toast before touching the dialog.
		WAApplication.instance.showMessageOnUi(listener.owner.presetInfo.activity, false, null);
		WAApplication.instance.showToast(listener.owner.presetInfo.activity, listener.owner.resources.getString(R.string.preset_failed));
		// The failed slot is blanked rather than restored, then redrawn through the handler.
		if (listener.owner.handler != null) {
			((org.teleal.cling.support.c.a.c.PresetKey) this.presetList.get(this.index)).name = "";
			((org.teleal.cling.support.c.a.c.PresetKey) this.presetList.get(this.index)).picUrl = "";
			((org.teleal.cling.support.c.a.c.PresetKey) this.presetList.get(this.index)).source = "";
			((org.teleal.cling.support.c.a.c.PresetKey) this.presetList.get(this.index)).hasUrl = false;
			listener.owner.handler
					.post(new PresetMoveFailureRunnable(this));
		}
	}

	public final void onSuccess(Map paramMap) {
		WAApplication.instance.showMessageOnUi(listener.owner.presetInfo.activity, false, null);
		WAApplication.instance.showToast(listener.owner.presetInfo.activity, listener.owner.resources.getString(R.string.preset_ok));
		if (listener.owner.handler != null) {
			listener.owner.handler
					.post(new PresetMoveSuccessRunnable(this));
		}
	}
}
