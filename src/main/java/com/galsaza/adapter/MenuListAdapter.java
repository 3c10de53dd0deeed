/*
 * Backs a ListView menu with two row kinds: option rows showing an icon and label for each
 * ContentType, and a sleep-timer row holding a checkbox, a countdown TextView and an
 * AlarmRangeBar. The timer row's views get fixed string tags, so getShutdownTextView,
 * getShutdownCheckBox and getShutdownRangeBar can find them later in the live list. After that row
 * is laid out, ShutdownLayoutListener stores a height difference in slideOffset and shifts the
 * list by it; SleepCheckListener then moves the list between 0 and slideOffset as the checkbox
 * toggles. Bar texts and the bar listener are read when the row is bound, so set them first; the
 * timer dialog is read only when the checkbox changes.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.views.view.seekbar.rbalarm.AlarmRangeBar;
import com.views.view.seekbar.rbalarm.BarChangeListener;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ContentType;
import com.galsaza.view.dialog.IndexSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MenuListAdapter extends BaseAdapter {
	private Context context = null;
	private List<ContentType> items = new ArrayList();
	/**
	 * The list this adapter fills; it is searched by tag for the timer views and translated
	 * vertically by ShutdownLayoutListener and SleepCheckListener.
	 */
	ListView listView;
	/**
	 * Timer row height minus the height of its dlg_shutdown_relative child, in pixels, set after
	 * layout and 0 until then; for example, 300 and 180 give 120. The list is translated by it
	 * while the timer is unchecked.
	 */
	int slideOffset;
	/**
	 * Handed to each new range bar in getView; replacing the map through setBarTexts does not
	 * reach a bar that is already bound.
	 */
	HashMap<Integer, String> barTexts;
	/**
	 * These four tags are set on the timer row and its children in getView, and the getShutdown*
	 * lookups must use the same strings.
	 */
	private final String shutdownViewTag;
	private final String shutdownDisplayerTag;
	private final String checkBoxTag;
	private final String rangeBarTag;
	BarChangeListener barChangeListener;
	/**
	 * SleepCheckListener calls it with index 10 when the box is checked while the countdown text
	 * is empty, and with 0 when it is unchecked.
	 */
	IndexSelectListener timerDialog;
	public final HashMap<Integer, String> getBarTexts() {
		return barTexts;
	}
	public final void setBarChangeListener(BarChangeListener listener) {
		barChangeListener = listener;
	}
	public final void setTimerDialog(IndexSelectListener dialog) {
		timerDialog = dialog;
	}
	public final void setBarTexts(HashMap<Integer, String> texts) {
		barTexts = texts;
	}

	public MenuListAdapter(Context ctx, ListView parentList) {
		slideOffset = 0;
		barTexts = new HashMap();
		shutdownViewTag = "getShutdownView";
		shutdownDisplayerTag = "getShutdownViewDisplayer";
		checkBoxTag = "getShutdownCheckBoxDisplayer";
		rangeBarTag = "getShutdownRangeBarDisplayer";
		barChangeListener = null;
		context = ctx;
		listView = parentList ;
	}

	/**
	 * Stored by reference; null is accepted, and getCount then reports 0.
	 */
	public final void setItems(List<ContentType> newItems) {
		items = newItems;
	}
	public final List<ContentType> getItems() {
		return this.items;
	}

	/**
	 * findViewWithTag compares tags with equals, so this finds the row only while it is bound in
	 * the list's current view tree; it returns null otherwise, or when the tagged child is not a
	 * TextView.
	 */
	public final TextView getShutdownTextView() {
		View shutdownView = listView.findViewWithTag(shutdownViewTag);
		if (shutdownView != null) {
			View displayer = shutdownView.findViewWithTag(shutdownDisplayerTag);
			if ((displayer != null) && ((displayer instanceof TextView))) {
				return (TextView) displayer;
			}
		}
		return null;
	}
	/**
	 * Same lookup as getShutdownTextView, returning null unless the row is present and its tagged
	 * child is a CheckBox.
	 */
	public final CheckBox getShutdownCheckBox() {
		View shutdownView = listView.findViewWithTag(shutdownViewTag);
		if (shutdownView != null) {
			View checkBox = shutdownView.findViewWithTag(checkBoxTag);
			if ((checkBox != null) && ((checkBox instanceof CheckBox))) {
				return (CheckBox) checkBox;
			}
		}
		return null;
	}
	/**
	 * Same lookup again, returning null unless the row is present and its tagged child is an
	 * AlarmRangeBar.
	 */
	public final AlarmRangeBar getShutdownRangeBar() {
		View shutdownView = listView.findViewWithTag(shutdownViewTag);
		if (shutdownView != null) {
			View rangeBar = shutdownView.findViewWithTag(rangeBarTag);
			if ((rangeBar != null) && ((rangeBar instanceof AlarmRangeBar))) {
				return (AlarmRangeBar) rangeBar;
			}
		}
		return null;
	}

	@Override
	public final int getCount() {
		if (items == null)
			return 0;
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position)
	{
		// Only ContentType.SEARCH (the sleep-timer row) maps to the timer layout; every other type is drawn as an
		// option row.
		ContentType item = this.items.get(position);
		if (item.type == ContentType.SEARCH)
			return this.viewTypeShutdown;
		return this.viewTypeSong;
	}

	/**
	 * Android requires getItemViewType to return values from 0 to this count minus one, which
	 * viewTypeSong (0) and viewTypeShutdown (1) satisfy.
	 */
	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	/**
	 * Values returned by getItemViewType; changing them requires keeping them below
	 * getViewTypeCount().
	 */
	int viewTypeShutdown = 1;
	int viewTypeSong = 0;
	int viewTypeOther = 2;

	@Override

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		int viewType = getItemViewType(position);
		if (viewType == this.viewTypeSong)
		{
			MenuViewHolder holder;
			// The list recycles views by type, so a convertView passed to this branch came from
			// this branch and carries a MenuViewHolder tag.
			if (convertView == null)
			{
				holder = new MenuViewHolder();
				convertView = LayoutInflater.from(this.context).inflate(R.layout.item_song_option, null);
				holder.icon = ((ImageView)convertView.findViewById(R.id.vicon));
				holder.title = ((TextView)convertView.findViewById(R.id.vtitle));
				convertView.setTag(holder);
			}
			else
			{
				holder = (MenuViewHolder)convertView.getTag();
			}
			ContentType item = this.items.get(position);
			// item.index serves as a drawable resource id, both here and when the tinted copy is
			// built below.
			holder.icon.setImageResource(item.index);
			holder.title.setText(item.label);
			// Disabled items, where visible is false, get icon alpha 125 of 255 instead of 255.
			if (!item.visible)
			{
				holder.icon.getDrawable().setAlpha(125);
				holder.title.setTextColor(this.context.getResources().getColor(R.color.black));
			}
			else
			{
				holder.icon.getDrawable().setAlpha(255);
				if (AppConfig.grayStyle) {
					holder.title.setTextColor(this.context.getResources().getColor(R.color.gray));
				} else {
					holder.title.setTextColor(this.context.getResources().getColor(R.color.black));
				}
			}
			Drawable drawable = null;
			if (AppConfig.largeStyle)
			{
				drawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(item.index));
				ColorStateList csl = DrawableUtils.createTintList(ThemeColors.iconColor,ThemeColors.iconActiveColor);
				// Only this branch checks for a null tint list; in that case the wrapped drawable
				// is shown untinted.
				if (csl!=null)
				{
					DrawableCompat.setTintList(drawable, csl);	
				}
				holder.icon.setImageDrawable(drawable);
				// Large style overrides the title colour chosen above, including for disabled
				// items, and enlarges the text.
				holder.title.setTextColor(ThemeColors.textColor);
				holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
			}
			else if (AppConfig.grayStyle)
			{
				drawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(item.index));
				ColorStateList csl = DrawableUtils.createTintList(ThemeColors.primaryColor, ThemeColors.secondaryColor);
				DrawableCompat.setTintList(drawable, csl);
				holder.icon.setImageDrawable(drawable);
			}
			else
			{
				drawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(item.index));
				ColorStateList csl = DrawableUtils.createTintList(ThemeColors.defaultColor, ThemeColors.defaultColor);
				DrawableCompat.setTintList(drawable, csl);
				holder.icon.setImageDrawable(drawable);
			}
			// Applied again because each style branch replaced the icon, so the drawable that got
			// the earlier alpha is no longer shown; a disabled item ends at 125.
			holder.icon.getDrawable().setAlpha(item.visible ? 255 : 125);
		}
		else if (viewType == this.viewTypeShutdown)
		{
			LayoutInflater inflater = LayoutInflater.from(this.context);
			// the flag is read, but the new layout is always used
			boolean useNewTimerLayout = RuntimeConfig.useNewTimerLayout;
			int layoutId;
			layoutId = R.layout.dlg_timer_shutdown_layout_new;
			// The timer row ignores convertView and inflates a fresh view each time, so its tags,
			// listeners and layout callback are built new on each bind.
			convertView = inflater.inflate(layoutId, null);
			View shutdownLayout = convertView.findViewById(R.id.dlg_shutdown_relative);
			final com.views.view.seekbar.rbalarm.AlarmRangeBar rb= (com.views.view.seekbar.rbalarm.AlarmRangeBar) convertView.findViewById(R.id.alarm_rangebar);
			final TextView valarm_timedown = (TextView)convertView.findViewById(R.id.valarm_timedown);
			ImageView vicon = (ImageView)convertView.findViewById(R.id.vicon_image);
			ContentType timerItem = this.items.get(position);
			if (AppConfig.grayStyle)
			{
				Drawable grayIcon = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(timerItem.index));
				ColorStateList csl = DrawableUtils.createTintList(ThemeColors.primaryColor, ThemeColors.secondaryColor);
				DrawableCompat.setTintList(grayIcon, csl);	
				vicon.setImageDrawable(grayIcon);
			}
			else
			{
				vicon.setImageResource(timerItem.index);
			}
			// These tags let the getShutdown* methods find this row and its children after getView
			// returns.
			convertView.setTag(this.shutdownViewTag);
			valarm_timedown.setTag(this.shutdownDisplayerTag);
			rb.setTag(this.rangeBarTag);
			// The range bar gets the map held in barTexts at this bind.
			rb.setBarTexts(this.barTexts);
			valarm_timedown.setTextColor(this.context.getResources().getColor(R.color.white));
			((TextView)convertView.findViewById(R.id.id_sleeptime)).setTextColor(this.context.getResources().getColor(R.color.white));
			TextView id_sleeptime = (TextView)convertView.findViewById(R.id.id_sleeptime);
			if (AppConfig.grayStyle) {
				valarm_timedown.setTextColor(ThemeColors.defaultColor);
				id_sleeptime.setTextColor(this.context.getResources().getColor(R.color.gray));
				rb.setBarColor(this.context.getResources().getColor(R.color.black));
			} else if (AppConfig.largeStyle){
				Drawable largeIcon = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(timerItem.index));
				ColorStateList csl = DrawableUtils.createTintList(ThemeColors.iconColor,ThemeColors.iconActiveColor);
				if (csl!=null)
				{
					DrawableCompat.setTintList(largeIcon, csl);	
				}
				vicon.setImageDrawable(largeIcon);
				rb.setBarColor(ThemeColors.textColor);
				id_sleeptime.setTextColor(ThemeColors.textColor);
				id_sleeptime.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
				valarm_timedown.setTextColor(ThemeColors.textColor);
			} else {
				Drawable defaultIcon = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(timerItem.index));
				ColorStateList csl = DrawableUtils.createTintList(ThemeColors.defaultColor, ThemeColors.defaultColor);
				DrawableCompat.setTintList(defaultIcon, csl);	
				vicon.setImageDrawable(defaultIcon);
				rb.setBarColor(ThemeColors.secondaryColor);
				valarm_timedown.setTextColor(ThemeColors.defaultColor);
				id_sleeptime.setTextColor(this.context.getResources().getColor(R.color.black));
			}
			final CheckBox cb = (CheckBox)convertView.findViewById(R.id.cb_sleep_time);
			cb.setVisibility(View.VISIBLE);
			cb.setTag(this.checkBoxTag);
			// The listener holds this row's own countdown TextView and range bar, plus the adapter
			// for the list and timer dialog.
			cb.setOnCheckedChangeListener(new SleepCheckListener(this, valarm_timedown, rb));
			// Set on every bind from the current field; a null listener is passed through as it
			// is.
			rb.setOnRangeBarChangeListener(this.barChangeListener);
							
			// Runs after the row's first layout; the listener unregisters itself, computes
			// slideOffset, hides the range bar and translates the list by that offset.
			shutdownLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ShutdownLayoutListener(this, shutdownLayout, convertView, rb));
		}
		else
		{
			// Reached only if getItemViewType returns something other than viewTypeSong or
			// viewTypeShutdown; the list then receives a null row.
			convertView = null;
		}
		return convertView;
	}
	
}
