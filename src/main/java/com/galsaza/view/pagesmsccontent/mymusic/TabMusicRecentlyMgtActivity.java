/*
 * Batch-edit screen for a recently played track list passed in through the intent. Each AlbumInfo
 * is wrapped in a SongViewState, and that wrapper's visible flag means "selected".
 * updateSelectionTitle turns the flags into the select-all label, the title count and whether
 * remove and add are enabled. Removing rebuilds the wrappers from recentlyList, so every selection
 * is cleared afterwards. onScroll records which wrappers currently own an on-screen row, so
 * refreshCheckedState can change their check icons directly.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import config.AppConfig;
import config.ThemeColors;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.adapter.RecentlyPlayedAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.SongViewState;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class TabMusicRecentlyMgtActivity extends Activity implements AbsListView.OnScrollListener, ViewStyler {

	private TextView backView = null;
	private TextView titleView = null;
	private TextView moreView = null;
	/**
	 * Package-private so the static helpers and the listener classes in this package can reach it.
	 */
	TextView emptyView = null;
	private ListView listView = null;
	private Button removeButton = null;
	private Button downloadButton = null;
	private Button addedButton = null;
	
	RelativeLayout contentLayout;
	View header;
	
	RecentlyPlayedAdapter adapter = null;
	/**
	 * One wrapper per recentlyList entry, in the same order, rebuilt by loadItems; positions here
	 * match adapter rows.
	 */
	List<SongViewState> items = null;
	
	/**
	 * Store the tracklist we had.
	 */
	List<AlbumInfo> recentlyList = null;
	
	/**
	 * True only when at least one item exists and all items are selected; it is set by
	 * updateSelectionTitle.
	 */
	boolean allSelected = false;
	
	/**
	 * Read from the "recently_key" extra. At 0, removed entries are also removed through
	 * LastPlayedDao; any other value only drops them from this screen's list.
	 */
	int sourceKey = 0;
	
	private Resources resources = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_tabmusic_recentlymgt);
		resources = WAApplication.instance.getResources();
		this.contentLayout = (RelativeLayout) this
				.findViewById(R.id.vcontent);
		this.header = findViewById(R.id.vheader);
		this.backView = (TextView) this.findViewById(R.id.vback);
		this.titleView = (TextView) this.findViewById(R.id.vtitle);
		this.moreView = (TextView) this.findViewById(R.id.vmore);
		this.emptyView = (TextView) this.findViewById(R.id.vempty_lable);
		this.listView = (ListView) this.findViewById(R.id.vlist);
		this.removeButton = (Button) this.findViewById(R.id.vbtnremove);
		this.downloadButton = (Button) this.findViewById(R.id.vbtndownload);
		this.addedButton = (Button) this.findViewById(R.id.vbtnadded);
		
		this.moreView.setText(resources.getString(R.string.global_finish));
		this.moreView.setVisibility(View.VISIBLE);
		this.backView.setVisibility(View.VISIBLE);
		titleView.setText(resources.getString(R.string.txt_batch_title).toUpperCase());
		
		items = new ArrayList<SongViewState>();
		// If this extra is absent, recentlyList stays null.
		recentlyList = (List<AlbumInfo>) getIntent()
				.getSerializableExtra("recently_list");
		// The default of 0 when the extra is missing means removals are also written through
		// LastPlayedDao.
		sourceKey = getIntent().getIntExtra("recently_key", 0);
		
		// Runs before the theme branches below, which may then override its text colors.
		style(this.contentLayout);
		
		// In icon style, the remove and add backgrounds are tinted with iconTintColor. In plain
		// style, the header and text get the primary theme colors.
		if(AppConfig.hasIconStyle) {
			findViewById(R.id.content).setBackgroundColor(ThemeColors.contentBackgroundColor);
			
			Drawable dRemove = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_remove));
			ColorStateList colorsTabNoChecked = DrawableUtils.colorStateList(ThemeColors.iconTintColor, ThemeColors.iconTintColor);
			if (colorsTabNoChecked != null) {
				DrawableCompat.setTintList(dRemove, colorsTabNoChecked);
			}
			if (dRemove != null && this.removeButton != null) {
				this.removeButton.setBackground(dRemove);
			}
			
			Drawable dPlaylist = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_music_mgt));
			ColorStateList colorsTabNoChecked2 = DrawableUtils.colorStateList(ThemeColors.iconTintColor, ThemeColors.iconTintColor);
			if (colorsTabNoChecked2 != null) {
				DrawableCompat.setTintList(dPlaylist, colorsTabNoChecked2);
			}
			if (dPlaylist != null && this.addedButton != null) {
				this.addedButton.setBackground(dPlaylist);
			}
			
		} else if(AppConfig.hasPlainStyle) {
			header.setBackgroundColor(ThemeColors.headerBackgroundColor);
			
			titleView.setTextColor(ThemeColors.primaryTextColor);
			backView.setTextColor(ThemeColors.primaryTextColor);
			moreView.setTextColor(ThemeColors.primaryTextColor);
		}
		
		// Nothing is selected yet, so both actions start disabled and faded. In icon style this
		// replaces the tinted backgrounds set just above with the plain disabled icons.
		this.setActionsEnabled(false);
		
		loadItems();
		if(items.size()==0){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
		}
		
		adapter = new RecentlyPlayedAdapter(this);
		adapter.setSongs(items);
		listView.setAdapter(adapter);
		
		this.backView.setOnClickListener(new EditToggleClickListener(this));
		this.moreView.setOnClickListener(new RecentlyBackClickListener(this));
		this.removeButton.setOnClickListener(new DeleteClickListener(this));
		this.downloadButton.setOnClickListener(new NoOpClickListener(this));
		this.addedButton.setOnClickListener(new AddToPlaylistClickListener(this));
		listView.setOnItemClickListener(new ItemCheckClickListener(this));
		adapter.setListener(new CheckBoxListener(this));
		
		// A second theming pass. Outside icon style it sets the text to secondaryTextColor,
		// replacing the primaryTextColor applied in the plain-style branch above.
		if(AppConfig.hasIconStyle) {
			if(header!=null){
				header.setBackgroundColor(ThemeColors.headerBackgroundColor);
			}
			((RelativeLayout)findViewById(R.id.vbottomlayout)).setBackgroundColor(ThemeColors.headerBackgroundColor);
		} else {
			this.header.setBackgroundColor(ThemeColors.headerBackgroundColor);
			
			this.titleView.setTextColor(ThemeColors.secondaryTextColor);
			this.backView.setTextColor(ThemeColors.secondaryTextColor);
			this.moreView.setTextColor(ThemeColors.secondaryTextColor);
		}
	}
	
	/**
	 * When enabled, the buttons get full alpha (255) and their selector text colors. When
	 * disabled, they get alpha 120 of 255 (about 47%) with faded red and black text. In icon
	 * style, enabling restores the tinted selector drawables, while disabling swaps in plain icons
	 * tinted primaryTextColor and uses that color for the text too.
	 */
	private void setActionsEnabled(boolean enabled) {
		
		if(enabled) {
			removeButton.setEnabled(true);
			addedButton.setEnabled(true);
			// Calls getBackground() without a null check, so both buttons must have a background
			// at this point.
			this.removeButton.getBackground().setAlpha(255);
			removeButton.setTextColor(getResources().getColorStateList(
					R.color.color_icon_music_remove));
			this.addedButton.getBackground().setAlpha(255);
			addedButton.setTextColor(getResources().getColorStateList(
					R.color.color_icon_music_mgt));

			if (AppConfig.hasIconStyle) {
				Drawable dRemove = DrawableUtils.mutate(WAApplication.instance
						.getResources().getDrawable(
								R.drawable.select_icon_remove));
				ColorStateList colorsTabNoChecked = DrawableUtils
						.colorStateList(ThemeColors.iconTintColor,
								ThemeColors.iconTintColor);
				if (colorsTabNoChecked != null) {
					DrawableCompat.setTintList(dRemove, colorsTabNoChecked);
				}
				if (dRemove != null && this.removeButton != null) {
					this.removeButton.setBackground(dRemove);
				}

				Drawable dPlaylist = DrawableUtils
						.mutate(WAApplication.instance.getResources()
								.getDrawable(
										R.drawable.select_icon_music_mgt));
				ColorStateList colorsTabNoChecked2 = DrawableUtils
						.colorStateList(ThemeColors.iconTintColor,
								ThemeColors.iconTintColor);
				if (colorsTabNoChecked2 != null) {
					DrawableCompat.setTintList(dPlaylist, colorsTabNoChecked2);
				}
				if (dPlaylist != null && this.addedButton != null) {
					this.addedButton.setBackground(dPlaylist);
				}
			}
		} else {
			removeButton.setEnabled(false);
			addedButton.setEnabled(false);
			this.removeButton.getBackground().setAlpha(120);
			removeButton.setTextColor(Color.argb(120, 255, 0, 0));
			this.addedButton.getBackground().setAlpha(120);
			addedButton.setTextColor(Color.argb(120, 0, 0, 0));
			
			if(AppConfig.hasIconStyle) {
				this.removeButton.setTextColor(ThemeColors.primaryTextColor);
				this.addedButton.setTextColor(ThemeColors.primaryTextColor);
				
				Drawable dRemove = WAApplication.instance.getResources().getDrawable(R.drawable.icon_recently_remove);
				int colorRemove = ThemeColors.primaryTextColor;
				if(dRemove != null) {
					dRemove = DrawableUtils.mutate(dRemove);
					if(dRemove != null){
						DrawableCompat.setTint(dRemove, colorRemove);
					}
				}
				if(dRemove != null && removeButton != null) {
					this.removeButton.setBackground(dRemove);
				}

				Drawable dPlaylist = WAApplication.instance.getResources().getDrawable(R.drawable.icon_music_mgt);
				int colorPlaylist = ThemeColors.primaryTextColor;
				if(dPlaylist != null) {
					dPlaylist = DrawableUtils.mutate(dPlaylist);
					if(dPlaylist != null){
						DrawableCompat.setTint(dPlaylist, colorPlaylist);
					}
				}
				if(dPlaylist != null && addedButton != null) {
					this.addedButton.setBackground(dPlaylist);
				}
			}
		}
	}
	
	/**
	 * Only sets every wrapper's visible flag. The check icons and title change only once
	 * refreshCheckedState and updateSelectionTitle run.
	 */
	static void setAllSelected(TabMusicRecentlyMgtActivity activity, boolean selected) {
		for (final SongViewState vs : activity.items) {
			if (true == selected) {
				vs.setVisible(true);
				continue;
			}
			vs.setVisible(false);
		}
	}
	
	/**
	 * For each selected wrapper, this removes its track from recentlyList and, when sourceKey is
	 * 0, also from the last-played store. It then rebuilds items, which clears all selections, and
	 * refreshes the empty label and the adapter.
	 */
	static void removeSelected(TabMusicRecentlyMgtActivity activity) {
		for (int i = 0; i < activity.items.size() && activity.items.get(i) != null; i++) {
			SongViewState vs = activity.items.get(i);
			if (vs.isVisible()) {
				for (int j = 0; j < activity.recentlyList.size(); j++) {
					AlbumInfo info = activity.recentlyList.get(j);
					// Matches by identity, not equals. This finds the exact object that loadItems
					// wrapped, even if two entries are equal.
					if (vs.getSong() == info) {
						activity.recentlyList.remove(info);
						// Breaking right after the removal means the shifted indices of
						// recentlyList are never read again.
						break;
					}
				}
				if (activity.sourceKey == 0) {
					AlbumInfo song = vs.getSong();
					new LastPlayedDao().removeLastPlayed(song);
				}
			}
		}
		activity.loadItems();
		if (activity.items.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
		activity.adapter.setSongs(activity.items);
		activity.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Only wrappers flagged by onScroll have a live row view, so only their check images are set.
	 * The pressed icon means selected. An empty or null list skips the adapter refresh.
	 */
	final void refreshCheckedState() {
		if(items != null && items.size() > 0) {
			for (final SongViewState vs : items) {
				if (vs.isFlagged()) {
					ImageView imgV = (ImageView)(vs.getView().findViewById(R.id.item_checkedImg));
					if(true == vs.isVisible()) {
						imgV.setImageResource(R.drawable.icon_music_checked_pressed);
					} else {
						imgV.setImageResource(R.drawable.icon_music_checked);
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Example: with 3 items and 3 selected, allSelected becomes true, the back view shows the "not
	 * all" label, and the title uses txt_select_mult with "3". With no items, visibleCount is 0,
	 * so allSelected stays false.
	 */
	final void updateSelectionTitle() {
		int visibleCount = 0;
		for (final SongViewState vs : items) {
			if (vs.isVisible()) {
				visibleCount++;
			}
		}
		
		if(visibleCount >= items.size() && visibleCount != 0) {
			allSelected = true;
			backView.setText(WAApplication.instance.getResources().getString(R.string.txt_notall_select));
		} else {
			allSelected = false;
			backView.setText(WAApplication.instance.getResources().getString(R.string.txt_all_select));
		}
		
		// Enables first, then disables again when the count is 0, so the button state always
		// follows the count.
		this.setActionsEnabled(true);

		if(visibleCount == 0){
			titleView.setText(resources.getString(R.string.txt_batch_title).toUpperCase());
			setActionsEnabled(false);
		}else if(visibleCount == 1){
			titleView.setText(String.format(resources.getString(R.string.txt_select_one), String.valueOf(visibleCount)));
		}else if(visibleCount > 1){
			titleView.setText(String.format(resources.getString(R.string.txt_select_mult), String.valueOf(visibleCount)));
		}
	}

    /**
     * Every wrapper starts unselected. Nothing happens while items is still null.
     */
    final void loadItems() {
        if(items != null) {
        	items.clear();
        	
        	for(final AlbumInfo ai : recentlyList) {
        		SongViewState vs = new SongViewState();
        		vs.setSong(ai);
        		vs.setVisible(false);
        		items.add(vs);
        	}
        }
    }
    
    /**
     * Called from onCreate after backView and moreView are found. Their text uses
     * primaryTextColor, or disabledTintColor when disabled.
     */
    @Override
	public final void style(final View v) {
		new DefaultViewStyler().style(v);
		
		ColorStateList primaryColors = DrawableUtils
				.colorStateList(ThemeColors.primaryTextColor,
						ThemeColors.disabledTintColor);

		if (primaryColors != null) {
			backView.setTextColor(primaryColors);
			moreView.setTextColor(primaryColors);
		}
		
		backView.setMinWidth(resources.getDimensionPixelOffset(R.dimen.px60));
		backView.setGravity(Gravity.CENTER);
		backView.setBackground(null);
		moreView.setBackground(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-syncs the check icons and the title with the selection flags each time the screen
		// returns.
		refreshCheckedState();
		updateSelectionTitle();
	}

	/**
	 * Clears the row binding on every wrapper, then binds positions first to first+count-1 to
	 * child views 0 to count-1. For example, first=5 and count=4 binds items 5 to 8 to children 0
	 * to 3. The item positions must exist in items.
	 */
	@Override
	public void onScroll(final AbsListView absListView, final int first,
			final int count, final int total) {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setFlagged(false);
		}

		for (int i = 0; i < count; i++) {
			final View v = absListView.getChildAt(i);
			items.get(first + i).setView(v);
			items.get(first + i).setFlagged(true);
		}
		refreshCheckedState();
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}
}
