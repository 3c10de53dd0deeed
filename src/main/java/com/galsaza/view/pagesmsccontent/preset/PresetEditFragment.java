/*
 * Drives the preset popup for three actions. onAddPreset, onEditPreset and onReplacePreset each
 * store the ActivityContext and build a PresetKeyPopup named after it. They then attach
 * PresetAddListener, PresetMoveListener or PresetReplaceListener respectively. startPresetRequest
 * shows a wait message, arms a timeout and loads the presets, and the load callback shows the
 * popup. The helper classes share state through this fragment's presetInfo, presetDialog,
 * resources and handler fields.
 */
package com.galsaza.view.pagesmsccontent.preset;

import android.content.res.Resources;
import android.os.Handler;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.dialog.PresetKeyPopup;
import com.galsaza.view.pagesmsccontent.BaseFragment;

public final class PresetEditFragment extends BaseFragment {
	PresetKeyPopup presetDialog;
	Resources resources = null;
	ActivityContext presetInfo = null;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment; load
	 * and move results are posted through it.
	 */
	Handler handler = new Handler();

	public PresetEditFragment() {
		this.resources = WAApplication.instance.getResources();
	}

	public final void onAddPreset(ActivityContext presetInfo) {

		this.presetInfo = presetInfo;
		// A null context makes the call do nothing, and presetInfo stays null.
		if (this.presetInfo != null) {
			this.presetDialog = new PresetKeyPopup(
					this.presetInfo.activity);
			this.presetDialog.bindPresetName(this.presetInfo.name);
			this.presetDialog
					.setActionListener(new PresetAddListener(this));

			startPresetRequest();
		}
	}

	public final void onEditPreset(ActivityContext presetInfo) {
		this.presetInfo = presetInfo;
		if (this.presetInfo != null) {
			this.presetDialog = new PresetKeyPopup(
					this.presetInfo.activity);
			this.presetDialog.bindPresetName(this.presetInfo.name);
			this.presetDialog
					.setActionListener(new PresetMoveListener(this));

			startPresetRequest();
		}
	}

	public final void onReplacePreset(ActivityContext presetInfo) {
		this.presetInfo = presetInfo;
		if (this.presetInfo != null) {
			// extraB "Rhapsody" selects the popup constructor that also takes the source name.
			if (presetInfo.extraB.equals("Rhapsody") == true) {
				this.presetDialog = new PresetKeyPopup(
						this.presetInfo.activity, presetInfo.extraB);
			} else {
				this.presetDialog = new PresetKeyPopup(
						this.presetInfo.activity);
			}

			this.presetDialog.bindPresetName(this.presetInfo.name);
			this.presetDialog
					.setActionListener(new PresetReplaceListener(this));

			startPresetRequest();
		}
	}

	/**
	 * Wait message while a preset is saved; the save callbacks clear it.
	 */
	final void showPresetWaitDialog() {
		WAApplication.instance.showMessageOnUi(this.presetInfo.activity, true,
				this.resources.getString(R.string.pleasewait));
	}

	final void startPresetRequest() {
		WAApplication.instance.showMessageOnUi(
				this.presetInfo.activity, true,
				this.resources.getString(R.string.pleasewait));
		// The timeout hides the wait message after 10 s unless PresetLoadCallback removes it
		// first; posting it before the fetch lets even an immediate reply cancel it.
		this.handler.postDelayed(new PresetTimeoutRunnable(this),
				10000L);
		QueueUtils.fetchQueueContext(new PresetLoadCallback(this));
		this.presetDialog
				.setOnDismissListener(new PresetDismissListener(this));
	}
}
