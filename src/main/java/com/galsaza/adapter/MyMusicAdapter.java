/*
 * Shows the loaded entries of a MusicList collection either as separator rows or as item rows with
 * an icon, a title, a count label and a more button, colored from ThemeColors and AppConfig.
 * refresh rebuilds the filtered visibleItems list and swaps it under a lock that getView also
 * holds, so a swap cannot happen midway through building a row. Item rows choose which of three
 * divider lines to show by looking at their neighbor entries, and each gets a
 * MyMusicRowClickListener that turns taps into MyMusicListener calls.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.model.ItemType;
import com.galsaza.model.MusicList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class MyMusicAdapter extends BaseAdapter {
	/**
	 * 构造方法
	 */
	public MyMusicAdapter(Context context, List<MusicList> items) {
		// The caller's list is kept by reference; entries added to it later only appear after
		// refresh.
		this.context = context;
		this.allItems = items;
	}
	
	/**
	 * 返回全部的数据项
	 */
	public List<MusicList> getAllItems(){
		return allItems;
	}
	
	public void setListener(MyMusicListener listener) {
		this.listener = listener;
	}

	/**
	 * 刷新ListView
	 */
	public void refresh() {
		// Builds the new list aside and swaps the reference while holding the lock, then notifies
		// outside it. Example: entries A (loaded), B (not loaded), C (loaded) give visibleItems
		// [A, C] and a count of 2.
		lock.lock();
		List<MusicList> list = new ArrayList<MusicList>();
		for (MusicList m : allItems) {
			if (m.loaded)
				list.add(m);
		}
		visibleItems = list;
		lock.unlock();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero until the first refresh, because visibleItems starts null.
		return visibleItems == null ? 0 : visibleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		lock.lock();
		// convertView is not used in either branch; every call inflates a new row and attaches a
		// new holder.
		View tmpView = null;
		try {
			MusicList item = visibleItems.get(position);
			if (item.id == ItemType.EMPTY) {
				tmpView = LayoutInflater.from(context).inflate(R.layout.item_mymusic_bar_empty, null);
				MyMusicEmptyHolder holder = new MyMusicEmptyHolder(this, tmpView);
				tmpView.setTag(holder);
				View vcontent = holder.itemView.findViewById(R.id.vcontent);
				// Night mode or large text use the theme background; otherwise a translucent white
				// from resources.
				if(AppConfig.nightMode || AppConfig.largeText)
					vcontent.setBackgroundColor(ThemeColors.backgroundColor);
				else {
					vcontent.setBackgroundColor(context.getResources().getColor(R.color.color_transwhite));
				}
				
				// The last row always takes the theme background, overriding the color set just
				// above.
				if(position == getCount() - 1)
					vcontent.setBackgroundColor(ThemeColors.backgroundColor);
				tmpView.setOnClickListener(new EmptyRowClickListener(this));
				return tmpView;
			} else {
				tmpView = LayoutInflater.from(context).inflate(R.layout.item_mymusic_bar, null);
				MyMusicViewHolder holder = new MyMusicViewHolder(this, tmpView);
				tmpView.setTag(holder);
				holder.title.setText(item.name);
				// Large text also enlarges both labels; the colors are the same in either branch.
				if(AppConfig.largeText) {
					holder.title.setTextColor(ThemeColors.textPrimary);
					holder.size.setTextColor(ThemeColors.textSecondary);
					holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
					holder.size.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_15));
				} else {
					holder.title.setTextColor(ThemeColors.textPrimary);
					holder.size.setTextColor(ThemeColors.textSecondary);
				}
				
				// item.type holds a drawable resource id for the row icon, tinted with iconTint
				// for both colors of its tint list.
				Drawable drawable = context.getResources().getDrawable(item.type);
				drawable = DrawableUtils.wrap(drawable);
				DrawableCompat.setTintList(drawable, DrawableUtils.createTintList(ThemeColors.iconTint, ThemeColors.iconTint));
				holder.icon.setImageDrawable(drawable);
				
				Drawable more = context.getResources().getDrawable(R.drawable.select_icon_menu_local_more);
				more = DrawableUtils.wrap(more);
				// The more button is tinted from a two-color list that DrawableUtils builds from
				// the primary and secondary text colors.
				DrawableCompat.setTintList(more, DrawableUtils.createTintList(ThemeColors.textPrimary, ThemeColors.textSecondary));
				holder.moreButton.setBackground(more);
				
				// Runs after the large-text branch so night mode's selected-text color wins for
				// the title.
				if(AppConfig.nightMode) {
					holder.title.setTextColor(ThemeColors.textSelected);
					holder.size.setTextColor(ThemeColors.textSecondary);
				}

				holder.rootView.setBackgroundResource(R.drawable.select_playing_item_bg);
				// The listener captures this item, so a tap reports the entry shown at bind time.
				holder.rootView.setOnClickListener(new MyMusicRowClickListener(this, item));
				// Worked case: count 3 formats the plural string with "3", while count 1 or 0 uses
				// the singular string. Accounts and folders both use the account strings, and only
				// other rows show the loading text for count -1.
				if (item.id == ItemType.ACCOUNTS) {
					if (item.count > 1)
						holder.size.setText(String.format(context.getString(R.string.my_music_account_ge_accounts), "" + item.count));
					else
						holder.size.setText(String.format(context.getString(R.string.my_music_account_ge_account), "" + item.count));
				} else if (item.id == ItemType.FOLDERS) {
					if (item.count > 1)
						holder.size.setText(String.format(context.getString(R.string.my_music_account_ge_accounts), "" + item.count));
					else
						holder.size.setText(String.format(context.getString(R.string.my_music_account_ge_account), "" + item.count));
				} else {
					if (item.count > 1)
						holder.size.setText(String.format(context.getString(R.string.my_music_account_shous), "" + item.count));
					else if (item.count == -1)
						holder.size.setText(context.getString(R.string.loading));
					else
						holder.size.setText(String.format(context.getString(R.string.my_music_account_shou), "" + item.count));
				}

				// For rows after the first, vline3 shows when the next entry is a separator or the
				// row is second to last, and vline2 otherwise; vline1 shows when the previous
				// entry is a separator or the row is second to last. The first row reads the next
				// entry, so at least two visible entries are needed.
				if (position == 0) {
					MusicList itemNext = visibleItems.get(position + 1);
					if (itemNext.id == ItemType.EMPTY) {
						holder.rootView.setBackgroundColor(ThemeColors.backgroundColor);
						holder.rootView.findViewById(R.id.vline1).setVisibility(View.GONE);
						holder.rootView.findViewById(R.id.vline2).setVisibility(View.GONE);
						holder.rootView.findViewById(R.id.vline3).setVisibility(View.VISIBLE);
					} else {
						holder.rootView.findViewById(R.id.vline1).setVisibility(View.GONE);
						holder.rootView.findViewById(R.id.vline2).setVisibility(View.VISIBLE);
						holder.rootView.findViewById(R.id.vline3).setVisibility(View.GONE);
						holder.rootView.setBackgroundColor(ThemeColors.backgroundColor);
					}
				} else if(position == getCount() - 2) {
					holder.rootView.findViewById(R.id.vline1).setVisibility(View.VISIBLE);
					holder.rootView.findViewById(R.id.vline2).setVisibility(View.GONE);
					holder.rootView.findViewById(R.id.vline3).setVisibility(View.VISIBLE);
					holder.rootView.setBackgroundColor(ThemeColors.backgroundColor);
				} else {
					// Reading position + 1 here means the last visible entry is expected to be a
					// separator, which is built by the branch above.
					int id_p = visibleItems.get(position - 1).id;
					int id_n = visibleItems.get(position + 1).id;
					if (id_p == ItemType.EMPTY) {
						holder.rootView.findViewById(R.id.vline1).setVisibility(View.VISIBLE);
						holder.rootView.findViewById(R.id.vline2).setVisibility(View.VISIBLE);
						holder.rootView.findViewById(R.id.vline3).setVisibility(View.GONE);
						holder.rootView.setBackgroundColor(ThemeColors.backgroundColor);
						if (id_n == ItemType.EMPTY) {
							holder.rootView.findViewById(R.id.vline1).setVisibility(View.VISIBLE);
							holder.rootView.findViewById(R.id.vline2).setVisibility(View.GONE);
							holder.rootView.findViewById(R.id.vline3).setVisibility(View.VISIBLE);
							holder.rootView.setBackgroundColor(ThemeColors.backgroundColor);
						}
					} else {
						if (id_n == ItemType.EMPTY) {
							holder.rootView.findViewById(R.id.vline1).setVisibility(View.GONE);
							holder.rootView.findViewById(R.id.vline2).setVisibility(View.GONE);
							holder.rootView.findViewById(R.id.vline3).setVisibility(View.VISIBLE);
							holder.rootView.setBackgroundColor(ThemeColors.backgroundColor);
						} else {
							holder.rootView.findViewById(R.id.vline1).setVisibility(View.GONE);
							holder.rootView.findViewById(R.id.vline2).setVisibility(View.VISIBLE);
							holder.rootView.findViewById(R.id.vline3).setVisibility(View.GONE);
							holder.rootView.setBackgroundColor(ThemeColors.backgroundColor);
						}
					}
				}
				if (item.id == ItemType.SONGS) {
					holder.size.setVisibility(View.VISIBLE);
				} else {
					holder.size.setVisibility(View.VISIBLE);
				}
			}
		} finally {
			// The finally releases the lock on every path, including the early return of a
			// separator row.
			lock.unlock();
		}
		return tmpView;
	}

	/**
	 * Guards the swap of visibleItems in refresh against row building in getView.
	 */
	ReentrantLock lock = new ReentrantLock();
	Context context;
	List<MusicList> allItems;
	/**
	 * Loaded subset of allItems, rebuilt by refresh; null before the first refresh.
	 */
	List<MusicList> visibleItems;
	/**
	 * Read by MyMusicRowClickListener at tap time; while null, taps are dropped.
	 */
	MyMusicListener listener;
}
