/*
 * Builds the ordered device list for a sortable multi-room list and draws each row of it.
 * getSortedDevices and sortDevices put masters, their slaves and trailing placeholder items into
 * an order, and getView renders that order. getView maps each position to one of five view types,
 * inflates or reuses a ListItemHolder, and fills it through bindItem, updateHoverViewInfos,
 * loadCover and the battery, channel, play and volume updaters. bindListeners attaches listener
 * objects that call back into the static helpers for volume, play state, grouping, upgrade and
 * sync. Shared state includes the public deviceList, groupHeaders, actionState, orderChanged, the
 * static lastReloadMillis and flags on WAApplication.instance such as isNetworkMetered and
 * appName.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.views.view.images.roundimage.RoundImageView;
import com.views.view.swipelayout.SwipeLayout;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.MultiroomApi;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.firmware.HostNameNormalizer;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.seekbar.SeekBarController;
import com.galsaza.utils.AppLog;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.alarm.util.StringUtil;
import com.galsaza.view.dialog.GroupDevicesDialog;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.ContentHost;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.GroupMemberItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TreeMap;
import java.util.Vector;

public final class SortViewAdapter extends AbstractListAdapter {

	/**
	 * Master uuids in the order their groups were first met, with repeats dropped by
	 * addUniqueHeader. Only sortDevices and sortMastersWithSlaves fill it; getSortedDevices leaves
	 * it as it was.
	 */
	String[] groupHeaders;

	/**
	 * Rows shown by the list. getCount treats null as empty, so getView only runs when the list
	 * has items. getView also reads the next item to choose the background shape of the current
	 * row.
	 */
	public List<DeviceItem> deviceList = new ArrayList<DeviceItem>();

	/**
	 * Starts at class-load time, so a requestReload call within the first 8000 ms after loading
	 * sends no broadcast.
	 */
	public static long lastReloadMillis = System.currentTimeMillis();
	public Context context;
	public ContentHost themeProvider;

	/**
	 * Built with no Looper argument, so it is bound to the Looper of the thread that initialises
	 * the class. seekVolume posts slave volume work to it.
	 */
	static Handler mainHandler = new Handler();

	/**
	 * Only the master and slave layouts set statusIcon, so rows of the other view types are
	 * skipped.
	 */
	public final void updateHoverViewChannelInfos(ListItemHolder holder, DeviceItem item) {
		if (holder.statusIcon != null) {
			AppLog.info("M23", "SET CHANNEL updateHoverViewChannelInfos------");
			updateChannelIcon(holder, item.playerStatus);
		}
	}

	/**
	 * Mirrors the device volume into one row. A value of 0 or below counts as muted: the thumb
	 * gets the muted tint and the icon switches to mutedVolumeDrawable.
	 */
	public final void updateVolume(ListItemHolder holder, DeviceItem item) {
		if (holder.volumeBar == null)
			return;
		int mytag = item.playerStatus.getVolume();
		if (holder.volumeIcon != null) {
			if (mytag > 0) {
				// setThumbTintList is only available from API 21, so older versions keep the
				// default thumb colour.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
					holder.volumeBar.setThumbTintList(themeProvider.buildColorStateList(false));
				// Both volume drawables are checked for null on every use, so the icon simply
				// keeps its current image while one of them is unset.
				if (volumeDrawable != null) {
					holder.volumeIcon.setImageDrawable(volumeDrawable);
				}
			} else {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
					holder.volumeBar.setThumbTintList(themeProvider.buildColorStateList(true));
				holder.volumeBar.invalidate();
				if (mutedVolumeDrawable != null) {
					holder.volumeIcon.setImageDrawable(mutedVolumeDrawable);
				}
			}
		}
		// Progress is not overwritten while the user holds the bar, so an incoming status update
		// cannot pull the thumb away in the middle of a drag.
		if (holder.volumeBar.isPressed()) {
			return;
		}
		holder.volumeBar.setProgress(mytag);
	}
	
	/**
	 * 获取排序后的设备列表, 末尾附加占位项
	 */
	public final List<DeviceItem> getSortedDevices() {
		// The reads from UpnpDeviceManager happen between lock and unlock. The finally block
		// releases the lock even when sorting throws.
		List<DeviceItem> list = new ArrayList<DeviceItem>();
		UpnpDeviceManager.getInstance().lock();
		try {
			
			// When isNetworkMetered is set, masters are grouped with a fresh ArrayList of every
			// MultiRoomDeviceStore device. groupMastersWithSlaves sorts that list in place, so the
			// sort reorders the copy and not the list handed out by the store.
			if (WAApplication.instance.isNetworkMetered) {
				list = groupMastersWithSlaves(UpnpDeviceManager.getInstance().getMasterDevices(),
						new ArrayList<DeviceItem>(MultiRoomDeviceStore.getInstance().getAllDevices()));
			} else {
				list = sortByRole(UpnpDeviceManager.getInstance().getAllDevices());
			}
			
			/* add end release placeholder items */
			list.add(createEndMarker("end release first uuid"));
			// Adds one "first" placeholder, which getItemViewType maps to type 3, followed by two
			// "remain" placeholders, which map to type 4. The returned list is therefore always
			// three rows longer than the sorted devices.
			for (int i = 0; i < 2; i++) {
				list.add(createEndMarker("end release remain uuid"));
			}
						
		} finally {
			UpnpDeviceManager.getInstance().unlock();
		}
		return list;

	}
	
	/**
	 * 按主设备分组排列设备, 组内设备多的排在前面
	 */
	public final List<DeviceItem> sortDevices(List<DeviceItem> instances) {
		List<DeviceItem> devices;
		// With isNetworkMetered set, items are split by role. Only "end release" items go into
		// end2items. Items whose role is none of master, slave or end release do not appear in the
		// result.
		if (WAApplication.instance.isNetworkMetered) {
			List<DeviceItem> masterList = new ArrayList<DeviceItem>();
			List<DeviceItem> slaveList = new ArrayList<DeviceItem>();
			List<DeviceItem> end2items = new ArrayList<DeviceItem>();
			devices = new ArrayList<DeviceItem>();

			StringBuffer theGroups = new StringBuffer();
			Vector<String> groups = new Vector<String>();
			
			for (int i = 0; i < instances.size(); i++) {
				DeviceItem device = instances.get(i);
				if (device.slaveRole.equals("master")) {
					masterList.add(device);						
				} else if (device.slaveRole.equals("slave")) {
					slaveList.add(device);
				} else if (!device.slaveRole.equals("unkown") && device.slaveRole.equals("end release")) {
					end2items.add(device);
				}
			}

			LinkedHashMap<String, List<DeviceItem>> groupDeviceList = new LinkedHashMap<String, List<DeviceItem>>();
			LinkedHashMap<String, Integer> groupDeviceNumber = new LinkedHashMap<String, Integer>();
			LinkedHashMap<String, DeviceItem> groupMasterList = new LinkedHashMap<String, DeviceItem>();

			for (int i = 0; i < masterList.size(); i++) {
				DeviceItem master = masterList.get(i);
				if (master != null) {
					addUniqueHeader(master.uuid, theGroups, groups);
					List<DeviceItem> slavesForMaster = new ArrayList<DeviceItem>();
					// Members are collected from the whole input by matching router to the master
					// uuid, not from slaveList alone. The stored count leaves out the master
					// itself.
					for (int j = 0; j < instances.size(); j++) {
						DeviceItem slave = instances.get(j);
						if (slave.router.equals(master.uuid)) {
							slavesForMaster.add(slave);
						}
					}
					groupMasterList.put(master.uuid, master);
					groupDeviceList.put(master.uuid, slavesForMaster);
					groupDeviceNumber.put(master.uuid, slavesForMaster.size());
				}
			}

			// 按组内设备数降序排列, 数量相同时按uuid末段的字符和排序
			String[] keys1 = groupDeviceNumber.keySet().toArray(
					new String[0]);
			Integer[] values1 = groupDeviceNumber.values().toArray(
					new Integer[0]);

			// This is a pairwise swap sort. For example, keys A, B, C with counts 2, 0, 2 and
			// charSum(A) < charSum(C) first become C, B, A at i=0, because of the tie rule. At i=1
			// they become C, A, B, because 0 < 2. The final group order is C, A, B.
			for (int i = 0; i < values1.length; i++) {
				for (int j = i + 1; j < values1.length; j++) {
					String f1 = keys1[i];
					String f2 = keys1[j];
					
					if (values1[i].intValue() < values1[j].intValue()) {
						keys1[i] = keys1[j];
						keys1[j] = f1;
						Integer x1 = values1[i];
						values1[i] = values1[j];
						values1[j] = x1;
					} else if (values1[i] == values1[j] && charSum(f1) < charSum(f2)) {
						keys1[i] = keys1[j];
						keys1[j] = f1;
						Integer x1 = values1[i];
						values1[i] = values1[j];
						values1[j] = x1;
					}
				}
			}
			
			// Each key comes from the same loop that filled groupMasterList and groupDeviceList.
			// Every key therefore yields a master followed by its members.
			for (int i = 0; i < keys1.length; i++) {
				devices.add(groupMasterList.get(keys1[i]));
				List<DeviceItem> deviceForEach = groupDeviceList.get(keys1[i]);
				devices.addAll(deviceForEach);
			}
			// The end release items collected above are placed after all groups, so the
			// placeholders stay at the bottom.
			devices.addAll(end2items);
			
			groupHeaders = groups.toArray(new String[0]);
		} else {
			// Without isNetworkMetered, each master is followed directly by its own slaves (see
			// sortMastersWithSlaves).
			devices = sortMastersWithSlaves(instances);
		}
		
		return devices;
	}
	
	/**
	 * Sums the UTF-16 code units after the last '-'. If there is no '-', lastIndexOf returns -1
	 * and the whole string is summed. Example: "ab-12" gives "12", which is 49 + 50 = 99. An empty
	 * string, or one that ends in '-', gives 0.
	 */
	private static long charSum(String str) {
		int number = str.lastIndexOf("-");
		String newStr = str.substring(number + 1);
		char chars[] = newStr.toCharArray();
		long result = 0;
		for (int i = 0; i < chars.length; i++) {
			result += (long) chars[i];
		}
		return result;
	}

	/**
	 * Package-level access to the private charSum for other classes in this package.
	 */
	static long getCharSum(String str) {
		return charSum(str);
	}

	/**
	 * Every string field used later by equals calls in the sorters, getItemViewType and bindItem
	 * is filled, so a placeholder can pass through them like a real device. The uuid decides
	 * between view types 3 and 4.
	 */
	private static DeviceItem createEndMarker(String uuids) {
		DeviceItem item = new DeviceItem();
		item.slaveRole = "end release";
		item.name = "split_region";
		item.ssid = "exit_gp";
		item.uuid = uuids;
		item.router = "";
		item.ip = "127.0.0.1";
		return item;
	}

	/**
	 * A linear search over keyVector decides uniqueness, so each call costs O(n). A key is
	 * appended to both the buffer (with a "==>" suffix) and the vector only when it is not already
	 * present.
	 */
	private static void addUniqueHeader(String key, StringBuffer allKeys,
			List<String> keyVector) {
		boolean unique = true;
		/* 判断有唯一性? */
		for (int i = 0; i < keyVector.size(); i++) {
			String p = keyVector.get(i);
			if (p != null && p.equals(key)) {
				unique = false;
				break;
			}
		}
		if (unique) {
			allKeys.append(key).append("==>");
			keyVector.add(key);
		}
	}

	/**
	 * Output order is masters, then unmasked slaves, then masked slaves, each block sorted by its
	 * own comparator. Any other role, including the end release placeholders, is not part of the
	 * result. The method is synchronized on the adapter, like groupMastersWithSlaves and
	 * loadCover.
	 */
	private synchronized List<DeviceItem> sortByRole(List<DeviceItem> items) {
		List<DeviceItem> devices = new ArrayList<DeviceItem>();
		List<DeviceItem> masterList = new ArrayList<DeviceItem>();
		List<DeviceItem> slaveList = new ArrayList<DeviceItem>();
		List<DeviceItem> masksList = new ArrayList<DeviceItem>();

		for (int i = 0; i < items.size(); i++) {
			DeviceItem item = items.get(i);
			if (item.slaveRole.equals("master")) {
				masterList.add(item);
			} else if (item.slaveRole.equals("slave")) {
				if (item.maskState.equals("mask")) {
					masksList.add(item);
				} else {
					slaveList.add(item);
				}
			}
		}

		Collections.sort(masterList, new DeviceIdComparator(this));
		Collections.sort(masksList, new DeviceNameOrderComparator(this));
		Collections.sort(slaveList, new DeviceNameSortComparator(this));

		devices.addAll(masterList);
		devices.addAll(slaveList);
		devices.addAll(masksList);
		return devices;

	}

	/**
	 * 每个主设备后面依次放置其从设备, 按组内设备数降序排列
	 */
	private synchronized List<DeviceItem> groupMastersWithSlaves(List<DeviceItem> masters,
			List<DeviceItem> slaves) {
		// Both input lists are sorted in place before grouping. Each group holds the master plus
		// every slave whose router equals the master uuid, so a group size is at least 1. A slave
		// that matches no master is not in the result. A repeated master uuid overwrites the
		// earlier TreeMap entry.
		Collections.sort(masters, new DeviceNameComparator(this));
		Collections.sort(slaves, new DeviceNameSortComparator(this));
		TreeMap<String, List<DeviceItem>> groupDeviceList = new TreeMap<String, List<DeviceItem>>();
		TreeMap<String, Integer> groupDeviceNumber = new TreeMap<String, Integer>();
		for (int i = 0; i < masters.size(); i++) {
			DeviceItem master = masters.get(i);
			List<DeviceItem> group = new ArrayList<DeviceItem>();
			List<DeviceItem> slavesForMaster = new ArrayList<DeviceItem>();
			for (int j = 0; j < slaves.size(); j++) {
				DeviceItem slave = slaves.get(j);
				if (slave.router.equals(master.uuid)) {
					slavesForMaster.add(slave);
				}
			}
			group.add(master);
			group.addAll(slavesForMaster);
			groupDeviceList.put(master.uuid, group);
			groupDeviceNumber.put(master.uuid, group.size());
		}
		Integer[] values1 = groupDeviceNumber.values().toArray(new Integer[0]);
		String[] keys1 = groupDeviceNumber.keySet().toArray(new String[0]);
		// Keys start in TreeMap uuid order and are then swapped into descending group size.
		// Example: a=1, b=3, c=2. At i=0 the order becomes b, a, c. At i=1 it becomes b, c, a. So
		// b's group comes first and a's group comes last.
		for (int i = 0; i < values1.length; i++) {
			for (int j = i + 1; j < values1.length; j++) {
				if (values1[i].intValue() < values1[j].intValue()) {
					String f1 = keys1[i];
					String f2 = keys1[j];
					int y1 = values1[j];
					values1[j] = values1[i];
					values1[i] = y1;
					keys1[j] = f1;
					keys1[i] = f2;
				}
			}
		}
		List<DeviceItem> devices = new ArrayList<DeviceItem>();
		for (int i = 0; i < values1.length; i++) {
			devices.addAll(groupDeviceList.get(keys1[i]));
		}
		return devices;
	}
	
	/**
	 * slaves follow a master
	 */
	private List<DeviceItem> sortMastersWithSlaves(List<DeviceItem> instances) {
		// For each master, in input order, the output holds the master, then its unmasked slaves,
		// then its masked slaves, with membership decided by router equal to the master uuid. End
		// release items follow the groups. Slaves with no master in the input, and unknown items,
		// are not part of the returned list.
		List<DeviceItem> masterList = new ArrayList<DeviceItem>();
		List<DeviceItem> slaveList = new ArrayList<DeviceItem>();
		List<DeviceItem> masksList = new ArrayList<DeviceItem>();
		List<DeviceItem> unknownList = new ArrayList<DeviceItem>();
		List<DeviceItem> end2items = new ArrayList<DeviceItem>();
		List<DeviceItem> devices = new ArrayList<DeviceItem>();

		StringBuffer theGroups = new StringBuffer();
		Vector<String> groups = new Vector<String>();

		for (int i = 0; i < instances.size(); i++) {
			DeviceItem item = instances.get(i);
			if (item.slaveRole.equals("master")) {
				masterList.add(item);

			} else if (item.slaveRole.equals("slave")) {
				if (item.maskState.equals("mask")) {
					masksList.add(item);
				} else {
					slaveList.add(item);
				}
			} else if (item.slaveRole.equals("unkown")) {
				unknownList.add(item);
			} else if (item.slaveRole.equals("end release")) {
				end2items.add(item);
			}
		}

		for (DeviceItem master : masterList) {
			addUniqueHeader(master.uuid, theGroups, groups);
			devices.add(master);
			for (DeviceItem slave : slaveList) {
				if (slave.router.equals(master.uuid)) {
					devices.add(slave);
				}
			}
			for (DeviceItem mask : masksList) {
				if (mask.router.equals(master.uuid)) {
					devices.add(mask);
				}
			}
		}
		devices.addAll(end2items);
		groupHeaders = groups.toArray(new String[0]);
		return devices;
	}

	/**
	 * Text shown when a track has neither title nor artist. It is read from resources in the
	 * constructor.
	 */
	private String noSongText = "";

	private int layoutMode = 0;

	/**
	 * Reset to 0 by showUpgradeDialog and checkBackupBuild just before their dialogs open.
	 */
	int actionState = 0;

	/**
	 * Swapped into the volume icon by updateVolume and updateHoverViewInfo depending on whether
	 * volume is above 0. Each use is skipped while the field is null.
	 */
	Drawable mutedVolumeDrawable;
	Drawable volumeDrawable;

	/**
	 * The context must be an Activity. applyGroupChanges casts it to Activity, and startPlayback
	 * casts it to MusicContentPagersActivity.
	 */
	public SortViewAdapter(Context context, ContentHost themeProvider) {
		this.context = context;
		this.themeProvider = themeProvider;
		noSongText = WAApplication.instance.getString(R.string.dev_no_song_infos);
	}

	private boolean initialized = false;

	private boolean showHover = true;

	@Override
	public final int getCount() {
		return deviceList == null ? 0 : deviceList.size();
	}

	/**
	 * Returns the boxed position, not the device. Code that needs the device reads deviceList at
	 * that position.
	 */
	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Must stay at 5, because getItemViewType returns values 0 to 4 and the list view expects
	 * every type to be below this count.
	 */
	@Override
	public final int getViewTypeCount() {
		return 5;
	}

	/**
	 * Mapping: master is 0, slave is 1, unknown is 2, the first end release is 3, and other end
	 * release items or any other role are 4. A masked slave counts as 0 and uses the master
	 * layout, unless isNetworkMetered is set, in which case every slave is 1.
	 */
	@Override
	public final int getItemViewType(int position) {
		int itemViewType = 0;
		if (deviceList != null && deviceList.size() > 0) {
			DeviceItem device = deviceList.get(position);
			if (device.slaveRole.equals("master")) {
				// master
				itemViewType =  0;
			} else if (device.slaveRole.equals("slave")) {
				// slave
				if(WAApplication.instance.isNetworkMetered) {
					itemViewType = 1;
				} else {
					itemViewType = device.maskState.equals("mask") ? 0 : 1;
				}					
			} else if (device.slaveRole.equals("unkown")) {
				// unknown
				itemViewType =  2;
			} else if (device.slaveRole.equals("end release")) {
				// endRelease
				if (device.uuid.equals("end release first uuid")) {
					// end first item
					itemViewType = 3;
				} else {
					// end remaing items
					itemViewType = 4;
				}
			} else {
				// Splitter
				itemViewType = 4;
			}
		} else {
			// An empty list reports type 3, the same as the first placeholder.
			itemViewType = 3;
		}
		return itemViewType;
	}

	/**
	 * Each listener is attached only when its view exists in the inflated layout, so the slave,
	 * unknown and placeholder layouts get fewer of them. New listener objects are created on every
	 * bind, which ties a recycled row to its current device. A whole-row click is attached only
	 * when RuntimeConfig.rowClickEnabled is set.
	 */
	private void bindListeners(ListItemHolder holder, DeviceItem item, int position) {

		if (holder.coverImage != null) {
			holder.coverImage.setOnClickListener(new DeviceToggleClickListener(this, item));
		}

		if (holder.volumeBar != null) {
			holder.volumeBar.setOnSeekBarChangeListener(new SeekBarController(new VolumeChangeListener(this, item)));
		}

		if (holder.statusIcon != null) {
			holder.statusIcon.setOnClickListener(new VolumeButtonClickListener(this, item, holder));
		}

		/** add to favorite */
		if (holder.arrowIcon != null) {
			holder.arrowIcon.setOnClickListener(new FavoriteClickListener(this, item));
		}

		/** settings of this device */
		if (holder.timeText != null) {

			holder.timeText.setOnClickListener(new SettingClickListener(this, item, holder));
		}

		/** firmware updates */
		if (holder.checkIcon != null) {

			holder.checkIcon.setOnClickListener(new UpdateClickListener(this, item));
		}

		if (RuntimeConfig.rowClickEnabled && holder.rootLayout != null) {
			holder.rootLayout.setOnClickListener(new DeviceToggleClickListener(this, item));
		}

		if (holder.actionButton != null) {
			holder.actionButton.setOnClickListener(new BatteryClickListener(this, holder, item, position));
		}

		if (holder.shareIcon != null) {
			holder.shareIcon.setOnClickListener(new PlayClickListener(this, item, holder));
		}

	}

	@Override
	public final View getView(final int position, View view, ViewGroup viewGrp) {

		// The view type is worked out before any view is touched, because it decides both which
		// layout to inflate and which holder fields exist.
		final int itemViewType = getItemViewType(position);

		ListItemHolder holder = null;
		final DeviceItem device = deviceList.get(position);
		final DeviceItem device_next;
		// device_next stays null for the last row. The background code treats that case as the end
		// of a group.
		if ((position + 1) < getCount()) {
			device_next = deviceList.get(position + 1);
		}else{
			device_next = null;
		}
		
		// Only types 0 and 1 fill the volume and status views. Types 2 to 4 leave most holder
		// fields null, which the null checks in bindListeners and the updaters rely on.
		if (view == null) {
			switch (itemViewType) {
			case 0: // masters
				holder = new ListItemHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.item_sortview_master_scroller, null);
				holder.rootLayout = (RelativeLayout) view;
				holder.contentLayout = (RelativeLayout) view.findViewById(R.id.vsong_info_rbox);

				holder.titleText = (TextView) view.findViewById(R.id.drag_handle_title);

				holder.moreIcon = (ImageView) view.findViewById(R.id.vbeat);
				holder.statusIcon = (ImageView) view.findViewById(R.id.vdevice_select_channel_bar);
				holder.volumeIcon = (ImageView) view.findViewById(R.id.vdevice_select_volimg);
				holder.volumeBar = (SeekBar) view.findViewById(R.id.vdevice_select_volseeker);
				holder.coverImage = (ImageView) view.findViewById(R.id.vsong_album);
				holder.infoText = (TextView) view.findViewById(R.id.vsong_singer);
				holder.subtitleText = (TextView) view.findViewById(R.id.vsong_title);
				holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
				holder.deviceNameText = (TextView) view.findViewById(R.id.vmenu_setting);
				holder.timeText = (TextView) view.findViewById(R.id.vmenu_setting_device);
				holder.arrowIcon = (ImageView) view.findViewById(R.id.vdev_fav_list);
				holder.checkIcon = (ImageView) view.findViewById(R.id.vdev_update_new);
				holder.avatarImage = (RoundImageView) view.findViewById(R.id.vmenu_setting_bgbox);
				holder.divider = view.findViewById(R.id.vmenu_setting_fgbox);
				holder.lockIcon = (ImageView) view.findViewById(R.id.vbattery);
				holder.sizeText = (TextView) view.findViewById(R.id.vpercent);
				holder.shareIcon = (ImageView) view.findViewById(R.id.vplay);
				view.setTag(holder);
				break;
			case 1: // slaves
				holder = new ListItemHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.item_sortview_new_slave_scroller,null);
				holder.rootLayout = (RelativeLayout) view;
				holder.contentLayout = (RelativeLayout) view.findViewById(R.id.vsong_info_rbox);
				holder.titleText = (TextView) view.findViewById(R.id.drag_handle_title);
				holder.statusIcon = (ImageView) view.findViewById(R.id.vdevice_select_channel_bar);
				holder.volumeIcon = (ImageView) view.findViewById(R.id.vdevice_select_volimg);
				holder.volumeBar = (SeekBar) view.findViewById(R.id.vdevice_select_volseeker);
				holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
				holder.deviceNameText = (TextView) view.findViewById(R.id.vmenu_setting);
				holder.timeText = (TextView) view.findViewById(R.id.vmenu_setting_device);
				view.setTag(holder);
				break;
			case 2: // unknown
				holder = new ListItemHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.item_sortview_unknown_scroller, null);
				holder.rootLayout = (RelativeLayout) view;
				holder.titleText = (TextView) view.findViewById(R.id.vdev_alias);
				holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
				holder.deviceNameText = (TextView) view.findViewById(R.id.vmenu_setting);
				holder.swipeLayout.setVisibility(View.GONE);
				view.setTag(holder);
				break;
			case 3: // end release
				holder = new ListItemHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.item_sortview_endrelease_first_scroller, null);
				view.findViewById(R.id.vendrelease_first_hinter);
				view.setTag(holder);
				// Clicks on the first placeholder row go to MultiDeviceClickListener and not to a
				// per-device listener.
				view.setOnClickListener(new MultiDeviceClickListener(this));
				break;
			case 4: // end other
				holder = new ListItemHolder(this);
				view = LayoutInflater.from(context).inflate(R.layout.item_sortview_endrelease_remain_scroller, null);
				view.setTag(holder);
				break;
			}

		} else {
			// A recycled view always carries the holder of its own type, because the list view
			// only hands back views of the same type.
			switch (itemViewType) {
			case 0: // masters
				holder = (ListItemHolder) view.getTag();
				break;
			case 1:
				holder = (ListItemHolder) view.getTag();
				break;
			case 2:
				holder = (ListItemHolder) view.getTag();
				break;
			case 3:
				holder = (ListItemHolder) view.getTag();
				break;
			case 4:
				holder = (ListItemHolder) view.getTag();
				break;
			}
		}

		switch (itemViewType) {
		case 0: // masters
			// Theme flags are checked in order: the dark theme first, then the alternative theme,
			// then the default colours.
			if (AppConfig.isDarkTheme) {
				holder.subtitleText.setTextColor(context.getResources().getColor(R.color.white));
				holder.infoText.setTextColor(context.getResources().getColor(R.color.white));
				holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
			} else if (AppConfig.isAltTheme) {
				holder.titleText.setSingleLine(true);
				holder.titleText.setEllipsize(TruncateAt.END);

				holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
				holder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
				holder.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));

				holder.subtitleText.setTextColor(ThemeColors.primaryText);
				holder.infoText.setTextColor(ThemeColors.secondaryText);
				holder.titleText.setTextColor(ThemeColors.primaryText);
			} else {
				holder.subtitleText.setTextColor(context.getResources().getColor(R.color.white));
				holder.infoText.setTextColor(context.getResources().getColor(R.color.dark_gray));
				holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
			}

			holder.label = device.uuid;
			// The master layout's divider is hidden before updateSelectedBackground runs. That
			// method also leaves it hidden on both of its paths.
			holder.divider.setVisibility(View.GONE);
			bindListeners(holder, device, position);
			loadCoverForItem(holder, device);
            bindItem(holder, device, device_next);
            updateSelectedBackground(holder,device);	
			// A master followed by a slave has its drag_handle renamed to drag_handle_none, and
			// its first child is stretched to that view. Otherwise the id is restored. Both
			// directions are needed because a recycled row may still carry the id changed by an
			// earlier bind.
			if(device.slaveRole.equals("master")) {
				
				if(device_next != null && device_next.slaveRole.equals("slave")) {
					View v = view.findViewById(R.id.drag_handle);
					if (v != null) {
						v.setId(R.id.drag_handle_none);
						ViewGroup vgroup = (ViewGroup)view;
						View vchild = vgroup.getChildAt(0);
						RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) vchild.getLayoutParams();
						params.addRule(RelativeLayout.ALIGN_TOP, R.id.drag_handle_none);
						params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.drag_handle_none);
						vchild.setLayoutParams(params);
					}					
				} else {
					View v = view.findViewById(R.id.drag_handle_none);
					if (v != null) {
						AppLog.debug("SORT-UI", "vDragHandle.setId(R.id.drag_handle) " + device.name);
						v.setId(R.id.drag_handle);
					}
				}
				
			}
			break;
		case 1:
			// Slave titles are first reset to white, then recoloured and resized when the
			// alternative theme is on.
			holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
			holder.label = device.uuid;
			loadCoverForItem(holder, device);
			bindListeners(holder, device, position);
			
			if (AppConfig.isAltTheme) {
				holder.titleText.setSingleLine(true);
				holder.titleText.setEllipsize(TruncateAt.END);
				holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
				holder.titleText.setTextColor(ThemeColors.primaryText);
			}

			holder.label = device.uuid;

			if (holder.rootLayout != null) {
				if(device.slaveRole.equals("slave")) {
					// With isNetworkMetered set, a slave followed by another slave gets the start
					// background. The last slave of a group, or the last row, gets the end
					// background.
					if(WAApplication.instance.isNetworkMetered) {
						if (device_next != null) {
							if (device_next.slaveRole.equals("slave")) {
								// slave
								holder.rootLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_slave_startbg_an);
							} else {
								holder.rootLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_slave_endbg_an);
							}
						} else {
							holder.rootLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_slave_endbg_an);
						}
						holder.contentLayout.setBackgroundResource(R.drawable.ic_sortview_slave_bg);
						
					} else {
						if (device.maskState.equals("mask")) {
							// masks
							ViewGroup vGroup = (ViewGroup) holder.rootLayout.getChildAt(0);
							vGroup.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_master_bg);
						} else {
							// slave
							if (device_next != null) { // slave 的标记: 是否有
														// device_next,device_next
														// 是否是masks
								if (device_next.maskState.equals("mask")) {
									holder.rootLayout
											.getChildAt(0)
											.setBackgroundResource(
													R.drawable.ic_sortview_slave_endbg_an);
								} else if (device_next.maskState
										.equals("unmask")) {
									holder.rootLayout
											.getChildAt(0)
											.setBackgroundResource(
													R.drawable.ic_sortview_slave_startbg_an);
								}
							} else {
								holder.rootLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_slave_endbg_an);
							}
							
						}
					}
				}
				
			}

			if (holder.titleText != null) {
				String title = device.name;
				
				if (title.trim().length() == 0) {
					String title3 = device.ssid;
					holder.titleText.setText(title3);
				} else if (device.slaveRole.equals("slave")) {
					holder.titleText.setText(title);
				} else {
					title = ContentHost.masterNames.get(device.uuid);
					if (TextUtils.isEmpty(title)) {
						holder.titleText.setText(device.name);
					} else {
						holder.titleText.setText(title);
					}
				}
			}

			// Status text and cover are refreshed before the selection highlight, which returns
			// early on slave rows because their layout sets no divider.
			updateHoverViewInfos(holder, device, true);
			updateSelectedBackground(holder,device);
			break;
		case 2:
			bindListeners(holder, device, position);
            bindItem(holder, device, device_next);
			break;
		// The hint is hidden only when UpnpDeviceManager reports exactly one device and deviceList
		// holds no slave. With zero devices, or with more than one, the drag hint text and
		// separator are shown.
		case 3:
			// end first item
			TextView vHinter = (TextView) view.findViewById(R.id.vendrelease_first_hinter);
			View vSperatorA = view.findViewById(R.id.vendrelease_first_sperator_a);
			boolean isHinterNone = false;
			int deviceNum = UpnpDeviceManager.getInstance().size();
			if (deviceNum == 0) {
				isHinterNone = false;
			} else if (deviceNum == 1) {
				// The scan holds deviceList's monitor, so other code that synchronizes on the same
				// list cannot change it while it is being iterated.
				synchronized (deviceList) {
					Iterator<DeviceItem> its = deviceList.iterator();
					boolean isHaveSlave = false;
					while (its.hasNext()) {
						DeviceItem theItem = its.next();
						if (theItem.slaveRole.equals("slave")) {
							isHaveSlave = true;
							break;
						}
					}
					if (!isHaveSlave) {
						isHinterNone = true;
					}
				}

			}
			if (isHinterNone) {
				vHinter.setText("");
				vSperatorA.setVisibility(View.INVISIBLE);
			} else {
				if (AppConfig.isDarkTheme) {
					vHinter.setTextColor(WAApplication.instance.getResources().getColor(R.color.gray));
				} else if (AppConfig.isAltTheme) {
					vHinter.setTextColor(ThemeColors.secondaryText);
					vHinter.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_15));
				} else {
					vHinter.setTextColor(ThemeColors.primaryText);
				}
				vHinter.setText(WAApplication.instance.getString(R.string.drag_msg_placeholder));
				vSperatorA.setVisibility(View.VISIBLE);
			}
			bindListeners(holder, device, position);
            bindItem(holder, device, device_next);
			break;

		case 4:
			// end other items
			bindListeners(holder, device, position);
            bindItem(holder, device, device_next);
			break;

		}
		return view;
	}

	/**
	 * Masters, and slaves without isNetworkMetered, get the new volume in their PlayerStatus and a
	 * setVolume call, both only when a provider is found. With isNetworkMetered, slave volume is
	 * posted to mainHandler as a SlaveVolumeTask. For any slave, the MultiRoomDeviceStore entry
	 * with the same uuid is updated as well.
	 */
	static void seekVolume(SortViewAdapter adapter, DeviceItem item, int volume) {
		String uuid = item.uuid;
		if (item != null) {
			AppLog.verbose("slaveVolume", "seekvol entry:" + item);
			if (item.slaveRole.equals("master")) {
				PlayQueueController provider = DlnaServiceManager.getInstance().getProvider(uuid);
				if (provider != null) {
					item.playerStatus.setVolumeAndNotify(volume);
					provider.setVolume(volume);
				}
			} else if (item.slaveRole.equals("slave")) {
				if (!WAApplication.instance.isNetworkMetered) {
					PlayQueueController provider = DlnaServiceManager.getInstance().getProvider(uuid);
					if (provider != null) {
						item.playerStatus.setVolumeAndNotify(volume);
						provider.setVolume(volume);
					}
				} else {
					mainHandler.post(new SlaveVolumeTask(adapter, item, volume, volume));
				}
				DeviceItem master = MultiRoomDeviceStore.getInstance().getDevice(item.uuid);
				if (master != null) {
					master.playerStatus.setVolumeAndNotify(volume);
				}
			}
			// The broadcast goes out for every non-null item, even when no provider was found and
			// nothing was sent.
			WAApplication.instance.sendBroadcast(new Intent("volume update "));
		}
	}

	/**
	 * A version value of 1 opens the upgrade dialog and records the device on
	 * WAApplication.instance.upgradeDevice. Returns true only when the dialog was shown, so
	 * callers can fall through to other actions otherwise.
	 */
	static boolean showUpgradeDialog(SortViewAdapter adapter, DeviceItem item) {
		boolean shown = true;
		if (item.playerStatus.getVersion() == 1) {
			WAApplication.instance.upgradeDevice = item;
			OkDialog dialog = new OkDialog(adapter.context);
			dialog.setButtonTexts(adapter.context.getResources().getString(R.string.txt_not_now),
					adapter.context.getResources().getString(R.string.txt_upgrade));
			dialog.setAlias(adapter.context.getString(R.string.about_dev_has_newversion) + "  "
					+ HostNameNormalizer.normalize(item.devStatus.newVersion));
			adapter.actionState = 0;
			dialog.listener = new UpgradeDialogListener(adapter, item, dialog);
			dialog.show();
		} else {
			shown = false;
		}
		return shown;
	}

	/**
	 * Runs only when deviceList has at least two rows. Rows from getSortedDevices include three
	 * placeholders, so this counts them too. The dialog lists the master as checked and locked,
	 * its current slaves as checked, and every other device with no slaves of its own as
	 * unchecked.
	 */
	static void showGroupDialog(SortViewAdapter adapter, DeviceItem master) {
		int i = 0;
		List<DeviceItem> allDevices = UpnpDeviceManager.getInstance().getAllDevices();
		if (adapter.deviceList != null && adapter.deviceList.size() != 0 && adapter.deviceList.size() != 1) {
			List<GroupMemberItem> members = new ArrayList<GroupMemberItem>();
			GroupMemberItem masterItem = new GroupMemberItem();
			masterItem.setChecked(true);
			masterItem.setEditable(false);
			masterItem.setDevice(master);
			masterItem.setUuid(master.uuid);
			members.add(masterItem);
			List<DeviceItem> slaves = MultiRoomDeviceStore.getInstance().getDevicesByOwner(master.uuid);
			for (int j = 0; j < slaves.size(); j++) {
				DeviceItem slave = slaves.get(j);
				GroupMemberItem member = new GroupMemberItem();
				member.setUuid(slave.uuid);
				member.setChecked(true);
				member.setDevice(slave);
				members.add(member);
			}
			for (int j = 0; j < allDevices.size(); j++) {
				DeviceItem other = allDevices.get(j);
				if (!other.uuid.equals(master.uuid) && MultiRoomDeviceStore.getInstance().getDevicesByOwner(other.uuid).isEmpty()) {
					GroupMemberItem member = new GroupMemberItem();
					member.setUuid(other.uuid);
					member.setChecked(false);
					member.setDevice(other);
					members.add(member);
				}
			}
			// Each entry given to the dialog is a new GroupMemberItem filled by
			// GroupMemberItem.copy. The dialog therefore works on separate objects, while
			// GroupDialogListener gets the original members list to compare against.
			List<GroupMemberItem> copies = new ArrayList<GroupMemberItem>();
			for (; i < members.size(); i++) {
				GroupMemberItem copy = new GroupMemberItem();
				GroupMemberItem.copy(copy, members.get(i));
				copies.add(copy);
			}
			GroupDevicesDialog dialog = new GroupDevicesDialog(adapter.context, copies);
			dialog.setListener(new GroupDialogListener(adapter, dialog, members, master));
			dialog.show();
		}
	}

	/**
	 * Sends a play, pause or stop command and returns the state the row should now show. It
	 * returns "PAUSED_PLAYBACK" without a command when the item is null, the status is empty, or
	 * no provider exists. States other than those handled are returned unchanged and no command is
	 * sent.
	 */
	static String togglePlayState(SortViewAdapter adapter, DeviceItem item) {
		String state;
		if (item == null) {
			state = "PAUSED_PLAYBACK";
		} else {
			PlayerStatus playerStatus = item.playerStatus;
			state = playerStatus.getPlayStatus();
			if (StringUtil.isEmpty(state)) {
				state = "PAUSED_PLAYBACK";
			} else {
				PlayQueueController provider = DlnaServiceManager.getInstance().getProvider(item.uuid);
				if (provider == null) {
					state = "PAUSED_PLAYBACK";
				} else if (RuntimeConfig.iHeartEnabled && playerStatus.getSource().equals("iHeartRadio")
						&& playerStatus.currentTrack instanceof StationItem) {
					if (((StationItem) playerStatus.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE")) {
						if (state.equals("PLAYING")) {
							provider.stop();
							state = "STOPPED";
						} else {
							provider.playQueueWithIndex("CurrentQueue", 0);
							state = "TRANSITIONING";
						}
					} else if (state.equals("STOPPED")) {
						if (!((StationItem) playerStatus.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE")) {
							IHeartUserStore.getInstance();
							DeviceAlarm account = IHeartUserStore.getUserInfo(item.uuid);
							// Non-live stations check the account flag. "0" shows a toast and
							// keeps the state. "1" starts playback. A missing account or any other
							// value sends nothing and returns the state unchanged.
							if (account != null && account.explicitContent.equals("0")) {
								Toast.makeText(adapter.context, "Explicit Content Restricted", Toast.LENGTH_SHORT).show();
								state = "STOPPED";
							} else if (account != null && account.explicitContent.equals("1")) {
								provider.playQueueWithIndex("CurrentQueue", 0);
								state = "PLAYING";
							}
						}
					} else if (state.equals("PLAYING")) {
						provider.pause();
						state = "PAUSED_PLAYBACK";
					} else if (state.equals("PAUSED_PLAYBACK")
							&& !((StationItem) playerStatus.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE")) {
						IHeartUserStore.getInstance();
						DeviceAlarm account = IHeartUserStore.getUserInfo(item.uuid);
						if (account != null && account.explicitContent.equals("0")) {
							Toast.makeText(adapter.context, "Explicit Content Restricted", Toast.LENGTH_SHORT).show();
							state = "PAUSED_PLAYBACK";
						} else if (account != null && account.explicitContent.equals("1")) {
							provider.play();
							state = "PLAYING";
						}
					}
				} else if (state.equals("STOPPED")) {
					provider.play();
					state = "PLAYING";
				} else if (state.equals("PLAYING")) {
					provider.pause();
					state = "PAUSED_PLAYBACK";
				} else if (state.equals("PAUSED_PLAYBACK")) {
					provider.play();
					state = "PLAYING";
				}
			}
		}
		return state;
	}

	/**
	 * Sends a kick request for each removed device using the master and slave IPs, and sets
	 * orderChanged when anything is removed. Each added device starts a getNetwork call with a
	 * JoinGroupListener. removeAll is true only when nothing is added and the removed count equals
	 * the master's current slave count. Example: 2 slaves, 2 removed, 0 added gives true.
	 */
	static void applyGroupChanges(SortViewAdapter adapter, DeviceItem master, List<DeviceItem> removedList,
			List<DeviceItem> addedList) {
		int i = 0;
		boolean hasAdded = addedList.size() > 0;
		List<DeviceItem> slaves = MultiRoomDeviceStore.getInstance().getDevicesByOwner(master.uuid);
		boolean removeAll = addedList.size() == 0 && removedList.size() == slaves.size();
		if (!removedList.isEmpty()) {
			for (int j = 0; j < removedList.size(); j++) {
				adapter.orderChanged = true;
				MultiroomApi.kickoutSlave(master.ip, removedList.get(j).ip);
			}
		}
		if (!addedList.isEmpty()) {
			for (; i < addedList.size(); i++) {
				DeviceItem slave = addedList.get(i);
				MultiroomApi.getNetwork(master, new JoinGroupListener(adapter, master, slave));
			}
		}
		long startMillis = System.currentTimeMillis();
		Timer timer = new Timer();
		String message = adapter.context.getString(R.string.pleasewait);
		// A wait message is shown on the Activity. SyncPollTask then runs every 3000 ms, starting
		// after 3000 ms, and is given the Timer, the start time and both change lists.
		WAApplication.instance.showMessageOnUi((Activity) adapter.context, true, message);
		timer.schedule(new SyncPollTask(adapter, startMillis, timer, removedList, addedList, hasAdded, removeAll, master),
				3000L, 3000L);
	}

	/**
	 * Static bridge to the private channel updater. The holder must have a status icon, because
	 * updateChannelIcon enables it unconditionally.
	 */
	static void refreshChannelIcon(SortViewAdapter adapter, ListItemHolder holder, PlayerStatus playerStatus) {
		adapter.updateChannelIcon(holder, playerStatus);
	}

	/**
	 * Static bridge to the private play icon updater, for classes that hold a holder but not the
	 * adapter method.
	 */
	static void refreshPlayIcon(ListItemHolder holder, PlayerStatus playerStatus) {
		updatePlayIcon(holder, playerStatus);
	}

	// 限制刷新频率: 8秒内只发送一次广播
	private static void requestReload() {
		// Example: with the last send at t, a call at t+5000 does nothing, while a call at t+8001
		// broadcasts and moves lastReloadMillis to that time.
		if (System.currentTimeMillis() - lastReloadMillis > 8000) {
			WAApplication.instance.sendBroadcast(new Intent("right reload data"));
			lastReloadMillis = System.currentTimeMillis();
		}
	}

	/**
	 * Set by applyGroupChanges whenever at least one slave is removed. Nothing in this class sets
	 * it back to false.
	 */
	boolean orderChanged = false;

	/**
	 * Does nothing unless a provider exists for the device. It makes the device the app-wide
	 * active one and sets appName, which updateSelectedBackground compares to decide which row is
	 * highlighted. A playing device switches to tab 1 when gotoTrackList is set. A device that is
	 * not playing expands the bottom panel and switches to tab 0 when showHover is set.
	 * ContentPagerStartTask then runs on a new thread.
	 */
	public final void startPlayback(DeviceItem item,
			boolean gotoTrackList, boolean showHover) {
		MusicContentPagersActivity mAct = (MusicContentPagersActivity) context;
		PlayQueueController provider = DlnaServiceManager.getInstance()
				.getProvider(item.uuid);
		if (provider != null) {
			WAApplication.instance.setDeviceListener(provider);

			WAApplication.instance.activeDevice = item;
			WAApplication.instance.appName = item.uuid;
			MenuModel.getInstance().setUuid(item.uuid);
			// currentItem is the item assigned two lines above, so in practice only the
			// playerStatus check can skip the rest.
			DeviceItem currentItem = WAApplication.instance.activeDevice;
			if (currentItem != null) {
				if (currentItem.playerStatus != null) {
					if (currentItem.playerStatus.isPlaying()) {
						if (gotoTrackList) {
							mAct.selectTab(1);

						}
					} else {
						if (showHover) {
							BottomPlayFragment.setPanelExpanded(mAct,true);
							mAct.selectTab(0);
						}
					}

					mAct = (MusicContentPagersActivity) context;
					new Thread(new ContentPagerStartTask(this, mAct, showHover)).start();
				}
			}
		}
	}

	/**
	 * Only "PLAYING" gets a play icon, and a live iHeartRadio station gets its own variant. A null
	 * status, "STOPPED", "PAUSED_PLAYBACK" and every other state get the pause icon.
	 */
	private static void updatePlayIcon(ListItemHolder holder, PlayerStatus playerStatus) {
		if (holder.shareIcon != null) {
			if (playerStatus == null) {
				holder.shareIcon.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
			} else {
				String sState = playerStatus.getPlayStatus();
				if (sState.equals("PLAYING")) {
					if (RuntimeConfig.iHeartEnabled
							&& playerStatus.getSource().equals("iHeartRadio") == true) {
						if (playerStatus.currentTrack instanceof StationItem) {
							StationItem itemiHeart = (StationItem) playerStatus.currentTrack;
							if (itemiHeart.language.toUpperCase(Locale.ROOT).equals("LIVE")) {

								holder.shareIcon.setBackgroundResource(R.drawable.select_icon_mymusic_niheartradio_play);
							} else {
								holder.shareIcon.setBackgroundResource(R.drawable.select_icon_mymusic_play);
							}
						} else {
							holder.shareIcon.setBackgroundResource(R.drawable.select_icon_mymusic_play);
						}
					} else {
						holder.shareIcon.setBackgroundResource(R.drawable.select_icon_mymusic_play);
					}

				} else if (sState.equals("STOPPED")) {
					holder.shareIcon.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
				} else if (sState.equals("PAUSED_PLAYBACK")) {
					holder.shareIcon.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
				} else {
					holder.shareIcon.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
				}
			}
		}
	}

	/**
	 * LINE-IN, OPTICAL, BLUETOOTH and EXTERNAL_USB sources show a fixed label, compared without
	 * regard to case. LINE-IN and BLUETOOTH also request a throttled reload. Any other source
	 * shows the track title and artist. Unlike updateVolume, the volume progress is set even while
	 * the bar is pressed.
	 */
	private void updateHoverViewInfo(ListItemHolder holder, PlayerStatus playerStatus) {
		AppLog.info("M23", "in   updateHoverViewInfo");

		// 设置text info
		if (holder.subtitleText != null) {
			String mySource = playerStatus.getTrackSource();
			if (holder.infoText != null) {
				holder.infoText.setText("");
			}

			if (mySource.equalsIgnoreCase("LINE-IN")) {
				if (holder.subtitleText != null) {
					holder.subtitleText.setText(R.string.plm_support_switch_linein);
				}
				requestReload();
			} else if (mySource.equalsIgnoreCase("OPTICAL")) {
				if (holder.subtitleText != null) {
					holder.subtitleText.setText(R.string.plm_support_optical);
				}
			} else if (mySource.equalsIgnoreCase("BLUETOOTH")) {
				if (holder.subtitleText != null) {
					holder.subtitleText.setText(R.string.plm_support_bt);
				}
				requestReload();
			} else if (mySource.equalsIgnoreCase("EXTERNAL_USB")) {
				if (holder.subtitleText != null) {
					holder.subtitleText.setText(R.string.plm_support_ext_usb);
				}
			} else {
				holder.subtitleText.setText(playerStatus.currentTrack.title);

				String strSource = playerStatus.getSource();
				String strArtist = playerStatus.currentTrack.artist;

				// For a TuneIn source in the China region, the artist line is replaced by a fixed
				// resource string.
				if (org.teleal.cling.support.c.a.f.SourceNameChecks.isTuneIn(strSource) && LocaleUtils.isChinaRegion()) {
					strArtist = context.getString(R.string.title_tune);
				}

				if (holder.infoText != null) {
					holder.infoText.setText(strArtist);
				}

				// title和artist都为空时, 显示默认文字和图片
				if (playerStatus.currentTrack.title.trim().length() == 0
						&& strArtist.trim().length() == 0) {
					holder.subtitleText.setText(noSongText);
					holder.infoText.setText("");
					holder.coverImage.setImageResource(R.drawable.global_images);
				}

			}
		}

		AppLog.info("M23", "in   updateHoverViewInfo------1");

		// volume SEEKbar
		if (holder.volumeBar != null) {
			int mytag = playerStatus.getVolume();
			AppLog.info("M23", "SET VOLUME updateHoverViewInfo");
			holder.volumeBar.setProgress(mytag);

			if (mytag > 0) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
					holder.volumeBar.setThumbTintList(themeProvider.buildColorStateList(false));
				if (volumeDrawable != null) {
					holder.volumeIcon.setImageDrawable(volumeDrawable);
				}

			} else {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
					holder.volumeBar.setThumbTintList(themeProvider.buildColorStateList(true));
				if (mutedVolumeDrawable != null) {
					holder.volumeIcon.setImageDrawable(mutedVolumeDrawable);
				}
			}
		}

		if (holder.statusIcon != null) {
			updateChannelIcon(holder, playerStatus);
		}

		if (holder.shareIcon != null) {
			updatePlayIcon(holder, playerStatus);
		}

		String sState = playerStatus.getPlayStatus();
		String mySource = playerStatus.getTrackSource();
		// The beat animation is shown when the status is PLAYING or the source is LINE-IN.
		// Example: LINE-IN while paused shows it, while OPTICAL while paused hides it.
		boolean isVidate = false;
		if (sState.equals("PLAYING")) {
			if (!mySource.equalsIgnoreCase("LINE-IN")) {
				isVidate = true;
			}
		}

		if (mySource.equalsIgnoreCase("LINE-IN")) {
			isVidate = true;
		}

		// moreIcon
		if (holder.moreIcon != null) {
			if (isVidate) {
				holder.moreIcon.setVisibility(View.VISIBLE);
				holder.moreIcon.setImageResource(R.anim.anim_play_beat_note_switch);

				// The cast relies on anim_play_beat_note_switch inflating to an AnimationDrawable.
				// It is restarted on every refresh.
				AnimationDrawable animationDrawable1 = (AnimationDrawable) holder.moreIcon.getDrawable();
				animationDrawable1.start();
			} else {
				holder.moreIcon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Channels 0, 1 and 2 map to their icons. Any other value keeps the current image. The final
	 * line requires statusIcon to be non-null, which callers check beforehand.
	 */
	private void updateChannelIcon(ListItemHolder holder, PlayerStatus playerStatus) {
		int cho = playerStatus.getChannel();
		int channelId = 0;
		if (cho == 0) {
			channelId = R.drawable.ic_sortview_channel0;
		} else if (cho == 1) {
			channelId = R.drawable.ic_sortview_channel1;
		} else if (cho == 2) {
			channelId = R.drawable.ic_sortview_channel2;
		}
		if (channelId > 0) {
			Drawable d = context.getResources().getDrawable(channelId);
			if (holder.statusIcon != null && d != null) {
				holder.statusIcon.setImageDrawable(d);
			}
		}

		holder.statusIcon.setEnabled(true);
	}

	/**
	 * 设置"进行操作的设备" 背景与图片.
	 */
	private void updateSelectedBackground(ListItemHolder holder, DeviceItem item) {
		// Rows without a divider, which means every layout except the master one, return before
		// anything changes, so only master-layout rows can be highlighted. The row whose uuid
		// equals WAApplication.instance.appName gets a tinted background on child 1 and a visible
		// avatar. Other rows are cleared.
		Drawable  d = null;
		if(item != null) {
			if(holder.divider == null) {
				return;
			}
		} else {
			return;
		}
	
		String curUuid = WAApplication.instance.appName;
		if (curUuid != null && curUuid.equals(item.uuid)) {
			// The three theme branches differ only in the tint colour taken from ThemeColors and
			// the call used to set the background.
			if (AppConfig.isDarkTheme) {
				holder.divider.setVisibility(View.GONE);
				d = context.getResources().getDrawable(R.drawable.global_012_varo);
				int darkTint = ThemeColors.darkTint;
				if (d != null) {
					d = DrawableUtils.wrap(d);
					if (d != null) {
						DrawableCompat.setTint(d, darkTint);
					}
				}

				if (d != null) {
					holder.rootLayout.getChildAt(1).setBackgroundDrawable(d);
				}
			} else if (AppConfig.isAltTheme) {
				holder.divider.setVisibility(View.GONE);
				d = context.getResources().getDrawable(R.drawable.global_012_varo);
				int altTint = ThemeColors.altTint;
				if (d != null) {
					d = DrawableUtils.wrap(d);
					if (d != null) {
						DrawableCompat.setTint(d, altTint);
					}
				}

				if (d != null) {
					holder.rootLayout.getChildAt(1).setBackgroundDrawable(d);
				}
			} else {
				holder.divider.setVisibility(View.GONE);
				d = context.getResources().getDrawable(R.drawable.global_012_varo);
				int defaultTint = ThemeColors.defaultTint;
				if (d != null) {
					d = DrawableUtils.wrap(d);
					if (d != null) {
						DrawableCompat.setTint(d, defaultTint);
					}
				}

				if (d != null) {
					holder.rootLayout.getChildAt(1).setBackground(d);
				}
			}
			holder.avatarImage.setVisibility(View.VISIBLE);

		} else {
			holder.rootLayout.getChildAt(1).setBackgroundResource(0);

			holder.divider.setVisibility(View.GONE);
			holder.avatarImage.setVisibility(View.GONE);

		}
	}

	/**
	 * Sets the background for the row's role, then the title, and then refreshes status through
	 * updateHoverViewInfos with showCover true. For slaves this writes the background on the root
	 * layout, while getView's slave case writes it on the root's first child.
	 */
	private void bindItem(ListItemHolder holder, DeviceItem device,
			DeviceItem device_next) {		
		holder.label = device.uuid;

		if (holder.rootLayout != null) {
			if (device.slaveRole.equals("master")) {
				holder.rootLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_master_bg);				
				// The loading view exists only in some layouts, hence the null check. Its
				// animation runs while the device is connected and stops when the view is hidden.
				ViewGroup rl_loading = (ViewGroup) holder.rootLayout.findViewById(R.id.rl_loading);
				if (rl_loading != null) {
					rl_loading.setBackgroundResource(0);

					ImageView iv_loading = (ImageView) rl_loading.findViewById(R.id.iv_loading);						
					AnimationDrawable animationDrawable = (AnimationDrawable) iv_loading.getBackground();

					if (device.connected) {
						rl_loading.setVisibility(View.VISIBLE);
						// The isRunning checks avoid restarting a running animation or stopping
						// one that is already stopped when a row is rebound.
						if(animationDrawable != null && !animationDrawable.isRunning()) {
							animationDrawable.start();
						}
					} else {
						rl_loading.setVisibility(View.GONE);
						if(animationDrawable != null && animationDrawable.isRunning()) {
							animationDrawable.stop();
						} 
					}

				}
				
							
			} else if (device.slaveRole.equals("slave")) {	
				if(WAApplication.instance.isNetworkMetered) {
					//slave
					if (device_next != null) {
						if (device_next.slaveRole.equals("slave")) {
							// slave
							holder.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_startbg);
						} else {
							holder.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_endbg);
						}
					} else {
						holder.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_endbg);
					}
					holder.contentLayout.setBackgroundResource(R.drawable.ic_sortview_slave_bg);
					
				} else {
					if (device.maskState.equals("mask")) {
						// masks
						holder.rootLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_master_bg);
					} else {
						//slave
						if (device_next != null) {
							// In the unmasked case, a next row that is masked ends the group,
							// while an "unmask" next row continues it. Any other maskState leaves
							// the background unchanged.
							if (device_next.maskState.equals("mask")) {
								holder.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_endbg);
							} else if (device_next.maskState.equals("unmask")) {
								holder.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_startbg);
							}
						} else {
							holder.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_endbg);
						}
						
					}
				}
			 

			} else if (device.slaveRole.equals("unkown")) {
				holder.rootLayout.getChildAt(0).setBackgroundResource(
						R.drawable.ic_sortview_unknown_bg);
			} else if (device.slaveRole.equals("end release")) {
				holder.rootLayout.getChildAt(0).setBackgroundResource(
						R.drawable.ic_sortview_unknown_bg);
			}
		}
		
		if (holder.titleText != null) {

			String title = device.name;
			// A blank name falls back to the ssid. Slaves show their own name. Other rows prefer
			// the ContentHost.masterNames entry for the uuid and use the name when that entry is
			// empty.
			if (title.trim().length() == 0) {
				String title3 = device.ssid;
				holder.titleText.setText(title3);
			} else if (device.slaveRole.equals("slave")) {
				holder.titleText.setText(title);
			} else {
				title = ContentHost.masterNames.get(device.uuid);
				if (TextUtils.isEmpty(title)) {
					holder.titleText.setText(device.name);
				} else {
					holder.titleText.setText(title);
				}
			}
		}
		updateHoverViewInfos(holder, device, true);
	}

	/**
	 * Returns false for a null device. A build string containing "backup", in any case, opens a
	 * confirm dialog handled by SyncDialogListener and returns true, so the caller can stop its
	 * own action.
	 */
	public final boolean checkBackupBuild(final DeviceItem device) {
		boolean hasBackup = false;
		if (device == null) {
			return hasBackup;
		}
		boolean isBackupBuild = false;
		DeviceProperty devProperty = device.devStatus;
		if (devProperty.build != null
				&& devProperty.build.toLowerCase().contains("backup")) {
			isBackupBuild = true;
		}
		if (isBackupBuild) {
			actionState = 0;
			final OkDialog mDialogOne = new OkDialog(context);
			mDialogOne.setAlias(context.getResources().getString(R.string.hint_build_backup_internet_one));
			mDialogOne.setCancelVisible(true);
			mDialogOne.showConfirmButton();
			mDialogOne.listener = new SyncDialogListener(this, device, mDialogOne);
			mDialogOne.show();
			hasBackup = true;
		}
		return hasBackup;
	}

	/**
	 * A backup build always shows the error icon. Otherwise the update icon is shown only when the
	 * version value is 1 and hidden for any other value.
	 */
	public static void updateFirmwareIcon(ListItemHolder holder, DeviceItem device) {
		if (holder == null || device == null) {
			return;
		}
		if (holder.checkIcon != null) {
			boolean isBackupBuild = false;
			DeviceProperty devProperty = device.devStatus;
			if (devProperty.build != null
					&& devProperty.build.toLowerCase().contains("backup")) {
				isBackupBuild = true;
			}
			if (isBackupBuild) {
				holder.checkIcon.setImageResource(R.drawable.icon_build_backup_error);
				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.checkIcon.setImageResource(R.drawable.icon_dev_update_new);
				if (device.playerStatus.getVersion() == 1) {
					holder.checkIcon.setVisibility(View.VISIBLE);
				} else {
					holder.checkIcon.setVisibility(View.GONE);
				}
			}

		}
	}

	/**
	 * On a metered network the cover is reloaded only when the track title differs from the one
	 * cached for this uuid in RuntimeConfig.hoverTextCache; without a uuid or title it always
	 * reloads. Elsewhere, masters and masked slaves show their own status and cover, while
	 * unmasked slaves show their master's status and no cover.
	 */
	public final void updateHoverViewInfos(ListItemHolder holder, DeviceItem device, boolean showCover) {
		// With isNetworkMetered set, showCover is ignored and the cover load depends only on the
		// title cache.
		AppLog.info("M23", "in   updateHoverViewInfos");
		if (WAApplication.instance.isNetworkMetered) {
			updateHoverViewInfo(holder, device.playerStatus);
			boolean textinfoChanged;
			/** 如果文本未改变，则不再刷新封面 */
			if (!TextUtils.isEmpty(device.uuid)
					&& device.playerStatus != null
					&& device.playerStatus.currentTrack != null
					&& !TextUtils
							.isEmpty(device.playerStatus.currentTrack.title)) {
				// Example: the cache holds "A" for this uuid. A title of "A" skips the cover load,
				// while a title of "B" stores "B" and reloads the cover.
				if (RuntimeConfig.hoverTextCache
						.containsKey(device.uuid)) {
					if (RuntimeConfig.hoverTextCache
							.get(device.uuid)
							.equals(device.playerStatus.currentTrack.title)) {
						// text same
						textinfoChanged = false;
					} else {
						// new
						RuntimeConfig.hoverTextCache.put(
								device.uuid,
								device.playerStatus.currentTrack.title);
						textinfoChanged = true;
					}
				} else {
					// new
					RuntimeConfig.hoverTextCache.put(device.uuid,
							device.playerStatus.currentTrack.title);
					textinfoChanged = true;
				}
			} else {
				textinfoChanged = true;
			}
			if (textinfoChanged) {
				loadCover(holder, device, device.playerStatus, true);
			}
		} else if (device.slaveRole.equals("master")) {
			updateHoverViewInfo(holder, device.playerStatus);
			loadCover(holder, device, device.playerStatus, showCover);
		} else if (device.slaveRole.equals("slave")) {
			if (device.maskState.equals("mask")) {
				updateHoverViewInfo(holder, device.playerStatus);
				loadCover(holder, device, device.playerStatus, showCover);
			} else {
				// An unmasked slave shows the status of the MultiRoomDeviceStore entry with its
				// uuid. If there is none, its text, volume and icons keep their previous values.
				DeviceItem master = MultiRoomDeviceStore.getInstance().getDevice(device.uuid);
				if (master != null) {
					updateHoverViewInfo(holder, master.playerStatus);
				}
			}
		}
		// Applies the same firmware icon rule as updateFirmwareIcon.
		if (holder.checkIcon != null) {
			boolean isBackupBuild = false;
			DeviceProperty devProperty = device.devStatus;
			if (devProperty.build != null
					&& devProperty.build.toLowerCase().contains("backup")) {
				isBackupBuild = true;
			}
			if (isBackupBuild) {
				holder.checkIcon.setImageResource(R.drawable.icon_build_backup_error);
				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.checkIcon.setImageResource(R.drawable.icon_dev_update_new);
				if (device.playerStatus.getVersion() == 1) {
					holder.checkIcon.setVisibility(View.VISIBLE);
				} else {
					holder.checkIcon.setVisibility(View.GONE);
				}
			}
		}
		// A battery level of 0 or below hides both battery views. Otherwise the text shows the
		// level with a percent sign, e.g. 45 becomes "45%", and a fresh bitmap is drawn.
		if (holder.lockIcon != null && holder.sizeText != null) {
			if (device.playerStatus.getBatteryLevel() <= 0) {
				holder.lockIcon.setVisibility(View.GONE);
				holder.sizeText.setVisibility(View.GONE);
			} else {
				holder.lockIcon.setVisibility(View.VISIBLE);
				holder.sizeText.setVisibility(View.VISIBLE);
				holder.sizeText.setText(device.playerStatus.getBatteryLevel()+"%");
				holder.lockIcon.measure(0, 0);
				holder.lockIcon.setScaleType(ImageView.ScaleType.CENTER);
				Bitmap  bitmap = createBatteryBitmap(device);
				holder.lockIcon.setImageBitmap(bitmap );
			}
		}
	}

	private synchronized void loadCover(ListItemHolder holder, DeviceItem device,
			PlayerStatus playerStatus, boolean showCover) {
		// Rows without a cover image view and the two kinds of placeholder rows are skipped.
		if (showCover
				&& device != null
				&& (device == null || device.uuid == null
						|| !device.uuid.equals("end release remain uuid") && !device.uuid
						.equals("end release first uuid"))
				&& holder.coverImage != null) {
		    boolean invalidPictureUrl = false;
			
			// A null or empty URL, "un_known" or "unknown" sets the default image at once. The
			// loader is still called with the raw URL and falls back to the same default through
			// its placeholder and error images.
			String pictureUrl = playerStatus.currentTrack.albumArtUri;
			if(pictureUrl != null && pictureUrl.length() > 0) {
				if(pictureUrl.equals("un_known") || pictureUrl.equals("unknown")) {
					invalidPictureUrl = true;
				}
			} else {
				//null
				invalidPictureUrl = true;
			}

			if(invalidPictureUrl) {
				/** 设置hover的默认图片 */
				holder.coverImage.setImageResource(R.drawable.global_images);
			}

			ImageRequestBuilder builder = ImageRequestBuilder.of(ImageLoader.instance).center().noAnimation().placeholder(R.drawable.global_images).error(R.drawable.global_images).diskCache(ImageDiskCachePolicy.SOURCE).build();
			// The application context is passed to the loader. MasterImageCallback receives the
			// device and holder and handles the result.
			ImageLoader.load(context.getApplicationContext(), playerStatus.currentTrack.albumArtUri, builder, new MasterImageCallback(this, device, holder));
		}
	}

	/**
	 * Colour thresholds: 10 or below is red, 11 to 29 is orange, and 30 or above is green. The
	 * canvas is capped at 500 px per side, while the background is drawn at its own size, so
	 * anything larger is cut off.
	 */
	private Bitmap createBatteryBitmap(DeviceItem bItem) {
		Bitmap obmp = null;
		Paint mPaint;
		int recharge = bItem.playerStatus.getBatteryLevel();

		int drawable;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint = new Paint(mPaint);
		mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
		mPaint.setStyle(Paint.Style.FILL);

		if (recharge <= 10) {
			mPaint.setColor(Color.RED);
			drawable = R.drawable.icon_red;
		} else if (recharge > 10 && recharge < 30) {
			mPaint.setColor(0xFFFFA200);
			drawable = R.drawable.icon_orange;
		} else {
			mPaint.setColor(Color.GREEN);
			drawable = R.drawable.icon_green;
		}

		Bitmap bg = BitmapFactory.decodeResource(this.context.getResources(),
				drawable);

		Bitmap charge = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.icon_charge);

		int sp_width = bg.getWidth() > 500 ? 500 : bg.getWidth();
		int sp_height = bg.getHeight() > 500 ? 500 : bg.getHeight();
		obmp = Bitmap.createBitmap(sp_width, sp_height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(obmp);
		Rect rect = new Rect(0, 0, bg.getWidth(), bg.getHeight());
		canvas.drawBitmap(bg, null, rect, mPaint);

		if (recharge != 0) {
			RectF rectF = new RectF();
			// The fill width leaves out a right-hand strip of width/7 - 1 using integer division.
			// Example: a 70x30 image at level 50 gives dw = 9, right = 1 + 0.5 * 60 = 31, bottom =
			// 1 + 28 = 29.
			float dw = rect.width() / 7 - 1;
			rectF.left = rect.left + 1;
			rectF.top = rect.top + 1;
			rectF.right = rectF.left + (recharge * 1f / 100 * (rect.width() - 1f - dw));
			rectF.bottom = rectF.top + (rect.height() - 1f - 1);
			canvas.drawRect(rectF, mPaint);
		}

		int isCharge = bItem.playerStatus.getCharging();
		// A charging value of 1 draws the charge icon centred horizontally and stretched to the
		// full background height.
		if (isCharge == 1) {

			Rect rectCharge = new Rect((rect.width() - charge.getWidth()) / 2,
					0, (rect.width() - charge.getWidth()) / 2
							+ charge.getWidth(), bg.getHeight());
			canvas.drawBitmap(charge, null, rectCharge, mPaint);
		}
		return obmp;
	}

	/**
	 * With isNetworkMetered set, every row loads its cover. Otherwise only masters and masked
	 * slaves do, because unmasked slaves show no cover of their own.
	 */
	private void loadCoverForItem(ListItemHolder holder, DeviceItem device) {
		if (WAApplication.instance.isNetworkMetered) {
			loadCover(holder, device, device.playerStatus, true);
		} else {
			if (device.slaveRole.equals("master")) {
				loadCover(holder, device, device.playerStatus, true);
			} else if (device.slaveRole.equals("slave")) {
				if (device.maskState.equals("mask")) {
					loadCover(holder, device, device.playerStatus, true);
				}
			}
		}
	}

	/**
	 * 更新设备电量显示
	 */
	public final void updateBattery(ListItemHolder holder, DeviceItem device) {
		// Missing device, status or holder returns early. The rest applies the same battery rule
		// as the end of updateHoverViewInfos.
		if ((device == null) || (device.playerStatus == null) || holder == null) {
			return;
		}
		if(holder.lockIcon != null && holder.sizeText != null) {

			if (device.playerStatus.getBatteryLevel() <= 0) {

				holder.lockIcon.setVisibility(View.GONE);
				holder.sizeText.setVisibility(View.GONE);
			} else {
				holder.lockIcon.setVisibility(View.VISIBLE);
				holder.sizeText.setVisibility(View.VISIBLE);
				holder.sizeText.setText(device.playerStatus.getBatteryLevel()+"%");
				holder.lockIcon.measure(0, 0);
				holder.lockIcon.setScaleType(ImageView.ScaleType.CENTER);
				Bitmap  bitmap = createBatteryBitmap(device);
				holder.lockIcon.setImageBitmap(bitmap );
			}
		}	
	}

	
}
