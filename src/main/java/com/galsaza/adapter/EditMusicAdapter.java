/*
 * Fills a ListView with one row per NamedEntry, showing its title and a caption built from
 * entry.index, and wiring the delete and edit icons to click listeners that report back through
 * the EditCallback given to setListener. Rows are recycled through an EditMusicHolder kept as the
 * view's tag. Styling reads AppConfig.largeStyle and ThemeColors on every bind, so a change to
 * them shows the next time a row is drawn.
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
import android.widget.ListView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.model.NamedEntry;

import java.util.List;

public final class EditMusicAdapter extends BaseAdapter
{
	Context context;
	/**
	 * Held by reference, not copied: getItems returns this same list, and both click listeners
	 * pass it to the callback.
	 */
	List<NamedEntry> items;
	ListView listView;

	public EditMusicAdapter(Context ctx, List<NamedEntry> newItems, ListView parentList){
		context = ctx;
		items = newItems;
		listView = parentList;
	}
	public final List<NamedEntry> getItems() {
		return this.items;
	}
	/**
	 * Read at click time by DeleteClickListener and EditClickListener; while null, clicks on
	 * either icon do nothing.
	 */
	EditCallback listener;
	
	public final void setListener(EditCallback listener) {
		this.listener = listener;
	}
	public final int getCount() {
		return this.items.size();
	}

	/**
	 * Returns the position boxed rather than the entry; callers that need the NamedEntry should go
	 * through getItems().
	 */
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {
		EditMusicHolder holder = null;
		if (convertView == null) {
			holder = new EditMusicHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_menu_edit_music, null);
			holder.deleteIcon = ((ImageView) convertView.findViewById(R.id.vdel));
			holder.title = ((TextView) convertView.findViewById(R.id.vtitle));
			holder.songCount = ((TextView) convertView.findViewById(R.id.vsongs));
			holder.editIcon = ((ImageView) convertView.findViewById(R.id.vedit));
			convertView.setTag(holder);
		} else {
			holder = (EditMusicHolder) convertView.getTag();
		}
		// The title colour is set in both branches on every bind, so a recycled row never keeps a
		// colour from an earlier bind.
		if (AppConfig.largeStyle) {
			holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
			holder.songCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_15));
			holder.title
					.setTextColor(ThemeColors.textColor);
		} else {
			holder.title
					.setTextColor(this.context.getResources().getColor(R.color.white));
		}
		NamedEntry entry = items.get(position);
		holder.title.setText(entry.title);
		// Zero, one or a negative index picks the singular string and two or more the plural; for
		// example, index 3 formats my_music_account_shous with "3".
		if (entry.index <= 1)  {
			holder.songCount.setText(String.format(context.getString(R.string.my_music_account_shou), entry.index + ""));
		} else {
			holder.songCount.setText(String.format(context.getString(R.string.my_music_account_shous), entry.index + ""));
		}
		
		holder.editIcon.setVisibility(View.VISIBLE);
		// Wrapped through DrawableUtils before DrawableCompat.setTintList, with a tint list built
		// from ThemeColors.textColor and primaryColor read at this bind.
		Drawable drawable = context.getResources().getDrawable(R.drawable.select_icon_mymusic_edit_bg);
		drawable = DrawableUtils.wrap(drawable);
		ColorStateList csl = DrawableUtils.createTintList(ThemeColors.textColor,ThemeColors.primaryColor);
		DrawableCompat.setTintList(drawable, csl);	
		holder.editIcon.setBackground(drawable);
		
		holder.deleteIcon.setImageResource(R.drawable.select_icon_mymusic_del);
		// New listeners are attached on every bind, so a recycled row reports its current position
		// rather than the one it was created for.
		holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, position));
		holder.editIcon.setOnClickListener(new EditClickListener(this, position));
		return convertView;
	}

}
