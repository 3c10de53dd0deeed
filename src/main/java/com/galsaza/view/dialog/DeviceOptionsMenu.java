/*
 * Builds the settings menu for the selected device and shows it in a ShutdownTimerPopup.
 * buildItems turns each entry of a string array into a ContentType whose list position equals its
 * type constant. When a capability bit is set, it then appends a Bluetooth speakers entry. The
 * selected flags decide which entries the popup lists. show hands the items to the popup and
 * installs OptionItemClickHandler, which opens the matching settings screen. The Bluetooth entry
 * instead runs a chain of asynchronous calls: status, then optionally starting the server, then
 * history, before the Bluetooth speakers screen opens.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ContentType;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.view.alarm.AlarmSettingMainActivity;
import com.galsaza.view.alarm.AlarmSettingTimeActivity;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesdevcenter.BassTrebleActivity;
import com.galsaza.view.pagesdevcenter.ChangeColorActivity;
import com.galsaza.view.pagesdevcenter.DeviceContentActivity;
import com.galsaza.view.pagesdevcenter.ShutdownDeviceActivity;
import com.galsaza.view.pagesdevcenter.WiFiStrengthActivity;
import com.galsaza.view.pagesdevconfig.AboutDeviceActivity;
import com.galsaza.view.pagesmsccontent.amazon.AlexaSettingsActivity;
import com.galsaza.view.pagesdevconfig.bt_transmitter.BTSpeakersSettingActivity;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtApi;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtApiImpl;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStartInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtStartState;

import config.RuntimeConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DeviceOptionsMenu {
	/**
	 * Held per instance, so callbacks use the context this menu was built with.
	 */
	Context context = null;

	/**
	 * Displays the menu. It is created once in the constructor after the items are built, and
	 * BtHistoryCallback dismisses it before the Bluetooth screen opens.
	 */
	public ShutdownTimerPopup optionsPopup = null;
	private String[] deviceSettingNames;
	/**
	 * Entries in array order, so for the array part the list position equals the ContentType
	 * constant; disableTimerItem and setAlexaItemEnabled index by constant because of this. The
	 * Bluetooth entry, typed OTHER, is only ever appended after all array entries.
	 */
	private List<ContentType> items = new ArrayList<ContentType>();
	private DeviceItem device;

	/**
	 * Called from the constructor after field initializers have run, so resources is already set
	 * when the Bluetooth label is read. selected decides whether the popup lists an entry. index
	 * holds the entry's drawable id. Here, visible is read only by the HISTORY click branch.
	 */
	private void buildItems() {
		deviceSettingNames = context.getResources().getStringArray(R.array.devicemanage_devicehome_setting);
		if (deviceSettingNames != null) {
			for (int i = 0; i < deviceSettingNames.length; i++) {
				ContentType ms = new ContentType();
				ms.label = deviceSettingNames[i];
				
				// Each position is compared with a ContentType constant, so the string array order
				// must follow the constants' values. A position that matches none becomes a
				// hidden, unselected NONE entry.
				if (i == ContentType.ROOT) {
					ms.selected = true;
					ms.visible = true;
					ms.type = ContentType.ROOT;
					ms.index = R.drawable.devicemanage_devicehome_001_an;					
				} else if (i == ContentType.ARTIST) {
					ms.selected = false;
					ms.visible = true;
					ms.type = ContentType.ARTIST;
					ms.index = R.drawable.devicemanage_devicehome_changecolor_wisound;
					
				} else if (i == ContentType.ALBUM) {
					ms.selected = true;
					ms.visible = true;
					ms.type = ContentType.ALBUM;
					ms.index = R.drawable.devicemanage_devicehome_002_an;
				} else if (i == ContentType.TRACK) {
					// With hideTrackItem set, the TRACK entry stays in the list so later positions
					// stay aligned. It is neither selected nor visible, so the popup leaves it
					// out.
					if(RuntimeConfig.hideTrackItem)
					{
						ms.selected = false;
						ms.visible = false;	
					}
					else
					{
						ms.selected = true;
						ms.visible = true;					
					}
					ms.type = ContentType.TRACK;
					ms.index = R.drawable.devicemanage_devicehome_004_an;
				} else if (i == ContentType.GENRE) {
					ms.selected = false;
					ms.visible = true;
					ms.type = ContentType.GENRE;
					ms.index = R.drawable.devicemanage_devicehome_003_an;
				} else if (i == ContentType.FOLDER) {
					ms.selected = false;
					ms.visible = true;
					ms.type = ContentType.FOLDER;
					ms.index = R.drawable.devicemanage_devicehome_006;
				} else if (i == ContentType.PLAYLIST) {
					ms.selected = false;
					ms.visible = true;
					// No icon is assigned, so index keeps the value a new ContentType holds. The
					// entry is unselected and has no click branch.
					ms.type = ContentType.PLAYLIST;

				} else if (i == ContentType.FAVORITE) {
					ms.selected = true;
					ms.visible = true;
					ms.type = ContentType.FAVORITE;
					ms.index = R.drawable.devicemanage_devicehome_005_an;
				} else if (i == ContentType.SEARCH) {
					ms.selected = false;
					ms.visible = true;
					ms.index = R.drawable.devicemanage_devicehome_008_an_new;
					ms.type = ContentType.SEARCH;
				} else if (i == ContentType.HISTORY) {
					// Selected, so the popup lists it. Because visible is false, its click opens
					// nothing as built here.
					ms.selected = true;
					ms.visible = false;
					ms.index = R.drawable.devicemanage_devicehome_bass_treble;
					ms.type = ContentType.HISTORY;
				} else if (i == ContentType.SERVICE) {
					ms.selected = true;
					ms.visible = true;
					ms.index = R.drawable.devicemanage_devicehome_wifi_strength;
					ms.type = ContentType.SERVICE;
				} else if (i == ContentType.RADIO) {
					ms.selected = false;
					ms.visible = true;
					ms.index = R.drawable.icon_alexa_setting;
					ms.type = ContentType.RADIO;
				} 
				else {
					ms.selected = false;
					ms.visible = false;
					ms.type = ContentType.NONE;
					ms.index = 0;
				}

				items.add(ms);
			}
			// Reads the capability words of WAApplication's selected device, which must be set
			// when the menu is constructed.
			int statusC = WAApplication.instance.selectedDevice.devStatus.capability;
			int statusD = WAApplication.instance.selectedDevice.devStatus.capability1;
			CapabilityMask cm = new CapabilityMask(statusC,statusD);
			// Only bit 0x00020000 of featureBitsE is tested. When it is set, the Bluetooth
			// speakers entry is appended with type OTHER.
			boolean supportOtherContent = (cm.featureBitsE & 0x00020000)==0x00020000;
			if(supportOtherContent)
			{
				ContentType ms = new ContentType();
				ms.label = resources.getString(R.string.Bluetooth_Speakers_Setting);
				ms.selected = true;
				ms.visible = true;

				ms.index = R.drawable.devicemanage_devicehome_010;
				ms.type = ContentType.OTHER;
				items.add(ms);			
			}			

		}
	}
	
	/**
	 * Initialized before the constructor body runs, so buildItems can use it. The constructor's
	 * later assignment stores the same application resources again.
	 */
	private Resources resources = WAApplication.instance.getResources();
	/**
	 * Builds items before the popup exists. show must come later, because it hands these items to
	 * the popup.
	 */
	public DeviceOptionsMenu(Context context, DeviceItem device) {
		this.context = context;
		this.device = device;
		buildItems();
		optionsPopup = new ShutdownTimerPopup(this.context);
		resources = WAApplication.instance.getResources();
	}

	/**
	 * Unselects the GENRE entry, which opens the alarm settings screen. The size check skips this
	 * when the array is shorter than that position. Because setItems filters when show runs, this
	 * only affects later calls to show.
	 */
	public void disableTimerItem() {
		if (ContentType.GENRE < items.size())
			items.get(ContentType.GENRE).selected = false;
	}
	
	/**
	 * Same lookup by constant for the RADIO entry, which opens the Alexa settings screen. It also
	 * takes effect at the next show.
	 */
	public void setAlexaItemEnabled(boolean enb) {
		if (ContentType.RADIO < items.size())
			items.get(ContentType.RADIO).selected = enb;
	}
	
	/**
	 * Starts the Bluetooth chain: shows the search wait message on context, which must be an
	 * Activity for the cast, then asks for the device's Bluetooth status. BtSearchResultCallback
	 * continues from there. Does nothing when no device is selected.
	 */
	public void startBtSearch() {

		DeviceItem deviceItem = WAApplication.instance.selectedDevice;
		if (deviceItem != null) {
			BtApi btApi = new BtApiImpl();

			WAApplication.instance.showMessageOnUi((Activity) context, true,
					WAApplication.instance.getResources().getString(R.string.search_bt_status));

			btApi.getBtStatus(deviceItem, new BtSearchResultCallback());

		}

	}
	/**
	 * Set to true the first time the alias entry is clicked with useOptionAlias on, and never
	 * reset here.
	 */
	public boolean aliasFromOption = false;
	/**
	 * Runs after startBtServer. On success it fetches the history for BtHistoryCallback; on
	 * failure it hides the wait message and shows the failure toast.
	 */
	class BtProbeCallback implements BtCallback {

		public BtProbeCallback() {
		}

		@Override
		public void onSuccess(Object result) {
			BtApi btApi = new BtApiImpl();
			DeviceItem deviceItem = WAApplication.instance.selectedDevice;
			if (deviceItem != null) {
				btApi.getBtHistory(deviceItem, new BtHistoryCallback());
			}

		}

		@Override
		public void onFailure(Object result) {
			WAApplication.instance.showMessageOnUi((Activity) context, false,
					null);
			WAApplication.instance.showToast((Activity) context,
					WAApplication.instance.getResources().getString(R.string.search_bt_failed));
		}

	}

	/**
	 * Last step of the chain. On success it dismisses the popup and hides the wait message. Only
	 * for a non-null result does it open BTSpeakersSettingActivity, passing a has-history flag and
	 * the list, which must be a List and travels as Serializable.
	 */
	class BtHistoryCallback implements BtCallback {

		public BtHistoryCallback() {
		}

		@Override
		public void onSuccess(Object result) {
			optionsPopup.dismiss();
			WAApplication.instance.showMessageOnUi((Activity) context, false,
					null);

			if (result != null) {
				List<?> btList = (List<?>) result;
				// An empty list still opens the screen, with the flag set to false.
				boolean hasHistory = btList != null && btList.size() > 0;

				Intent intent = new Intent(context,
						BTSpeakersSettingActivity.class);
				intent.putExtra("bt history", hasHistory);
				intent.putExtra("bt history array",
						(Serializable) btList);
				context.startActivity(intent);
			}
		}

		@Override
		public void onFailure(Object result) {
			WAApplication.instance.showMessageOnUi((Activity) context, false,
					null);
			WAApplication.instance.showToast((Activity) context,
					WAApplication.instance.getResources().getString(R.string.search_bt_failed));
		}

	}

	class BtSearchResultCallback implements BtCallback {

		public BtSearchResultCallback() {
		}

		@Override
		public void onSuccess(Object result) {

			if (result != null) {

				if (result instanceof BtStartInfo) {
					BtStartInfo info = (BtStartInfo) result;

					// A failed, stopped or server-failed state means the service is started first,
					// through startBtServer with mode 8 followed by BtProbeCallback. Any other
					// status counts as running, so the ok toast is shown and the history is
					// fetched directly.
					boolean bNeedOpenSearch = (BtStartState.BT_START_FAILED
							.getCode() == info.status)
							|| (BtStartState.BT_STOP.getCode() == info.status)
							|| (BtStartState.BT_SERVER_FAIL.getCode() == info.status);
					if (bNeedOpenSearch) {
						BtApi btApi = new BtApiImpl();
						DeviceItem deviceItem = WAApplication.instance.selectedDevice;
						if (deviceItem != null) {
							BtStartInfo startInfo = new BtStartInfo();
							startInfo.mode = 8;
							btApi.startBtServer(deviceItem, startInfo,
									new BtProbeCallback());
						}
					} else {
						WAApplication.instance.showToast(
								(Activity) context,
								WAApplication.instance.getResources().getString(
										R.string.bt_status_ok));

						BtApi btApi = new BtApiImpl();
						DeviceItem deviceItem = WAApplication.instance.selectedDevice;
						if (deviceItem != null) {
							btApi.getBtHistory(deviceItem,
									new BtHistoryCallback());
						}
					}
				} else {
					// A result of another type ends the chain by hiding the wait message; a null
					// result is ignored.
					WAApplication.instance.showMessageOnUi((Activity) context,
							false, null);
				}

			}

		}

		@Override
		public void onFailure(Object result) {

			// Posted through handler, so the message and toast run on the thread that constructed
			// this menu.
			handler.post(new Runnable() {
				@Override
				public void run() {
					WAApplication.instance.showMessageOnUi(
							(Activity) context, false, null);
					WAApplication.instance.showToast((Activity) context,
							WAApplication.instance.getResources().getString(
									R.string.search_bt_failed));
				}
			});

		}
	}

	/**
	 * Uses the no-argument Handler constructor, so it is bound to the Looper of the thread that
	 * constructs the menu.
	 */
	Handler handler = new Handler();

	/**
	 * Dispatches on the entry's type, not its position, because the popup shows only the selected
	 * subset. position indexes the list passed in.
	 */
	private class OptionItemClickHandler implements ItemClickListener {

		@Override
		public void onItemClick(int position, List<ContentType> items) {
			ContentType item = items.get(position);
			if (item.type == ContentType.NONE) {
				return;
			} 
			else if (item.type == ContentType.ROOT) {
				// With useOptionAlias set, the alias screen gets a fromOption extra set to true;
				// otherwise it opens with no extras.
				if (RuntimeConfig.useOptionAlias) {
					aliasFromOption = true;
					Intent intent = new Intent(context, AliasSettingActivity.class);
					intent.putExtra("fromOption", aliasFromOption);
					context.startActivity(intent);
				} else
					context.startActivity(new Intent(context, AliasSettingActivity.class));
			} else if (item.type == ContentType.ARTIST) {
				context.startActivity(new Intent(context, ChangeColorActivity.class));
			} else if (item.type == ContentType.ALBUM) {
				context.startActivity(new Intent(context, AboutDeviceActivity.class));
			} else if (item.type == ContentType.TRACK) {
				context.startActivity(new Intent(context, DeviceContentActivity.class));
			} else if (item.type == ContentType.GENRE) {
				context.startActivity(new Intent(context, AlarmSettingMainActivity.class));
			} else if (item.type == ContentType.FOLDER) {
				/** 定时设置页面 **/
				context.startActivity(new Intent(context, AlarmSettingTimeActivity.class));
			} else if (item.type == ContentType.SEARCH) {
				// 此项点击无操作
			} else if (item.type == ContentType.SERVICE) {
				context.startActivity(new Intent(context, WiFiStrengthActivity.class));
			}else if (item.type == ContentType.HISTORY) {
				if(item.visible)
					context.startActivity(new Intent(context, BassTrebleActivity.class));
			} else if (item.type == ContentType.FAVORITE) {
				context.startActivity(new Intent(context, ShutdownDeviceActivity.class));
			} else if (item.type == ContentType.OTHER) {
				DeviceOptionsMenu.this.startBtSearch();

			} else if (item.type == ContentType.RADIO) {
				// Passes the selected device's ip and devStatus.project to the Alexa screen. With
				// no selected device the tap does nothing.
				DeviceItem deviceItem = WAApplication.instance.selectedDevice;
				if (deviceItem != null) {
					Intent intent = new Intent(context, AlexaSettingsActivity.class);
					intent.putExtra("ip", deviceItem.ip);
					intent.putExtra("project", deviceItem.devStatus.project);
					context.startActivity(intent);
				}
			}
		}
	}

	/**
	 * setItems runs first, so the adapter holds the selected entries before the popup appears; the
	 * click listener is installed afterwards. The popup's showAtLocation may also request the
	 * device's shutdown timer.
	 */
	public final void show(View v) {

		optionsPopup.setItems(items);
		optionsPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		optionsPopup.setOptionClickListener(new OptionItemClickHandler());
	}
	
	/**
	 * When hideBtItem is set, the Bluetooth entry is forced to unselected. If the capability bit
	 * was absent there is no OTHER entry, so nothing changes. Applies at the next show.
	 */
	public final void setBtItemEnabled(boolean enb) {
		if(RuntimeConfig.hideBtItem)
			enb = false;
		// The Bluetooth speakers item is the OTHER entry appended by buildItems.
		for (ContentType ct : items)
			if (ct.type == ContentType.OTHER)
				ct.selected = enb;
	}

}
