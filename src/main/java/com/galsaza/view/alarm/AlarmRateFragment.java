/*
 * Lets the user pick the days an alarm repeats on. It shows one row per string in
 * alarm_rate_weeks, checking the rows whose rate rateSelection holds, plus a "once" row whose icon
 * shows when no day is picked. onCreateView runs setupViews, setupListeners and applyTheme in that
 * order, because the listeners and the tint need the views that setupViews looks up. The click
 * listeners live in their own classes and work directly on the package-visible fields rateItems,
 * rateSelection, rateAdapter and onceIcon, so those fields are shared state.
 */
package com.galsaza.view.alarm;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.adapter.AlarmRateAdapter;
import com.galsaza.view.alarm.model.RateItem;
import com.galsaza.view.alarm.model.RateSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警频率界面
 */
public final class AlarmRateFragment extends AlarmThemedFragment {

	/**
	 * Rows backing the adapter. The index here is the list row, which differs from the rate number
	 * (see the mapping in setupViews and RateItemClickListener).
	 */
	List<RateItem> rateItems = new ArrayList<RateItem>();
	private String[] weekNames = null;
	private View rootView2;
	private ListView listView;
	private RelativeLayout onceLayout;
	ImageView onceIcon;
	private RelativeLayout headerLayout;
	private Button backButton;
	private Button doneButton = null;
	TextView titleView;
	LinearLayout headerContainer;
	/**
	 * The fragment's working copy of the chosen days; RateDoneClickListener copies it into the
	 * activity's controller only when Done is tapped.
	 */
	RateSelection rateSelection = new RateSelection();
	AlarmRateAdapter rateAdapter;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and reused whenever the fragment's view is created again.
		if (rootView2 == null) {

			rootView2 = inflater
					.inflate(R.layout.frag_alarm_rate, null);

		}else{
			// A view may have only one parent, so a reused root is detached from its old container
			// before being returned; adding a view that still has a parent throws
			// IllegalStateException.
			if(rootView2.getParent() != null){
				((ViewGroup) rootView2.getParent()).removeView(rootView2);
			}
		}
		setupViews();
		setupListeners();
		applyTheme();
		return rootView2;
	}

	@Override
	public final void setupViews() {
		listView = (ListView) rootView2.findViewById(R.id.frg_rate_listview);
		onceLayout = (RelativeLayout) rootView2.findViewById(R.id.relative_rate_0);
		onceIcon = (ImageView) rootView2.findViewById(R.id.alarm_rate_once);
		backButton = (Button)rootView2.findViewById(R.id.vback);
		doneButton = (Button)rootView2.findViewById(R.id.vmore);
		titleView = (TextView)rootView2.findViewById(R.id.vtitle);
		weekNames = getActivity().getResources()
				.getStringArray(R.array.alarm_rate_weeks);
		
		titleView.setText(WAApplication.instance.getResources().getString(R.string.alarm_rate));
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setText(WAApplication.instance.getResources().getString(R.string.job_done));
		
		style(rootView2);
        // Runs after style(rootView2), so no background set on the Done button before this point
        // remains.
        doneButton.setBackground(null);
		for (int i = 0; i < weekNames.length; i++) {
			RateItem rateItem = new RateItem();
			rateItem.name = weekNames[i];
			rateItems.add(rateItem);
		}
		rateAdapter = new AlarmRateAdapter(getActivity());
		listView.setAdapter(rateAdapter);
		rateAdapter.setRates(rateItems);

		// In the once case no row is marked and only the once icon shows.
		if (rateSelection.isOnce()) {
			onceIcon.setVisibility(View.VISIBLE);
		} else {
			onceIcon.setVisibility(View.GONE);
			// rate 0..5 is shown at rows 1..6, rate 6 at row 0
			for (int i = 0; i < weekNames.length; i++) {
				if (i < 6){
					if (rateSelection.containsRate(i)) {
						// Example: rate 2 checks row 3.
						rateItems.get(i + 1).state = 1;
					}
				}
				else{
					if(rateSelection.containsRate(i))
						rateItems.get(0).state = 1;
				}
			}
		}
		// Rows were marked after setRates, so the adapter is told to redraw them.
		rateAdapter.notifyDataSetChanged();
		
		headerLayout= (RelativeLayout)rootView2.findViewById(R.id.vheader);
	    headerContainer = (LinearLayout)rootView2.findViewById(R.id.line_container);
	    
	    TextView tvOnce = (TextView)rootView2.findViewById(R.id.tv_once);
	    tvOnce.setTextColor(getResources().getColor(R.color.black));
	}

	@Override
	public final void setupListeners() {
		rootView2.setOnTouchListener(new ConsumeTouchListener(this));
		listView.setOnItemClickListener(new RateItemClickListener(this));
		onceLayout.setOnClickListener(new ClearAllRatesClickListener(this));
		backButton.setOnClickListener(new RateBackClickListener(this));
		doneButton.setOnClickListener(new RateDoneClickListener(this));
	}

	
	
	@Override
	public final void applyTheme() {
        // Both states get the primary color, so the checked icon looks the same in every state.
        int a1 = ThemeColors.primaryColor;
        int a2 = ThemeColors.primaryColor;
        
        Drawable icChecked = WAApplication.instance.getResources()
				.getDrawable(R.drawable.global_choice_an);
		
        // The drawable is wrapped before DrawableCompat tinting so that the tint list also applies
        // on older API levels.
        icChecked = DrawableUtils.wrap(icChecked);
        DrawableCompat.setTintList(icChecked, DrawableUtils.createColorStateList(a1, a2));
        
		if (onceIcon != null && icChecked != null) 
			onceIcon.setImageDrawable(icChecked);
	}

}
