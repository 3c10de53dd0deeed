/*
 * Singleton Observable that builds the side menu for the active device and broadcasts changes as
 * MenuEvent objects. setUuid records the selected device and, on a real change, calls
 * refreshSources, which picks a stored or default service band list and hands it to
 * buildMenuItems. buildMenuItems turns the selected bands into entries and publishes the full
 * menu: top entries, services, the add-service entry, then input sources. Each notify method wraps
 * setChanged and notifyObservers in the shared lock, and observers run synchronously on the
 * caller's thread inside it. menuItems and addServiceLabel persist between calls, so
 * notifyPlmChanged can republish the menu without reloading services.
 */
package com.galsaza.model.event;

import android.content.Intent;
import android.content.res.Resources;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.storage.SourceNameFileStore;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MenuItemStyle;
import com.galsaza.model.PlayQueueMessage;
import com.galsaza.model.equalizer.EqualizerBand;
import com.galsaza.model.equalizer.EqualizerManager;
import com.galsaza.model.equalizer.EqualizerPresetLoader;
import com.galsaza.model.equalizer.PresetType;
import com.galsaza.model.equalizer.SourceListManager;
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.model.source.SourceState;
import com.galsaza.model.source.SourceUtils;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.utils.mcu.loogwood.DeviceState;
import com.galsaza.utils.mcu.youzhuan.LightState;
import com.galsaza.view.alarm.TextUtils2;

import config.AppConfig;
import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.locks.ReentrantLock;

public final class MenuModel extends Observable
{
	/**
	 * Service entries from the last buildMenuItems run, in display order with vTuner last;
	 * notifyPlmChanged reuses them without rebuilding.
	 */
	private List<MenuItem> menuItems = new ArrayList<MenuItem>();
	/**
	 * Text for the add-service entry, chosen by updateServiceLabel; while null, callers fall back
	 * to the add_music_service string.
	 */
	private String addServiceLabel;
	/**
	 * Serializes each setChanged/notifyObservers pair across threads; being reentrant, it lets an
	 * observer trigger another notification on the same thread without blocking.
	 */
	private ReentrantLock lock = new ReentrantLock();
	/**
	 * The last two values passed to setUuid; both stay null until the first call, which sets them
	 * to the same value.
	 */
	private String previousUuid;
	private String currentUuid;
	/**
	 * Exposed through getSourceState; setUuid seeds its id from the new device's current track
	 * source.
	 */
	SourceState sourceState = new SourceState();
	/**
	 * True after setUuid sees a first or different UUID; a same-UUID call or clearUuidChanged
	 * resets it, and isUuidChanged reads it.
	 */
	private boolean uuidChanged = false;
	
	/**
	 * On the first call both UUID fields take the value and it counts as a change. Later calls
	 * shift current into previous; an equal UUID only sends TYPE_UUID_SAME_DISPLAY and an internet
	 * notice, while a different one reloads sources and sends TYPE_UUID_CHANGED.
	 */
	public final void setUuid(String uuid)
	{
		if (currentUuid == null)
		{
			currentUuid = uuid;
			previousUuid = uuid;
		}
		else
		{
			previousUuid = currentUuid;
			currentUuid = uuid;

			if (previousUuid.equals(currentUuid))
			{
				uuidChanged = false;
				lock.lock();
				setChanged();
				notifyObservers(new MenuEvent(EventType.TYPE_UUID_SAME_DISPLAY));
				lock.unlock();
				notifyInternetChanged();
				return;
			}
		}

		// Reached on the first call or when the UUID differs from the previous one.
		uuidChanged = true;

		DeviceItem dev = UpnpDeviceManager.getInstance().getDevice(
				this.currentUuid);
		// Seeds the source id from the device's track source, e.g. "bluetooth" gives 2; setId also
		// arms SourceState so its next setIdOnce call is ignored.
		if (dev != null) {		
			sourceState.setId(SourceUtils
					.sourceTypeOf(dev.playerStatus.getTrackSource()));
		}
		
		notifyInternetChanged();
		// With an active device this publishes TYPE_SUPPORT_MENU, so observers receive the new
		// menu before TYPE_UUID_CHANGED.
		refreshSources();
		lock.lock();
		setChanged();
		notifyObservers(new MenuEvent(EventType.TYPE_UUID_CHANGED));
		lock.unlock();

		// Sent again after TYPE_UUID_CHANGED, so observers get an internet notice after handling
		// the new device as well as before the rebuild.
		notifyInternetChanged();
	}
	
