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

/**
 * Rows of NamedEntry, each with a title, a count, and delete and edit buttons that report through
 * EditCallback.
 */
public final class EditMusicAdapter extends BaseAdapter
{
	Context context;
	List<NamedEntry> items;
	ListView listView;

	public EditMusicAdapter(Context paramContext, List<NamedEntry> paramList, ListView paramListView){
		context = paramContext;
		items = paramList;
		listView = paramListView;
	}
	public final List<NamedEntry> getItems() {
		return this.items;
	}
	EditCallback listener;
	
	public final void setListener(EditCallback paramEditCallback) {
		this.listener = paramEditCallback;
	}
	public final int getCount() {
		// No null check here, unlike the other adapters; the list from the constructor must be
		// non-null.
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return Integer.valueOf(paramInt);
	}
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
		EditMusicHolder holder = null;
		if (paramView == null) {
			holder = new EditMusicHolder(this);
			paramView = LayoutInflater.from(this.context).inflate(R.layout.item_menu_edit_music, null);
			holder.deleteIcon = ((ImageView) paramView.findViewById(R.id.vdel));
			holder.title = ((TextView) paramView.findViewById(R.id.vtitle));
			holder.songCount = ((TextView) paramView.findViewById(R.id.vsongs));
			holder.editIcon = ((ImageView) paramView.findViewById(R.id.vedit));
			paramView.setTag(holder);
		} else {
			holder = (EditMusicHolder) paramView.getTag();
		}
		if (AppConfig.largeStyle) {
			holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
			holder.songCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_15));
			holder.title
					.setTextColor(ThemeColors.textColor);
		} else {
			holder.title
					.setTextColor(this.context.getResources().getColor(R.color.white));
		}
		NamedEntry localNamedEntry = items.get(paramInt);
		holder.title.setText(localNamedEntry.title);
		// The singular string is used for 0 or 1, the plural above that. For example, index 1 uses
		// my_music_account_shou and 5 uses my_music_account_shous.
		if (localNamedEntry.index <= 1)  {
			holder.songCount.setText(String.format(context.getString(R.string.my_music_account_shou), localNamedEntry.index + ""));
		} else {
			holder.songCount.setText(String.format(context.getString(R.string.my_music_account_shous), localNamedEntry.index + ""));
		}
		
		holder.editIcon.setVisibility(View.VISIBLE);
		// A fresh drawable is built on each bind, so each row's edit background gets its own tint.
		Drawable drawable = context.getResources().getDrawable(R.drawable.select_icon_mymusic_edit_bg);
		drawable = DrawableUtils.wrap(drawable);
		ColorStateList csl = DrawableUtils.createTintList(ThemeColors.textColor,ThemeColors.primaryColor);
		DrawableCompat.setTintList(drawable, csl);	
		holder.editIcon.setBackground(drawable);
		
		holder.deleteIcon.setImageResource(R.drawable.select_icon_mymusic_del);
		// New listeners on each bind capture the current position, so a recycled row reports the
		// item it now shows.
		holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, paramInt));
		holder.editIcon.setOnClickListener(new EditClickListener(this, paramInt));
		return paramView;
	}

}
