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

/**
 * Shows one icon-and-label row per DeviceStatus, using the same item_song_option layout as
 * MenuListAdapter.
 */
public final class OptionAdapter extends BaseAdapter {
	private Context context = null;
	private List<DeviceStatus> items = new ArrayList<>();

	public OptionAdapter(Context context) {
		this.context = context;
	}

	public final List<DeviceStatus> getItems() {
		return items;
	}

	public final void setItems(List<DeviceStatus> paramList) {
		this.items = paramList;
	}

	public final int getCount() {
		// A null list counts as empty.
		if (items == null)
			return 0;
		return items.size();
	}

	public final Object getItem(int paramInt) {
		// Returns the boxed position, not the DeviceStatus.
		return paramInt;
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		OptionViewHolder holder = null;
		if (paramView == null) {
			holder =  new OptionViewHolder();
			paramView = LayoutInflater.from(this.context).inflate(R.layout.item_song_option, null);
			holder.icon = ((ImageView) paramView.findViewById(R.id.vicon));
			holder.title = ((TextView) paramView.findViewById(R.id.vtitle));
			paramView.setTag(holder);
		} else {
			holder = (OptionViewHolder) paramView.getTag();
		}
		DeviceStatus localDeviceStatus = this.items.get(paramInt);
		Drawable drawable = WAApplication.instance.getResources().getDrawable(localDeviceStatus.index);
		// When this is null, a recycled row keeps its previous icon.
		if (drawable != null) {
			holder.icon.setImageDrawable(drawable);
		}
		holder.title.setText(localDeviceStatus.name);
		// Hidden entries draw the icon at 125 of 255 alpha, about half.
		if (!localDeviceStatus.visible){
			holder.icon.getDrawable().setAlpha(125);
			holder.title.setTextColor(-7829368);
		}
		else{
			holder.icon.getDrawable().setAlpha(255);
			holder.title.setTextColor(ThemeColors.textColor);
		}
		// In grayStyle the icon is replaced by a tinted drawable built from the same resource id.
		if (AppConfig.grayStyle){
			Drawable localDrawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(localDeviceStatus.index));
			ColorStateList csl = DrawableUtils.createTintList(ThemeColors.textColor,ThemeColors.primaryColor);
			DrawableCompat.setTintList(localDrawable, csl);	
			holder.icon.setImageDrawable(localDrawable);
		}else if (AppConfig.largeStyle){
			// Unit 0 means pixels, so the dimension is used unscaled.
			holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
		}
		return paramView;
	}
}
