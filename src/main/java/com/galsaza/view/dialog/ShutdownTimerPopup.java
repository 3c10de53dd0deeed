/*
 * A bottom popup listing menu entries under a device-name header and above a back footer; its
 * adapter also drives a shutdown-timer control. When shown, it asks a capable, non-slave device
 * for its current shutdown timer, and ShutdownRequestCallback passes the reply on through the
 * popup's handler. Picking minutes or moving the bar sends a new shutdown time through
 * MinutePickListener or SeekBarListener. Countdown ticks reach the adapter's shutdown text through
 * TimeTextListener. These helpers share this popup's context, handler and adapter, so the context
 * must be an Activity for their casts.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.adapter.MenuListAdapter;
import com.galsaza.search.countdown.CountdownListener;
import com.galsaza.search.countdown.CountdownTimer;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ContentType;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.source.CapabilityMask;
import com.views.view.seekbar.rbalarm.BarChangeListener;

import config.ThemeColors;
import config.ThemeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

@SuppressWarnings("deprecation")
public final class ShutdownTimerPopup extends PopupWindow implements Observer {
	Context context = null;
	private View contentView = null;
	ListView list = null;

	View cancelView = null;
	private View nameView = null;

	/**
	 * The helper listeners post their UI work through this handler, which is bound to the Looper
	 * of the constructing thread.
	 */
	protected Handler handler = new Handler();
	CountdownTimerTask adapterHolder = null;

	/**
	 * Stopped by dismiss when set.
	 */
	CountdownTimer timer;

	/** 倒计时更新关机剩余时间的提示 **/
	CountdownListener timeListener = new TimeTextListener(this);

	/** 用户滑动进度条的事项 **/
	BarChangeListener seekListener = new SeekBarListener(this);
	
	/** 用户设置倒计时关机通知 **/
	IndexSelectListener minuteListener = new MinutePickListener(this);

	ItemClickListener clickListener = null;
	TextView cancelTitle;
	public ShutdownTimerPopup(Context context) {
		super(context);

		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.dlg_song_options, null);
		this.setContentView(contentView);
		list = (ListView) contentView.findViewById(R.id.vlist);

		cancelView = LayoutInflater.from(ShutdownTimerPopup.this.context).inflate(R.layout.item_cancel_layout, null);
		cancelTitle = (TextView) cancelView.findViewById(R.id.vtitle);
		cancelTitle.setText(R.string.global_back);
		// The back footer title is disabled and colored black first; the theme branches below may
		// recolor it.
		cancelTitle.setEnabled(false);
		cancelTitle.setTextColor(this.context.getResources().getColor(R.color.black));
		nameView = LayoutInflater.from(ShutdownTimerPopup.this.context).inflate(R.layout.item_devicename_layout, null);
		TextView vname = (TextView) nameView.findViewById(R.id.vname);
		DeviceItem device = WAApplication.instance.selectedDevice;
		if (device != null)
			vname.setText(device.name);
		else
			vname.setText("");
		if (ThemeConfig.darkTheme) {
			vname.setTextColor(ThemeColors.textColorPrimary);
			cancelTitle.setTextColor(ThemeColors.textColorPrimary);
		} else if (ThemeConfig.lightTheme){
			cancelTitle.setTextColor(ThemeColors.textColorAccent);
			vname.setTextColor(ThemeColors.textColorSecondary);
			vname.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
		}
		// Header and footer are added before setAdapter, so the ListView wraps the adapter in a
		// HeaderViewListAdapter, which currentAdapter unwraps. The header is passed as not
		// selectable.
		list.addHeaderView(nameView, null, false);
		list.addFooterView(cancelView);
		list.setAdapter(createAdapter());
		list.setOnItemClickListener(new ItemClickHandler(this));
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setOutsideTouchable(false);
		this.setFocusable(true);
		// White is set first. In the light theme it is replaced by the themed popup background
		// below, so this order matters.
		this.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		this.setAnimationStyle(R.style.dlg_favorite_anim_style);
		if (ThemeConfig.lightTheme)
			this.setBackgroundDrawable(new ColorDrawable(ThemeColors.popupBackground));
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		if (WAApplication.instance.selectedDevice != null) {
			int statusA = WAApplication.instance.selectedDevice.devStatus.streams;
			int statusB = WAApplication.instance.selectedDevice.devStatus.plmSupport;
			int statusC = WAApplication.instance.selectedDevice.devStatus.capability;
			CapabilityMask cm = new CapabilityMask(statusC, statusB, statusA);
			boolean timeBroadcastSupport = (cm.featureBitsA & 0x00400000) == 0x00400000;

			if (timeBroadcastSupport && !WAApplication.instance.selectedDevice.slaveRole.equals("slave")) {
				WAApplication.instance.showMessageOnUi((Activity) context, true,
						WAApplication.instance.getResources().getString(R.string.pleasewait));
				DeviceApi.getShutdown(WAApplication.instance.selectedDevice, new ShutdownRequestCallback(this));
			}
		}

	}

	/**
	 * Stops any countdown timer before closing the window.
	 */
	public void dismiss() {
		if (timer != null)
			timer.stop();
		super.dismiss();
	}

	/**
	 * Keeps only entries with selected set, in their original order. Without an adapter the call
	 * returns without change.
	 */
	public void setItems(List<ContentType> _items) {
		List<ContentType> items = new ArrayList<ContentType>();
		for (ContentType r : _items) {
			if (r.selected)
				items.add(r);
		}

		MenuListAdapter arrayAdapter = currentAdapter();
		if (arrayAdapter == null)
			return;
		arrayAdapter.setItems(items);
		arrayAdapter.notifyDataSetChanged();
	}

	/** 根据剩余秒数找到对应的关机档位下标；不在任何区间内时返回 -1 **/
	static int shutdownOptionIndex(long secs) {
		// Integer division drops the fraction before Math.round is applied, so 119 seconds gives 1
		// minute.
		int minutes = Math.round(secs / 60L);
		String[] options = WAApplication.instance.getResources().getStringArray(R.array.devicemanage_devicehome_shutdown);
		int[] values = new int[options.length];
		for (int i = 0; i < options.length; i++) {
			// Each option's digit characters are joined and parsed, so every entry must contain a
			// digit or parseInt throws.
			String content = options[i];
			String digits = "";
			for (int j = 0; j < content.length(); j++) {
				char ch = content.charAt(j);
				if (ch >= '0' && ch <= '9')
					digits += String.valueOf(ch);
			}
			values[i] = Integer.parseInt(digits);
		}
		int prev = values[0];
		int index = 0;
		// Finds the first pair of neighbouring values that strictly brackets minutes and takes the
		// nearer one, with the midpoint going to the lower one. With 30 at k-1=2 and 60 at k=3 the
		// midpoint is 45, so 40 picks 2 and 50 picks 3. A minute count equal to a listed value, or
		// outside the range, leaves index at 0.
		for (int k = 1; k < values.length; k++) {
			int next = values[k];
			if (minutes > prev && minutes < next) {
				index = (next - prev) / 2 + prev >= minutes ? k - 1 : k;
				break;
			}
			prev = next;
		}
		// The decrement shifts to the bar-text keys from createAdapter, which start at options[1];
		// in the example, 2 becomes 1 and 3 becomes 2. A result of 0 is returned as 1, and the
		// unmatched case returns -1.
		index--;
		return index != 0 ? index : 1;
	}

	/**
	 * Formats secs with formatTime and posts a CountdownTextRunnable to the popup's handler. Does
	 * nothing when the handler is null.
	 */
	static void postRemainingTime(ShutdownTimerPopup popup, int secs) {
		if (popup.handler != null) {
			String text = formatTime(secs);
			popup.handler.post(new CountdownTextRunnable(popup, secs, text));
		}
	}

	/**
	 * Bar texts are keyed from 0 starting at options[1], skipping the first option. arraycopy
	 * copies exactly five entries, so the array needs at least six; with more than six, keys past
	 * 4 map to null.
	 */
	private MenuListAdapter createAdapter() {
		MenuListAdapter adapter = new MenuListAdapter(this.context, list);
		adapter.setBarChangeListener(seekListener);
		adapter.setTimerDialog(minuteListener);
		HashMap<Integer, String> mp = new HashMap<Integer, String>();
		String[] options = WAApplication.instance.getResources().getStringArray(R.array.devicemanage_devicehome_shutdown);
		String[] options2 = new String[options.length -1];
		System.arraycopy(options, 1, options2, 0, 5);
		for (int i = 0; i < options2.length; i++) {
			mp.put(i, options2[i]);
		}
		adapter.setBarTexts(mp);
		return adapter;
	}

	/**
	 * Returns the MenuListAdapter whether or not the ListView has wrapped it; returns null only
	 * when list is null.
	 */
	final MenuListAdapter currentAdapter() {
		MenuListAdapter arrayAdapter = null;
		if (list == null)
			return null;
		if (list.getAdapter() instanceof HeaderViewListAdapter) {
			arrayAdapter = (MenuListAdapter) ((HeaderViewListAdapter) list
					.getAdapter()).getWrappedAdapter();
		} else
			arrayAdapter = (MenuListAdapter) list.getAdapter();
		return arrayAdapter;
	}

	/**
	 * Gives mm:ss below one hour and hh:mm:ss otherwise, each part padded to two digits. For
	 * example, 125 gives "02:05", 3725 gives "01:02:05", and 0 gives "00:00".
	 */
	static String formatTime(long secs) {
		long h = secs / 60 / 60;
		long m = secs / 60 % 60;
		long s = secs % 60;

		return h <= 0 ? (((m < 10) ? "0" : "") + m + ":" + ((s < 10) ? "0" : "") + s) : (((h < 10) ? "0" : "") + h
				+ ":" + ((m < 10) ? "0" : "") + m + ":" + ((s < 10) ? "0" : "") + s);
	}
	
	/**
	 * Stores the listener passed in by DeviceOptionsMenu.show, replacing any earlier one.
	 */
	public final void setOptionClickListener(ItemClickListener l) {
		this.clickListener = l;
	}
	
	

}