	/**
	 * Builds the physical-input part of the menu for WAApplication's active device: a separator,
	 * then one entry per input the device reports. Returns null when either hide flag is set and
	 * an empty list when there is no active device; otherwise the entries are persisted through
	 * SourceNameFileStore before returning.
	 */
	private static List<MenuItem> buildSourceMenu() 
	{
		// Non-short-circuit OR of the two hide flags; either one being true gives i = 1 and a null
		// result.
		int i = AppConfig.hideSourceMenu | RuntimeConfig.hideSourceMenu2 ? 1 : 0;

		List<MenuItem> menu = null;

		if (i == 0) 
		{
			menu = new ArrayList<MenuItem>();

			DeviceItem dev = WAApplication.instance.activeDevice;
			if (dev != null)
			{
				int mainFlags 		= dev.devStatus.streams;
				int subFlags 		= dev.devStatus.plmSupport;
				int baseFlags 		= dev.devStatus.capability;
				int devStatusPlaying = dev.devStatus.external;

				Resources res = WAApplication.instance.getResources();
				// Argument order puts capability in featureBitsA and plmSupport in featureBitsB,
				// the two fields hasCapability tests; streams goes to featureBitsC.
				CapabilityMask   cap = new CapabilityMask(baseFlags, subFlags, mainFlags);

				MenuItem line_sep = new MenuItem(
						R.drawable.icon_menu_plm_line,
						"beautiful_dividing_line",
						"plm_sperator");
				line_sep.style = MenuItemStyle.SEPARATOR;
				menu.add(line_sep);

				// Each block below sets this to 1 (USB even when offline and not added); if it
				// stays 0, only the separator was added and it is removed at the end.
				int selected = 0;

				// Example: capability with bit 0x80000 set and plmSupport 0b110 passes flags 1 and
				// 2, giving Line-in and Bluetooth entries. showLineIn adds Line-in even without
				// the capability bit.
				if (SourceUtils.hasCapability(cap, 1) || RuntimeConfig.showLineIn)
				{
					String name = res.getString(R.string.plm_support_switch_linein);
					String tag = "plm_line-in";
					MenuItem item = new MenuItem(
							R.drawable.select_icon_menu_plm_interfb,
							name, tag);
					item.style = MenuItemStyle.ITEM;
					menu.add(item);
					selected = 1;
				}

				if (SourceUtils.hasCapability(cap, 2))
				{
					String name = res.getString(R.string.plm_support_bt);
					String tag = "plm_bluetooth";
					MenuItem item = new MenuItem(
							R.drawable.select_icon_menu_plm_bt, name, tag);
					item.style = MenuItemStyle.ITEM;

					// Bluetooth is found but left out of the menu when hideBluetooth is set, and
					// then it does not count toward selected.
					if (!(RuntimeConfig.hideBluetooth)) 
					{
						menu.add(item);
						selected = 1;
					}
				}

				if (SourceUtils.hasCapability(cap, 8))
				{
					String name = res.getString(R.string.plm_support_switch_linein2);
					String tag = "plm_line-in2";
					MenuItem item = new MenuItem(
							R.drawable.select_icon_menu_plm_linein2, name, tag);
					item.style = MenuItemStyle.ITEM;
					menu.add(item);
					selected = 1;
				}			
				
				if (SourceUtils.hasCapability(cap, 7)) 
				{
					String name = res.getString(R.string.plm_support_radio);
					String tag = "plm_radio";
					MenuItem item = new MenuItem(
							R.drawable.select_icon_menu_plm_radio, name, tag);
					item.style = MenuItemStyle.ITEM;
					menu.add(item);
					selected = 1;
				}

				if (SourceUtils.hasCapability(cap, 3))
				{
					String name = res.getString(R.string.plm_support_ext_usb);
					String tag = "plm_udisk";
					MenuItem item = new MenuItem(
							R.drawable.select_icon_menu_plm_usb, name, tag);
					item.style = MenuItemStyle.ITEM;

					// The USB entry appears only while the device reports itself online.
					if (dev.online) 
					{
						menu.add(item);
					}
					selected = 1;
				}
				// The TF-card entry depends on the device's selected flag, not on a capability
				// bit.
				if ((dev.selected)) 
				{
					String name = res.getString(R.string.plm_support_ext_tfcard);
					String tag = "plm_tfcard";
					MenuItem item = new MenuItem(
							R.drawable.select_icon_menu_plm_tf, name, tag);
					item.style = MenuItemStyle.ITEM;
					menu.add(item);		
					selected = 1;
				}
				
				if ((SourceUtils.hasCapability(cap, 4)))
				{
					String name = res.getString(R.string.plm_support_optical);
					String tag = "plm_optical";
					MenuItem item = new MenuItem(
							R.drawable.select_icon_menu_plm_interfa, name, tag);
					item.style = MenuItemStyle.ITEM;
					menu.add(item);
					selected = 1;
				}
				
				if ((SourceUtils.hasCapability(cap, 5)))
				{
					String name = res.getString(R.string.plm_support_rca);
					String tag = "plm_optical";
					MenuItem item = new MenuItem(
							R.drawable.select_icon_menu_plm_rca, name, tag);
					item.style = MenuItemStyle.ITEM;
					menu.add(item);
					selected = 1;
				}

				if (devStatusPlaying == 0) 
				{
					// Nothing matched, so the separator would stand alone; removing it leaves an
					// empty list to persist and return.
					if (selected == 0) 
					{
						menu.remove(line_sep);
					}
					SourceNameFileStore.saveSourceNames(WAApplication.instance, menu);
				}
				else 
				{						
					if (selected == 0) 
					{
						menu.remove(line_sep);
					}
					SourceNameFileStore.saveSourceNames(WAApplication.instance, menu);
				}
			}
		}
		return menu;
	}

