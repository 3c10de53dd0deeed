/*
 * Reacts to a tap on a settings row by comparing the row's title with the localized label strings.
 * The name row opens a rename dialog, the Alexa row requests the device's Alexa profile, the
 * factory-reset row asks for confirmation, and the firmware row closes the activity. Titles that
 * match none of these are ignored.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import android.text.TextUtils;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.view.dialog.AliasDialog;
import com.galsaza.view.dialog.NoticeDialog;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.SelectableName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ItemClickHandler implements ItemClickCallback {
	final DevSettingInfoFragment fragment;

	ItemClickHandler(DevSettingInfoFragment fragment) {
		this.fragment = fragment;
	}

	public final void onItemClick(final int position) {
		ListItem listItem = null;

		// position indexes the fragment's items list, which the adapter shows in the same order.
		listItem = fragment.items.get(position);
		if (listItem.title.equals(fragment.resources
				.getString(R.string.devproperty_DeviceName))) {
			if (fragment.device == null)
				return;

			String str = fragment.device.name;
			if (TextUtils.isEmpty(str)) {
				str = fragment.device.ssid;
			}

			String[] arrayOfString = fragment.resources
					.getStringArray(R.array.devicemanage_devicerename_list_002);

			List<String> presetNames = new ArrayList<>();

			// The current name is dropped from the presets so it can be put first without
			// appearing twice.
			for (int i = 0; i < arrayOfString.length; i++) {
				if (!arrayOfString[i].equals(str)) {
					presetNames.add(arrayOfString[i]);
				}
			}

			Collections.sort(presetNames, new StringComparator(fragment));
			// For example, current name Kitchen with presets Office, Kitchen, Bedroom gives
			// Kitchen, Bedroom, Office, and the loop below marks only Kitchen as selected.
			presetNames.add(0, str);

			List<SelectableName> names = new ArrayList<>();

			for (int i = 0; i < presetNames.size(); i++) {
				if (i == 0) {
					names.add(new SelectableName(presetNames.get(i), true));
				} else {
					names.add(new SelectableName(presetNames.get(i), false));
				}
			}

			AliasDialog aliasDialog = new AliasDialog(fragment.getActivity(),
					names);
			aliasDialog.setInputText(str);
			aliasDialog.setTitleText(fragment.resources
					.getString(R.string.Name_your_speaker));
			aliasDialog.setInputTextColor(fragment.resources
					.getColor(R.color.gray));
			aliasDialog.setCallback(new RenameCallback(fragment, listItem));
			aliasDialog.show();
		} else if (listItem.title.equals(fragment.resources
				.getString(R.string.Alexa_Account))) {
			// The callback gets the same device, so a successful profile can open the login screen
			// for it.
			AlexaManager.getAlexaProfile(fragment.device,
					new AlexaAccountCallback(fragment, fragment.device));
		} else if (listItem.title.equals(fragment.resources
				.getString(R.string.Factory_Reset))) {
			NoticeDialog dialog = new NoticeDialog(
					fragment.getActivity());
			dialog.setButtonTexts(fragment.resources.getString(R.string.cancel).toUpperCase(), fragment.resources.getString(R.string.ihr_Yes).toUpperCase());
			dialog.setDescription(this.fragment.resources.getString(R.string.fabriq_txt_058));
			int i = com.resource.ResourceIds.getIdentifier("devicemanage_devicelist_fabriq_026", "drawable");
			// A lookup result of 0 falls back to the global_images drawable.
			if (i == 0) {
				i = R.drawable.global_images;
			}
			dialog.setIconResource(i);
			// Confirming starts a factory reset; cancelling only dismisses the dialog.
			dialog.listener = new RestoreDefaultsCallback(fragment, dialog);
			dialog.show();
		} else if (listItem.title.equals(this.fragment.resources.getString(R.string.Firmware_Update))) {
			if (fragment.getActivity() != null)
				fragment.getActivity().finish();
		}
	}
}
