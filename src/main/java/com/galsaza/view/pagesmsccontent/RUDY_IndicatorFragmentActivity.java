/*
 * Abstract base for a swipeable tab screen. In onCreate the subclass's createTabs fills the tab
 * list and returns the starting position, which an intent "tab" extra may replace. The list then
 * feeds a TabPagerAdapter on a ViewPager that keeps every page alive. Page changes update
 * currentTab at once, while lastTab catches up only when scrolling settles. Each selection updates
 * the floating window, the menu model, the bottom play panel and the source mode. onDestroy clears
 * the list and detaches the adapter and pager.
 */
package com.galsaza.view.pagesmsccontent;

import config.RuntimeConfig;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.MenuModel;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;

import java.util.ArrayList;
import java.util.List;

public abstract class RUDY_IndicatorFragmentActivity extends
		FragmentActivity implements ViewPager.OnPageChangeListener {

	protected RUDY_TitleIndicator indicator = null;
	/**
	 * Holds the previously settled tab; it equals currentTab whenever the pager is idle.
	 */
	protected int lastTab = -1;
	protected TabPagerAdapter adapter = null;
	protected int currentTab = 0;
	protected ArrayList<RUDY_IndicatorFragmentActivity$TabInfo> tabs = new ArrayList<>();
	protected ViewPager viewPager = null;

	protected abstract int createTabs(List<RUDY_IndicatorFragmentActivity$TabInfo> var1);

	public final void selectTab(int tabId) {
		// Maps a tab id to its list position. An unknown id leaves the page unchanged, and with
		// duplicate ids the last match is the page left selected.
		for (int i = 0, n = tabs.size(); i < n; ++i) {
			RUDY_IndicatorFragmentActivity$TabInfo tab = tabs.get(i);
			if (tab.getId() == tabId) {
				viewPager.setCurrentItem(i);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of the default back handling.
		this.finish();
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet atts) {
		return super.onCreateView(name, context, atts);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.titled_fragment_tab_activity);
		
		// createTabs must run before the adapter is built, since the adapter receives this list.
		currentTab = createTabs(tabs);
		
		Intent intent = getIntent();
		if (intent != null) {
			currentTab = intent.getIntExtra("tab", currentTab);
		}		
		
		Log.d("DxFragmentActivity", "mTabs.size() == " + tabs.size() + ", cur: " + currentTab);

		adapter = new TabPagerAdapter(this, this, getSupportFragmentManager(), tabs);
		viewPager = (ViewPager) this.findViewById(R.id.pager);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// The limit equals the tab count, so no page is destroyed when swiping away.
		viewPager.setOffscreenPageLimit(tabs.size());
		viewPager.setCurrentItem(currentTab);
		lastTab = currentTab;
		viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.page_margin_width));
		viewPager.setPageMarginDrawable(R.color.black);
	}

	@Override
	protected void onDestroy() {
		// The list is emptied before the adapter is notified, so the adapter reports no pages
		// before it is detached.
		tabs.clear();
		tabs = null;

		adapter.notifyDataSetChanged();
		adapter = null;

		viewPager.setAdapter(null);
		viewPager = null;

		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// lastTab only catches up once scrolling settles.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			lastTab = currentTab;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		currentTab = index;
		
		if(RuntimeConfig.floatingWindowEnabled) {
			// Off tab 2, the window is shown only when the top activity of the top running task
			// has MusicContentPagersActivity in its class name.
			if(currentTab != 2) {
				
				 ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		         if(manager != null) {
			         ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
			         if(cn != null) {
			             if(cn.getClassName().indexOf("MusicContentPagersActivity") != -1) {
			            	 FloatingWindowService.setVisible(true);
			             }
			             else {
			            	 FloatingWindowService.setVisible(false);
			             }
			         }
		         }
			}
			else {
				FloatingWindowService.setVisible(false);
			}
		}
		
		// The menu model is told true only for tab 0.
		if (currentTab == 0) {
			MenuModel.getInstance().notifyCtEmptyChanged(true);
		} else {
			MenuModel.getInstance().notifyCtEmptyChanged(false);
		}

		if (currentTab != 1) {
			// The cast requires the subclass to be MusicContentPagersActivity whenever a page
			// other than 1 is selected.
			BottomPlayFragment.refreshSlidingPanel((MusicContentPagersActivity) this);
		}

		// Both retryCount and the source mode receive the raw page index.
		WAApplication.retryCount = currentTab;
		MenuModel.getInstance().getSourceState().setMode(index);
	}

	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

}
