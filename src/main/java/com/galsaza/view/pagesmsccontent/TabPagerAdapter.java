package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter of RUDY_IndicatorFragmentActivity: one page per tab, the page fragment is the
 * tab's own (built on first use, or the one the fragment manager restored).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	private RUDY_IndicatorFragmentActivity activity;
	private List<RUDY_IndicatorFragmentActivity$TabInfo> tabs;

	public TabPagerAdapter(Context context, RUDY_IndicatorFragmentActivity activity, FragmentManager fm,
			List<RUDY_IndicatorFragmentActivity$TabInfo> tabs) {
		super(fm);
		this.context = context;
		this.activity = activity;
		this.tabs = tabs;
	}

	@Override
	public Fragment getItem(int position) {
		if (tabs == null || position < 0 || position >= tabs.size()) {
			return null;
		}
		return tabs.get(position).getFragment();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		// A fragment restored by the manager replaces the tab's own copy.
		if (item instanceof Fragment && tabs != null && position < tabs.size()) {
			tabs.get(position).fragment = (Fragment) item;
		}
		return item;
	}

	@Override
	public int getCount() {
		return tabs == null ? 0 : tabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabs.get(position).getTag();
	}
}