	/**
	 * Chooses addServiceLabel from the enabled service bands: edit_music_service when every
	 * remaining band is selected; add_music_service when any is unselected or none remain.
	 */
	private void updateServiceLabel() 
	{
		boolean areAllOff = false;
		// Starts from all sources, or from the saved list when useSavedSources is set; a null or
		// empty result goes straight to the add label.
		List<EqualizerBand> models = WAApplication.instance.deviceState.loadAllSources();
		if(RuntimeConfig.useSavedSources)
		{
			models = WAApplication.instance.deviceState.loadSavedSources();
		}
		
		if ((models == null) || (models.size() == 0)) 
		{
			models = null;
		} 
		else 
		{
			// Overlays user-saved bands onto the list by matching id, so saved enabled and
			// selected values replace the defaults; e.g. a saved band with id 21 replaces the
			// entry with id 21.
			if (WAApplication.instance.deviceState.hasUserSources())
			{
				int count = models.size();
				List<EqualizerBand> list = WAApplication.instance.deviceState.loadSavedSources();
				if (list != null) 
				{
					for (int i = 0, j = list.size(); i < j; i++) 
					{
						EqualizerBand item1 = list.get(i);
						for (int k = 0; k < count; k++) 
						{
							EqualizerBand item2 = models.get(k);

							if (item1.id != item2.id)
								continue;
							models.set(k, item1);
							break;
						}
					}
				}
			}
			
			// Iterates backwards so that removing a disabled band does not shift indices still to
			// be visited.
			for (int i = (models.size() - 1); i >= 0; i--)
			{
				if (!(models.get(i).enabled)) 
				{
					models.remove(i);
				}
			}
		}

		if ((models == null) || (models.isEmpty())) 
		{
			addServiceLabel = WAApplication.instance.getResources().getString(R.string.add_music_service);
		}
		else 
		{
			// Assumes all are selected until one unselected band is found; e.g. bands A selected
			// and B unselected give the add label.
			areAllOff = true;
			for (int i = 0, j = models.size(); i < j; i++) 
			{
				if (!(models.get(i).selected)) 
				{
					areAllOff = false;
					break;
				}
			}

			if (areAllOff == true)
			{
				addServiceLabel = WAApplication.instance.getResources().getString(R.string.edit_music_service);
			} 
			else 
			{
				addServiceLabel = WAApplication.instance.getResources().getString(R.string.add_music_service);
			}
		}
	}

