/*
 * Handles taps on the slide menu list by matching each row's title against the same four strings
 * applyTheme used to build the rows. The first three entries each open a different live radio
 * page. The settings entry builds a seven-row settings list from string resources and stored user
 * info, passes it to a new settings fragment with setItems, and then navigates there. The labels
 * are read once, when the listener is constructed.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.ItemRef;
import com.galsaza.model.m.StationSeed;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartLiveFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartLiveRadioFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.LiveRadioFragment;

import java.util.ArrayList;
import java.util.List;

final class MainListItemClickListener implements AdapterView.OnItemClickListener {
	final IHeartMainFragment mainFragment;
	String labelOne;
	String labelTwo;
	String labelThree;
	String labelSettings;

	MainListItemClickListener(IHeartMainFragment irhm) {
		this.mainFragment = irhm;

		labelOne = mainFragment.resources.getString(R.string.sourcemanage_iheartunregistered_002);
		labelTwo = mainFragment.resources.getString(R.string.sourcemanage_iheartunregistered_003);
		labelThree = mainFragment.resources.getString(R.string.sourcemanage_iheartunregistered_004);
		labelSettings = mainFragment.resources.getString(R.string.action_settings);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int arg2, long id) {
		// the list's first row is its header
		int position = arg2 - 1;
		// Taps on the header, or beyond the last entry, are ignored.
		if (position >= 0 && position < this.mainFragment.itemAdapter.getItems().size()) {
			StationSeed item = this.mainFragment.itemAdapter.getItems().get(position);
			// Records the tapped title as selected and redraws the list before navigating.
			this.mainFragment.itemAdapter.setSelectedTitle(item.title);
			this.mainFragment.itemAdapter.notifyDataSetChanged();
			if (item.title.equals(labelOne)) {
				IHeartLiveFragment liveFragment = new IHeartLiveFragment();
				IHeartBaseFragment.replaceFragment(mainFragment.getActivity(), liveFragment);
			} else if (item.title.equals(labelTwo)) {
				IHeartLiveRadioFragment radioFragment = new IHeartLiveRadioFragment();
				IHeartBaseFragment.replaceFragment(mainFragment.getActivity(), radioFragment);
			} else if (item.title.equals(labelThree)) {
				LiveRadioFragment liveRadioFragment = new LiveRadioFragment();
				IHeartBaseFragment.replaceFragment(mainFragment.getActivity(), liveRadioFragment);
			} else if (item.title.equals(labelSettings)) {
				item.selected = true;
				IHeartSettingsFragment settingsFragment = new IHeartSettingsFragment();
				List<ItemRef> itemss = new ArrayList<ItemRef>();
				String sectionAccount = WAApplication.instance.getString(R.string.settings_item_001);
				String sectionOptions = WAApplication.instance.getString(R.string.settings_item_002);
				String sectionLegal = WAApplication.instance.getString(R.string.settings_item_003);
				String labelLoggedIn = WAApplication.instance.getString(R.string.settings_content_001);
				String labelOptions = WAApplication.instance.getString(R.string.settings_content_002);
				String labelTerms = WAApplication.instance.getString(R.string.settings_content_003);
				String labelPrivacy = WAApplication.instance.getString(R.string.settings_content_004);
				// The middle argument is 0 for the three section headings and 1 for the four
				// entries. SettingsItemClickListener skips rows whose adapter view type is 0.
				// Resulting order: account heading, logged-in row, options heading, options row,
				// legal heading, terms row, privacy row.
				itemss.add(new ItemRef(sectionAccount, 0, null));
				DeviceAlarm userInfo = IHeartUserStore.getInstance().loadUserInfo(mainFragment.sourceName);
				String userName = userInfo.name;
				// A missing name is shown as an empty value.
				if (userName == null) {
					userName = "";
				}
				itemss.add(new ItemRef(labelLoggedIn, 1, userName));
				itemss.add(new ItemRef(sectionOptions, 0, null));
				userInfo = IHeartUserStore.getInstance().loadUserInfo(mainFragment.sourceName);
				String explicitValue = userInfo.explicitValue;
				// Stored "0" becomes "Off" and "1" becomes "On"; anything else, including null,
				// leaves the options row without a value.
				if ("0".equals(explicitValue)) {
					explicitValue = "Off";
				} else if ("1".equals(explicitValue)) {
					explicitValue = "On";
				} else {
					explicitValue = null;
				}
				itemss.add(new ItemRef(labelOptions, 1, explicitValue));
				itemss.add(new ItemRef(sectionLegal, 0, null));
				itemss.add(new ItemRef(labelTerms, 1, null));
				itemss.add(new ItemRef(labelPrivacy, 1, null));

				// The list must be set before navigating, because the settings fragment hands it
				// to its adapter when its view is first built.
				settingsFragment.setItems(itemss);
				IHeartBaseFragment.replaceFragment(mainFragment.getActivity(), settingsFragment);
			}
		}
	}
}
