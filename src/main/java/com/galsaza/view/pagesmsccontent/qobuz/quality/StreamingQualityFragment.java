/*
 * Screen for choosing the streaming quality from four fixed rows. setupViews reads the cached
 * index from UserCache and builds the rows in the order 192 kHz hi-res, 96 kHz hi-res, CD, MP3,
 * ticking the row whose index is 4, 3, 2 or 1. Only the CD and MP3 rows have selected set, so only
 * they react to taps. A tap goes to QualityItemCallback, which sends the row position to
 * QualityHandler; the handler moves the tick, stores 4 minus the position and redraws the adapter.
 */
package com.galsaza.view.pagesmsccontent.qobuz.quality;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.StreamingAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.StreamingItem;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import java.util.ArrayList;
import java.util.List;

public final class StreamingQualityFragment extends BaseChartsFragment {
	/**
	 * Created with the fragment, so it is bound to the looper of the thread that constructs it;
	 * QualityItemCallback sends row positions to it.
	 */
	Handler handler = new QualityHandler(this);

	/** 一级标题 Button和Text **/
	private TextView titleView = null;

	private Button backButton = null;

	private Button moreButton = null;

	StreamingAdapter adapter = null;
	/**
	 * Row order matters: position p maps to stored index 4 - p, so reordering rows changes what
	 * gets saved.
	 */
	List<StreamingItem> items = new ArrayList<StreamingItem>();

	/**
	 * Quality as stored in UserCache, from 4 for the top row down to 1 for the bottom row, unlike
	 * the row positions 0 to 3.
	 */
	int selectedIndex = 0;
	
	private Resources resources;

	public StreamingQualityFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Views are built once; a later onCreateView returns the kept rootView, so the four rows
		// are not added to items again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_qobuz_streaming, null);
			setupViews();
			setupListeners();

			applyTheme();
		}
		return rootView;
	}

	@Override
	public void setupViews() {
		resources = WAApplication.instance.getResources();
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		listView = (PTRListView) rootView.findViewById(R.id.vlist);

		// Pull-to-refresh is enabled only from the list end; this class sets no refresh listener.
		listView.setMode(p.PULL_FROM_END);
		listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(Color.WHITE));
		listView.getRefreshableView().setScrollingCacheEnabled(false);
		style(rootView);

        // INVISIBLE keeps the more button's layout space, so the title stays where it would be
        // with the button shown.
        moreButton.setVisibility(View.INVISIBLE);
        moreButton.setBackgroundResource(R.drawable.select_icon_more);
		titleView.setText(resources.getString(R.string.Streaming).toUpperCase());
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		
		// 设置当前选择
		UserCache session = UserCache.getInstance();

		// A cached index other than 1 to 4 leaves every row unticked.
		selectedIndex = session.getCachedIndex();

		StreamingItem hiRes192Item = new StreamingItem();
		if (selectedIndex == 4) {
			hiRes192Item.showIcon = true;
		} else {
			hiRes192Item.showIcon = false;
		}
		// selected false on both hi-res rows makes QualityItemCallback ignore taps on them.
		hiRes192Item.selected = false;
		hiRes192Item.title = resources.getString(R.string.hires_24_bits_to_192);
		hiRes192Item.iconRes = R.drawable.global_choice_an;
		items.add(hiRes192Item);

		StreamingItem hiRes96Item = new StreamingItem();
		if (selectedIndex == 3) {
			hiRes96Item.showIcon = true;
		} else {
			hiRes96Item.showIcon = false;
		}
		hiRes96Item.selected = false;
		hiRes96Item.title = resources.getString(R.string.hires_24_bits_to_96);
		hiRes96Item.iconRes = R.drawable.global_choice_an;
		items.add(hiRes96Item);

		StreamingItem cdItem = new StreamingItem();
		if (selectedIndex == 2) {
			cdItem.showIcon = true;
		} else {
			cdItem.showIcon = false;
		}
		// CD and MP3 are the rows with selected true, so only these can be chosen.
		cdItem.selected = true;
		cdItem.title = resources.getString(R.string.cd_16_bits_44kHZ);
		cdItem.iconRes = R.drawable.global_choice_an;
		items.add(cdItem);
		
		StreamingItem mp3Item = new StreamingItem();
		if (selectedIndex == 1) {
			mp3Item.showIcon = true;
		} else {
			mp3Item.showIcon = false;
		}
		mp3Item.selected = true;
		mp3Item.title = resources.getString(R.string.mp3_320kbps);
		mp3Item.iconRes = R.drawable.global_choice_an;
		items.add(mp3Item);

		// The adapter gets the same items list that QualityHandler later updates and sets again.
		adapter = new StreamingAdapter(getActivity());
		adapter.setItems(items);
		listView.setAdapter(adapter);
	}

	@Override
	public void setupListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		// setupViews must run first, because the back button and adapter are created there.
		adapter.setListener(new QualityItemCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