	/**
	 * Turns selected bands into service entries, appends Amazon when the device has a region and
	 * showAmazon is set, moves vTuner last, then publishes TYPE_SUPPORT_MENU with the complete
	 * menu. Does nothing without an active device; with a null band list menuItems is only cleared
	 * and no event is sent.
	 */
	private void buildMenuItems(List<EqualizerBand> models) 
	{
		DeviceItem ctDev = WAApplication.instance.activeDevice;

		if (ctDev != null)
		{
			if (menuItems != null)
			{
				menuItems.clear();
			}
			if (models != null) 
			{
				int count = models.size();
				for (int i = 0; i < count; i++)
				{
					EqualizerBand band = models.get(i);
					if (!band.selected) 
					{
						continue;
					}
					
					Resources res = WAApplication.instance.getResources();
					MenuItem item = null;
							
					// Each band id maps to one fixed service entry; an id not listed here leaves
					// item null and adds nothing.
					if (band.id == 10) 
					{
						String name = res.getString(R.string.title_ttpod);
						String tag = "TTPod";
						item = new MenuItem(
								R.drawable.select_icon_menu_ttmusic, name, tag);
					}
					if (band.id == 21)
					{
						String name = res.getString(R.string.title_pandora);
						String tag = "pandora";
						item = new MenuItem(
								R.drawable.select_icon_menu_pandora, name, tag);
					}
					if (band.id == 16) 
					{
						String name = res.getString(R.string.title_tune);
						String tag = "TuneIn";
						item = new MenuItem(
								R.drawable.select_icon_menu_tune, name, tag);
					}
					if (band.id == 11) 
					{
						String name = res.getString(R.string.title_douban);
						String tag = "douban";
						item = new MenuItem(
								R.drawable.select_icon_menu_douban, name, tag);
					}
					
					if (band.id == 15) 
					{
						String name = res.getString(R.string.title_ximalaya);
						String tag = "Ximalaya";
						item = new MenuItem(R.drawable.select_icon_menu_ximalaya,
										name, tag);
					}
					
					if (band.id == 3) 
					{		
						String name = res.getString(R.string.sourcemanage_qqplayer_001);
						String tag = "QQPlayer";
						item = new MenuItem(R.drawable.select_icon_menu_qqplayer,
										name, tag);
					}
												
					if (band.id == 17) 
					{
						String name = res.getString(R.string.title_iheart);
						String tag = "IHeartRadio";
						item = new MenuItem(
								R.drawable.select_icon_menu_iheartradio, name, tag);
					}
					
					if (band.id == 14) 
					{
						String name = res.getString(R.string.audioplayer_sourcemanage_001);
						String tag = "Qingtingfm";
						item = new MenuItem(
								R.drawable.select_icon_menu_qingting, name, tag);
					}
					
					if (band.id == 22)
					{
						String name = res.getString(R.string.title_spotify);
						String tag = "spotify";
						item = new MenuItem(
								R.drawable.select_icon_menu_spotify, name, tag);
					}
					
					if (band.id == 18)
					{
						String name = res.getString(R.string.sourcemanage_tidal_001);
						String tag = "TiDal";
						item = new MenuItem(
								R.drawable.select_icon_menu_tidal, name, tag);
					}
					if (band.id == 101) 
					{
						String name = res.getString(R.string.vtuner);
						String tag = "vTuner";
						item = new MenuItem(
								R.drawable.select_icon_menu_vtuner, name, tag);
					}
					if (band.id == 23) 
					{
						String name = res.getString(R.string.Napster);
						String tag = "Rhapsody";
						item = new MenuItem(
								R.drawable.select_icon_menu_rhapsody, name, tag);
					}
					
					if (band.id == 27) 
					{
						String name = res.getString(R.string.Qobuz);
						String tag = "Qobuz";
						item = new MenuItem(
								R.drawable.selector_icon_menu_qobuz, name, tag);
					}
					
					if (band.id == 29) 
					{
						String name = res.getString(R.string.sourcemanage_radionet_001);
						String tag = "radiode";
						item = new MenuItem(
								R.drawable.select_icon_menu_radionet, name, tag);
					}
					
					if (band.id == 28) 
					{
						String name = res.getString(R.string.deezer);
						String tag = "deezer";
						item = new MenuItem(
								R.drawable.selector_icon_menu_deezer, name, tag);
					}
					
					if (item != null)
					{
						menuItems.add(item);
					}			
				}
				
				// Amazon is not a band, so it is appended after the band loop when the device
				// reports a non-empty region.
				if(!TextUtils2.StringUtils.isEmpty(ctDev.devStatus.region)
						&& ((RuntimeConfig.showAmazon)) )
				{
					Resources res = WAApplication.instance.getResources();
					String name = res.getString(R.string.amazon);
					String tag = "Amazon";
					MenuItem amazonItem = new MenuItem(
							R.drawable.select_icon_menu_amazon, name, tag);
					menuItems.add(amazonItem);
				}		

				// vTuner is moved to the end of the list
				List<MenuItem> reordered = new ArrayList<MenuItem>();
				// Example: [vTuner, Pandora, Spotify] becomes [Pandora, Spotify, vTuner]; if
				// several keys match, only the last match is kept.
				if ((menuItems != null) && (menuItems.size() > 0))
				{
					int k = -1;

					for (int i = 0, l = menuItems.size(); i < l; i++) 
					{
						MenuItem menuItem = menuItems.get(i);
						if (menuItem.key.equalsIgnoreCase("vTuner"))
						{
							k = i;
						} 
						else 
						{
							reordered.add(menuItem);
						}

					}

					if (k != -1)
					{
						MenuItem vTunerItem = menuItems.get(k);
						reordered.add(vTunerItem);
					}

				} 
				
				menuItems = reordered;

				lock.lock();
				// setChanged must come before notifyObservers: Observable sends nothing unless the
				// changed flag is set, and it clears the flag after sending.
				setChanged();

				// Recomputed inside the lock, just before the label is read for the add-service
				// entry below.
				this.updateServiceLabel();
				MenuEvent event = new MenuEvent(EventType.TYPE_SUPPORT_MENU);

				// Final order is search, favourite and my music, then services, then the
				// add-service entry, then input sources.
				List<MenuItem> topMenu = buildTopMenu();
				if (menuItems != null) 
				{
					topMenu.addAll(menuItems);
				}
				
				{
					// add music service item
					String name = null;
					
					if(addServiceLabel == null)
					{
						name = WAApplication.instance.getResources().getString(R.string.add_music_service);
					}
					else
					{
						name = this.addServiceLabel;
					}
					
						MenuItem item = new MenuItem(
								R.drawable.select_icon_menu_add_music_service, name, "add_musice_service");
						// The entry is always built but joins the menu only when
						// showAddServiceItem is set.
						if(RuntimeConfig.showAddServiceItem)
						{
							topMenu.add(item);
						}
				}

				// Null when source menus are hidden, in which case the menu ends with the
				// add-service entry.
				List<MenuItem> sourceMenu = MenuModel.buildSourceMenu();
				if (sourceMenu != null) 
				{
					topMenu.addAll(sourceMenu);
				}
				
				event.payload = topMenu;
				notifyObservers(event);
				lock.unlock();
			}		

		}
	}

