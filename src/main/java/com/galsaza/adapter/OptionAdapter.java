/*
 * Shows each DeviceStatus as a row with an icon and a name, dims options marked not visible, and
 * restyles rows according to AppConfig flags. Rows are recycled through an OptionViewHolder kept
 * as the view tag, and the list is held by reference from setItems.
 */
package com.galsaza.adapter;

import config.AppConfig;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceStatus;

import java.util.ArrayList;
import java.util.List;

public final class OptionAdapter extends BaseAdapter {
	private Context context = null;
	private List<DeviceStatus> items = new ArrayList<>();

	public OptionAdapter(Context context) {
		this.context = context;
	}

	public final List<DeviceStatus> getItems() {
		return items;
	}

	/**
	 * null is accepted; getCount then reports 0.
	 */
	public final void setItems(List<DeviceStatus> items) {
		this.items = items;
	}

	public final int getCount() {
		if (items == null)
			return 0;
		return items.size();
	}

	/**
	 * Returns the autoboxed position, not the DeviceStatus at it.
	 */
	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder = null;
		if (convertView == null) {
			holder =  new OptionViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_song_option, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.vicon));
			holder.title = ((TextView) convertView.findViewById(R.id.vtitle));
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}
		DeviceStatus option = this.items.get(position);
		// option.index serves as a drawable resource id, both here and in the gray-style copy
		// below.
		Drawable drawable = WAApplication.instance.getResources().getDrawable(option.index);
		if (drawable != null) {
			holder.icon.setImageDrawable(drawable);
		}
		holder.title.setText(option.name);
		// Options marked not visible get icon alpha 125 of 255 and the fixed ARGB title colour
		// -7829368.
		if (!option.visible){
			holder.icon.getDrawable().setAlpha(125);
			holder.title.setTextColor(-7829368);
		}
		else{
			holder.icon.getDrawable().setAlpha(255);
			// ThemeColors.textColor is read at bind time, so a theme change shows on the next
			// bind.
			holder.title.setTextColor(ThemeColors.textColor);
		}
		// Gray style swaps in a wrapped copy tinted from textColor and primaryColor; large style
		// only enlarges the title text.
		if (AppConfig.grayStyle){
			Drawable tintedIcon = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(option.index));
			ColorStateList csl = DrawableUtils.createTintList(ThemeColors.textColor,ThemeColors.primaryColor);
			DrawableCompat.setTintList(tintedIcon, csl);	
			holder.icon.setImageDrawable(tintedIcon);
		}else if (AppConfig.largeStyle){
			holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
		}
		return convertView;
	}
}
