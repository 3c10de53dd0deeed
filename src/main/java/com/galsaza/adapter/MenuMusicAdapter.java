/*
 * Fills the rows of a music menu list from MyMusicItem entries, each with a tinted icon, a title
 * and a count line. getView reuses recycled rows through a MenuMusicViewHolder kept in the view
 * tag. When the large-text setting is on, it applies larger text sizes. It then binds the icon,
 * the title and the count, using a singular or plural format string. Colours are read from the
 * shared ThemeColors values at each bind, so a theme change appears on rows as they are rebound.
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
import com.galsaza.model.MyMusicItem;

import java.util.List;

public final class MenuMusicAdapter extends BaseAdapter {
	Context context;
	List<MyMusicItem> items;

	public MenuMusicAdapter(Context context, List<MyMusicItem> items) {
		this.context = context;
		this.items = items;
	}

	public final List<MyMusicItem> getItems() {
		return this.items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		MenuMusicViewHolder viewHolder;

		if (view == null) {
			// The holder is kept in the row's tag so a recycled row skips the three findViewById
			// lookups.
			viewHolder = new MenuMusicViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);

			view = inflater.inflate(R.layout.item_menu_music, null);
			viewHolder.icon = (ImageView) view.findViewById(R.id.vicon);
			viewHolder.titleView = (TextView) view.findViewById(R.id.vtitle);

			viewHolder.songsView = (TextView) view.findViewById(R.id.vsongs);
			view.setTag(viewHolder);
		} else {
			viewHolder = (MenuMusicViewHolder) view.getTag();
		}
		
		// Sizes are set only while large text is on; otherwise rows keep the sizes from the
		// layout.
		if (AppConfig.largeText) {
			viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
			viewHolder.songsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_15));
		}
		
		viewHolder.titleView.setTextColor(ThemeColors.primaryText);

		MyMusicItem item = items.get(position);
		// The drawable is loaded from the item's own icon resource on every bind and tinted with
		// the shared icon tint.
		Drawable drawable = DrawableUtils.wrapDrawable(context.getResources().getDrawable(item.iconRes));
		
		ColorStateList myColorStateList = DrawableUtils.createTintList(ThemeColors.iconTint, ThemeColors.iconTint);
		DrawableCompat.setTintList(drawable, myColorStateList);
		
		if (drawable != null)
			viewHolder.icon.setImageDrawable(drawable);
		viewHolder.titleView.setText(item.title);

		// Counts of 0 and 1 use the singular string and higher counts the plural one; for example,
		// itemCount 5 picks my_music_account_shous with "5" as its argument.
		if (item.itemCount <= 1) {
			viewHolder.songsView.setText(String.format(context.getString(R.string.my_music_account_shou), new Object[] { item.itemCount + "" }));
		} else {
			viewHolder.songsView.setText(String.format(context.getString(R.string.my_music_account_shous), new Object[] { item.itemCount + "" }));
		}

		return view;
	}
}