	/**
	 * Chooses the service band list and rebuilds the menu. Without user sources it resets stored
	 * state, loads the China or global preset by region, applies the configured band overrides,
	 * saves the result as user sources and builds from it. Otherwise it builds from stored user or
	 * saved sources. In both branches nothing is built without an active device.
	 */
	public final void refreshSources() 
	{
		if (!(WAApplication.instance.deviceState.hasUserSources())) 
		{
			WAApplication.instance.deviceState.restoreDefaults();

			boolean isUseEQ = false;
			if (LocaleUtils.isChinaRegion())
			{
				EqualizerPresetLoader.reset();
				EqualizerPresetLoader.load(PresetType.CHINA);
			} 
			else 
			{
				EqualizerPresetLoader.reset();
				EqualizerPresetLoader.load(PresetType.GLOBAL);
			}
			
			if(RuntimeConfig.fixSourcesOnFirstStart == true)
			{
				isUseEQ = true;
				// Each array starts with a band id that buildMenuItems maps to an entry, e.g. 10 →
				// TTPod and 21 → pandora.
				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 10, 0, 0, 1 });
				
				EqualizerManager
							.getInstance().updateBandFlag(
									new int[] { 21, 1, 1,
											1 });
				EqualizerManager
							.getInstance().updateBandFlag(
									new int[] { 16, 1, 1,
											1 });

				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 11, 0, 0, 1 });
				
				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 17, 1, 1, 1 });

				EqualizerManager
						.getInstance().updateBandFlag(
								new int[] { 15, 0, 0,1 });
				
				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 22, 1, 1, 1 });
				
				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 14, 0, 0, 1 });
				
				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 3, 0, 0, 1 });
				
				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 18, 1, 1, 1 });
				
				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 101, 1, 1, 1 });
				
				EqualizerManager
				.getInstance().updateBandFlag(
						new int[] { 23, 1, 1, 1 });
			}

			// Runs after the first-start block, so for ids named in both, these calls come last;
			// id 28 (deezer) appears only here.
			if(AppConfig.extendedRadioSources)
			{
				EqualizerManager.getInstance().updateBandFlag(
						new int[] { 18, 1, 1, 1 });
				
				EqualizerManager.getInstance().updateBandFlag(
						new int[] { 17, 1, 1, 1 });
				EqualizerManager.getInstance().updateBandFlag(
						new int[] { 16, 1, 1, 1 });
				EqualizerManager.getInstance().updateBandFlag(
						new int[] { 22, 1, 1, 1 });
				EqualizerManager.getInstance().updateBandFlag(
						new int[] { 23, 1, 1, 1 });
				EqualizerManager.getInstance().updateBandFlag(
						new int[] { 28, 1, 1, 1 });
			}
			
			boolean useSavedSources = RuntimeConfig.useSavedSources;
					
			if (isUseEQ)
			{
				EqualizerManager.getInstance().getStoredBands();
			}
			
			List<EqualizerBand> deviceBands = EqualizerManager.getInstance().getBands();
			
			if (WAApplication.instance.activeDevice != null)
			{
				// Unless saved sources are in use, the band list is filtered through
				// SourceListManager before it is stored and shown.
				if(!RuntimeConfig.useSavedSources)
				{
					SourceListManager.getInstance();
					deviceBands = SourceListManager.filterSources(deviceBands);
				}
				
				WAApplication.instance.deviceState.saveUserSources(deviceBands);
				buildMenuItems(deviceBands);
			}
		}
		else 
		{
			if (WAApplication.instance.activeDevice != null)
			{
				// useAllSources selects the stored user sources; otherwise the saved list is used.
				List<EqualizerBand> deviceBands = RuntimeConfig.useAllSources ? WAApplication.instance.deviceState
						.loadUserSources(): WAApplication.instance.deviceState.loadSavedSources();
				buildMenuItems(deviceBands);
			}
		}
	}
	
	/**
	 * Republishes the full menu as TYPE_SUPPORT_PLM_CHANGED from the cached menuItems and
	 * addServiceLabel, rebuilding only the top and input-source parts; services are not reloaded
	 * and the label is not recomputed.
	 */
	public final void notifyPlmChanged() 
	{
		lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(EventType.TYPE_SUPPORT_PLM_CHANGED);

		List<MenuItem> topMenu = buildTopMenu();

		if (menuItems != null)
		{
			topMenu.addAll(menuItems);
		}

		{
			// add music service item
			String name = null;
			
			if(addServiceLabel == null)
			{
				name = WAApplication.instance.getResources().getString(R.string.add_music_service);
			}
			else
			{
				name = this.addServiceLabel;
			}
			
				MenuItem item = new MenuItem(
						R.drawable.select_icon_menu_add_music_service, name, "add_musice_service");
				if(RuntimeConfig.showAddServiceItem)
				{
					topMenu.add(item);
				}
		}
		
		List<MenuItem> sourceMenu = MenuModel.buildSourceMenu();
		if (sourceMenu != null)
		{
			topMenu.addAll(sourceMenu);
		}
		event.payload = topMenu;
		notifyObservers(event);
		lock.unlock();
	}
	
	/**
	 * Passes the state object as the event payload; observers receive the same reference, not a
	 * snapshot.
	 */
	public final void notifyLoogwoodMcu(DeviceState deviceState)
	{
		lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(EventType.TYPE_LOOGWOOD_MCU);
		event.payload = deviceState;
		notifyObservers(event);
		lock.unlock();
	}
	
	public final void notifyYouzhuanMcu(LightState lightState)
	{
		lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(EventType.TYPE_YOUZHUAN_MCU);
		event.payload = lightState;
		notifyObservers(event);
		lock.unlock();
	}
	
	public final void notifyPlayQueue(PlayQueueMessage message)
	{
		lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(EventType.TYPE_PLAYQUEUE_CHANGED);
		event.payload = message;
		notifyObservers(event);
		lock.unlock();
	}

	/**
	 * Private, so instances come only through MenuHolder via the package-private byte overload
	 * below.
	 */
	private MenuModel() {
	}

	MenuModel(byte unused) {
		this();
	}

	/**
	 * Returns the shared instance; MenuHolder's static field is initialized on this first access,
	 * under class-initialization locking.
	 */
	public static MenuModel getInstance() {
		return MenuHolder.instance;
	}
	
	/**
	 * The boolean is autoboxed to a Boolean payload.
	 */
	public final void notifyCtEmptyChanged(boolean state)
	{
		lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(EventType.TYPE_CT_TMPTY_CHANGED);
		event.payload = state;
		notifyObservers(event);
		lock.unlock();
	}
	
	/**
	 * Fixed leading entries: search and favourite unless hidden, then my music always. A new list
	 * is returned on each call, so callers can append to it.
	 */
	private static List<MenuItem> buildTopMenu() 
	{
		List<MenuItem> menu = new ArrayList<MenuItem>();
		Resources res = WAApplication.instance.getResources();
		
		String search = res.getString(R.string.title_search);
		String favourite = res.getString(R.string.title_favourite);
		String music = res.getString(R.string.title_mymusic);

		res.getString(R.string.title_hymshop);
		res.getString(R.string.title_hymmusic);

		if(!(RuntimeConfig.hideSearch))
		{
			menu.add(new MenuItem(R.drawable.select_icon_menu_search,
					search, "search"));
		}
		
		if(!(RuntimeConfig.hideFavorite))
		{
			menu.add(new MenuItem(
					R.drawable.select_icon_menu_favorite, favourite,
					"favorite"));
		}
		
		menu.add(new MenuItem(
				R.drawable.select_icon_menu_mymusic, music, "music"));

		if (WAApplication.instance.activeDevice == null)
		{
		}
		
		return menu;
	}
	
	public final SourceState getSourceState() {
		return this.sourceState;
	}
	
	public final boolean isUuidChanged() {
		return uuidChanged;
	}
	
	public final void clearUuidChanged() {
		uuidChanged = false;
	}
	
	/**
	 * Broadcasts the placeholder-refresh intent only when currentUuid resolves to a known device;
	 * the menu is left untouched.
	 */
	public final void refreshPlaceholder() {
		DeviceItem ctDev = UpnpDeviceManager.getInstance().getDevice(
				this.currentUuid);
		if (ctDev != null) {
			WAApplication.instance.sendBroadcast(new Intent(
					"update load place holder"));
		}

	}
	
	/**
	 * This and the three methods below send only a type, so getPayload() returns null for these
	 * events.
	 */
	public final void notifyInternetChanged() 
	{
		this.lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(
				EventType.TYPE_INTERNET_CHANGED);
		notifyObservers(event);
		this.lock.unlock();
	}

	public final void notifyFragmentHide()
	{
		this.lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(EventType.TYPE_FRAGMENT_HIDE);
		notifyObservers(event);
		this.lock.unlock();
	}
	
	public final void notifyMdsChanged() 
	{
		this.lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(EventType.TYPE_MDS_CHANGED);
		notifyObservers(event);
		this.lock.unlock();
	}
	
	public final void notifyLocMusicBars() 
	{
		this.lock.lock();
		setChanged();
		MenuEvent event = new MenuEvent(EventType.TYPE_LOC_MUSIC_BARS);
		notifyObservers(event);
		this.lock.unlock();
	}
}
