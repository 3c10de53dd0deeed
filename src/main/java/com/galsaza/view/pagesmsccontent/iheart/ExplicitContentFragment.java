/*
 * Shows a settings page with a single checkbox for iHeartRadio explicit content. The view is
 * inflated once and kept in rootView18, so setupViews, the listeners and the theme colors are
 * applied only on first creation. The checkbox starts from the extra field of the stored user info
 * for sourceName, and changes go to ExplicitCheckedListener. The static stopNonLivePlayback halts
 * the active device when it is playing a non-live iHeartRadio station item. markUserChanged
 * records that the user altered the setting.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import config.RuntimeConfig;
import config.ThemeColors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.BackClickListener;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;

import java.util.Locale;

public final class ExplicitContentFragment extends IHeartBaseFragment
{

	public ExplicitContentFragment()
	{
		userChanged = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Reusing the cached root skips setupViews, so the checkbox is not reset from storage each
		// time the view is requested again.
		if (rootView18 == null)
		{
			rootView18 = inflater.inflate(R.layout.frag_niheartradio_explicit_content, null);
			setupViews();
			backButton.setOnClickListener(new BackClickListener(this));
			explicitCheckBox.setOnCheckedChangeListener(new ExplicitCheckedListener(this));
			label1.setTextColor(ThemeColors.textPrimary);
			label2.setTextColor(ThemeColors.textSecondary);
			rootLayout.setBackgroundColor(ThemeColors.background);
		}
		return rootView18;
	}

	// Stops the current device if it is playing a non-live iHeartRadio item.
	static void stopNonLivePlayback()
	{
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null)
		{
			PlayerStatus status = device.playerStatus;
			// Stops only when the flag is on, the source is "iHeartRadio" and the item is an
			// StationItem whose language is not LIVE in any case. status must be non-null whenever
			// a device exists.
			if (RuntimeConfig.iheartStopEnabled && status.getTrackSource().equals("iHeartRadio") && status.currentTrack instanceof StationItem
					&& !((StationItem) status.currentTrack).language.toUpperCase(Locale.ROOT).equals("LIVE"))
			{
				// Sends stop to the device, then records STOPPED in the local player status so
				// both agree.
				WAApplication.instance.getDeviceListener().stop();
				status.updatePlayStatusFromDevice("STOPPED");
			}
		}
	}

	@Override
	public void setupViews()
	{
		header = rootView18.findViewById(R.id.vheader);
		backButton = (Button)rootView18.findViewById(R.id.vback);
		titleView = (TextView)rootView18.findViewById(R.id.vtitle);
		moreButton = (Button)rootView18.findViewById(R.id.vmore);
		explicitCheckBox = (CheckBox)rootView18.findViewById(R.id.btn_explicit);
		label1 = (TextView)rootView18.findViewById(R.id.tv_label1);
		label2 = (TextView)rootView18.findViewById(R.id.tv_label2);
		rootLayout = (RelativeLayout)rootView18.findViewById(R.id.relayout1);
		// INVISIBLE hides the more button but keeps its space in the header layout.
		moreButton.setVisibility(View.INVISIBLE);
		style(rootView18);
		titleView.setText(getString(R.string.ihr_explicit_content).toUpperCase());
		// extra must be non-null. A value of "0" unchecks the box, and any other value, such as
		// "1", checks it.
		if (IHeartUserStore.getInstance().loadUserInfo(sourceName).extra.equals("0"))
			explicitCheckBox.setChecked(false);
		else
			explicitCheckBox.setChecked(true);
	}

	/**
	 * Keeps the settings fragment in callback2, a package-visible field that other classes in this
	 * package can reach.
	 */
	public void setCallback(IHeartSettingsFragment settingFrag)
	{
		callback2 = settingFrag;
	}

	/**
	 * Installs the same back and checkbox listeners as onCreateView. Each call sets new instances,
	 * which replace the earlier ones.
	 */
	@Override
	public void setupListeners()
	{
		backButton.setOnClickListener(new BackClickListener(this));
		explicitCheckBox.setOnCheckedChangeListener(new ExplicitCheckedListener(this));
	}

	/**
	 * Repeats the color step from onCreateView, so the theme colors can be refreshed on the cached
	 * view.
	 */
	@Override
	public void applyTheme()
	{
		label1.setTextColor(ThemeColors.textPrimary);
		label2.setTextColor(ThemeColors.textSecondary);
		rootLayout.setBackgroundColor(ThemeColors.background);
	}

	public void markUserChanged()
	{
		userChanged = true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Shows the bottom play footer each time this page's activity is created.
		BottomPlayFragment.setFooterVisible(true);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	/**
	 * Cached inflated root. It is null until the first onCreateView and is reused afterwards.
	 */
	private View rootView18;
	IHeartSettingsFragment callback2;
	View header;
	private Button backButton;
	private TextView titleView;
	private Button moreButton;
	CheckBox explicitCheckBox;
	RelativeLayout rootLayout;
	private TextView label1;
	private TextView label2;
	/**
	 * Set to false in the constructor and to true only by markUserChanged.
	 */
	private boolean userChanged;
}
