/*
 * Builds the main screen: a header with back and more buttons, a three-tab radio bar that swaps
 * child fragments into the container, and a slide-out menu list with four entries. onCreateView
 * inflates the layout once and then runs setupViews, setupListeners and applyTheme in that order,
 * because the listener and theme code use the views that setupViews finds. The click, tab and list
 * listeners are separate classes that read this fragment's package-visible fields directly, so
 * renaming those fields or making them private breaks them. dismissDialogs either clears a
 * one-shot flag or shows a single-button notice whose button leads back to the index screen.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.CacheConfig;
import com.galsaza.iheartradio.SlideMenuAdapter;
import com.galsaza.model.m.StationSeed;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartResultsFragment;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public final class IHeartMainFragment extends IHeartBaseFragment implements Observer {
	protected FrameLayout containerLayout;
	View headerView;
	Button backButton = null;
	Button moreButton = null;
	private TextView titleView = null;

	/**
	 * The icon opens the slide menu and a tap on slideMenuLayout closes it, both through
	 * MainClickListener; any tab change also closes it.
	 */
	ImageView slideMenuIcon = null;
	LinearLayout slideMenuLayout = null;
	RelativeLayout slideContentLayout;
	private PTRListView itemListView = null;
	/**
	 * MainListItemClickListener reads rows from this adapter and decides what to open by each
	 * row's title, not by its position.
	 */
	SlideMenuAdapter itemAdapter = null;

	private RadioGroup tabRadioGroup = null;
	RadioButton radioOne = null;
	RadioButton radioTwo = null;
	RadioButton radioThree = null;

	/**
	 * The three tab fragments are created lazily, by applyTheme or MainTabCheckListener, and then
	 * kept, so returning to a tab shows the same instance with its state.
	 */
	Fragment fragmentOne;
	Fragment fragmentTwo;
	Fragment fragmentThree;

	private LinearLayout tabHostLayout = null;
	/**
	 * applyTheme appends four entries on each run, so it must run only once per built view; the
	 * contentView null check in onCreateView ensures this.
	 */
	private List<StationSeed> itemList = new ArrayList<StationSeed>();

	View.OnClickListener clickListener = new MainClickListener(this);
	RadioGroup.OnCheckedChangeListener checkListener = new MainTabCheckListener(this);

	/**
	 * This field is static, so its value is shared by all instances and outlives any one fragment;
	 * MainTabCheckListener sets it to 0, 1 or 2 for tabs one to three.
	 */
	public static int selectedTab = 0;
	/**
	 * Created in dismissDialogs and dismissed again by MainLogoutDialogListener through this
	 * field.
	 */
	MessageDialog logoutDialog = null;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Hides the bottom player footer while this screen is shown; IHeartSettingsFragment turns
		// it back on.
		BottomPlayFragment.setFooterVisible(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached, so a recreated fragment view reuses it and all the setup
		// below runs once per instance.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.frag_niheartradio_private_maincontent, null);
			setupViews();
			setupListeners();
			applyTheme();
		}
		return contentView;
	}

	@Override
	public void applyTheme() {
		tabHostLayout.setBackgroundColor(ThemeColors.barBackgroundColor);
		tabRadioGroup.setBackgroundColor(ThemeColors.barBackgroundColor);

		// The slide panel background is set only when the view and the drawable both exist.
		if (slideContentLayout != null) {
			Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_iheartregistered_007_1);
			if (drawable != null) {
				slideContentLayout.setBackground(drawable);
			}
		}
		radioOne.setTextColor(ThemeColors.tabTextColor);
		radioTwo.setTextColor(ThemeColors.tabTextColor);
		radioThree.setTextColor(ThemeColors.tabTextColor);

		// These titles must equal the strings MainListItemClickListener compares against, and they
		// must differ from each other; the order here is the row order in the menu.
		StationSeed seed1 = new StationSeed();
		seed1.title = resources.getString(R.string.sourcemanage_iheartunregistered_002);
		itemList.add(seed1);

		StationSeed seed2 = new StationSeed();
		seed2.title = resources.getString(R.string.sourcemanage_iheartunregistered_003);
		itemList.add(seed2);

		StationSeed seed3 = new StationSeed();
		seed3.title = resources.getString(R.string.sourcemanage_iheartunregistered_004);
		itemList.add(seed3);

		StationSeed seed4 = new StationSeed();
		seed4.title = resources.getString(R.string.action_settings);
		itemList.add(seed4);

		itemAdapter = new SlideMenuAdapter(getActivity());
		itemAdapter.setItems(itemList);
		itemListView.setAdapter(itemAdapter);

		// Shows the first tab's fragment at startup, using the same instance that
		// MainTabCheckListener reuses when tab one is checked.
		if (fragmentOne == null) {
			fragmentOne = new IHeartResultsFragment();
		}
		FragmentNavigator.replaceFragment(getActivity(), R.id.container, fragmentOne, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void dismissDialogs() {
		super.dismissDialogs();
		// SettingsDialogListener sets this flag before its request. Here it is consumed once, so
		// only the next call skips the notice; SettingsLogoutCallback clears it on failure.
		if (CacheConfig.skipLogoutDialog) {
			CacheConfig.skipLogoutDialog = false;
		} else {
			// Without an activity no dialog can be built, so nothing is shown.
			if (getActivity() == null) {
				return;
			}
			// Any earlier notice is dismissed first so that two never stack.
			if (logoutDialog != null && logoutDialog.isShowing()) {
				logoutDialog.dismiss();
				logoutDialog = null;
			}
			logoutDialog = new MessageDialog(this.getActivity(), R.style.CustomDialog);
			// The dialog is shown before its texts are set. singleButton is null-checked, and an
			// empty label leaves the button's default text in place.
			logoutDialog.show();
			logoutDialog.setTitleText(null);
			logoutDialog.setMessageText(resources.getString(R.string.ihr_user_logout_title));
			String gotIt = resources.getString(R.string.ihr_got_it);
			if (logoutDialog.singleButton != null && !TextUtils2.isEmpty(gotIt)) {
				logoutDialog.singleButton.setText(gotIt);
			}
			logoutDialog.setTwoButtonMode(false);
			// With both cancel paths off, the only way out is the button, which
			// MainLogoutDialogListener handles.
			logoutDialog.setCanceledOnTouchOutside(false);
			logoutDialog.setCancelable(false);
			logoutDialog.setMainClickListener(new MainLogoutDialogListener(this));
		}
	}

	@Override
	public final void setupViews() {
		// Every lookup must find its view in the layout; the listeners and applyTheme dereference
		// these fields without null checks.
		containerLayout = (FrameLayout) contentView.findViewById(R.id.container);
		headerView = contentView.findViewById(R.id.vheader);
		backButton = (Button) contentView.findViewById(R.id.vback);
		titleView = (TextView) contentView.findViewById(R.id.vtitle);
		tabHostLayout = (LinearLayout) contentView.findViewById(R.id.tabhost_layout);
		tabRadioGroup = (RadioGroup) contentView.findViewById(R.id.vradio_group);
		radioOne = (RadioButton) contentView.findViewById(R.id.radio_one);
		radioTwo = (RadioButton) contentView.findViewById(R.id.radio_two);
		radioThree = (RadioButton) contentView.findViewById(R.id.radio_three);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		// The more button opens search here, unlike the settings screen, which hides it.
		moreButton.setVisibility(View.VISIBLE);

		style(contentView);
		radioOne.setText(resources.getString(R.string.sourcemanage_iheart_registered_001));
		radioTwo.setText(resources.getString(R.string.sourcemanage_iheart_registered_002));
		radioThree.setText(resources.getString(R.string.sourcemanage_iheart_registered_003));

		slideMenuIcon = (ImageView) contentView.findViewById(R.id.viv_slidemenu);
		slideContentLayout = (RelativeLayout) contentView.findViewById(R.id.vslidecontent);
		slideMenuLayout = (LinearLayout) contentView.findViewById(R.id.layout_slide_menu);
		itemListView = (PTRListView) contentView.findViewById(R.id.vcombox_list);
		itemListView.setMode(com.pulltorefresh.library.view.p.BOTH);
		itemListView.setJustScrolling(true);

		titleView.setText(resources.getString(R.string.title_iheart).toUpperCase());
	}

	@Override
	public final void setupListeners() {
		// One listener serves all four views and tells them apart by comparing the clicked view
		// with these fields.
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		slideMenuIcon.setOnClickListener(clickListener);
		slideMenuLayout.setOnClickListener(clickListener);
		tabRadioGroup.setOnCheckedChangeListener(checkListener);
		itemListView.setOnItemClickListener(new MainListItemClickListener(this));
	}
	
}
