/*
 * Screen listing running shutdown timers. onCreateView sets the resources field, then setupViews
 * finds the views, creates the adapter and starts loading, setupListeners wires the clicks, and
 * applyTheme styles the header. loadDevices asks each qualifying master device for its shutdown
 * time, and each reply reaches the adapter through DurationCallback. A local UPDATE_SLEEP_TIME
 * broadcast, registered from onCreate until onDestroy, clears the list and reloads it.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.BaseMenuFragment;

import java.util.List;

public final class SleepTimeFragment extends BaseMenuFragment {

	private ListView listView;
	Button backButton;
	private TextView titleView;
	Button moreButton;
	private Resources resources;
	SleepTimeAdapter adapter;
	Handler handler = new Handler();
	BroadcastReceiver receiver = new SleepTimeReceiver(this);
	View.OnClickListener clickListener = new SleepButtonClickListener(this);
	
	/**
	 * Filters the master devices by capability bit and then requests the shutdown time of each
	 * device that remains. Rows appear asynchronously as replies come in, one callback per device.
	 * With no master devices, nothing is requested.
	 */
	void loadDevices() {
		List<DeviceItem> devs = UpnpDeviceManager.getInstance().getMasterDevices();
		if(devs.size() == 0) {
			return;
		}

		// keep only devices whose capability bits include 0x400000
		for(int i = devs.size() - 1; i >= 0; i--) {
			CapabilityMask mask = new CapabilityMask();
			mask.featureBitsA = devs.get(i).devStatus.capability;
			if((mask.featureBitsA & 0x400000) != 0x400000) {
				devs.remove(i);
			}
		}


		// Each request carries its own device, so each reply builds a row for the right device.
		for(int i = 0; i < devs.size(); i++) {
			DeviceItem info = devs.get(i);
			DeviceApi.getShutdown(info, new DurationCallback(this, info));
		}
	
	}
	
	@Override
	public void setupViews() {
		backButton = (Button)contentView.findViewById(R.id.vback);
		titleView = (TextView)contentView.findViewById(R.id.vtitle);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		
		this.style(contentView);
		
		listView = (ListView)contentView.findViewById(R.id.vlist);
		
		// The adapter must exist before loadDevices runs, because replies add rows through
		// owner.adapter.
		adapter = new SleepTimeAdapter(this);
		listView.setAdapter(adapter);
		loadDevices();
	}

	@Override
	public void setupListeners() {
		// Both header buttons share one listener, which compares the clicked view against these
		// fields.
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		listView.setOnItemClickListener(new SleepItemClickListener(this));
		
	}

	@Override
	public void applyTheme() {
		backButton.setBackground(null);
		RelativeLayout.LayoutParams btn_lp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
		btn_lp.leftMargin=getResources().getDimensionPixelSize(R.dimen.px5);
		backButton.setLayoutParams(btn_lp);
		
		Drawable img2 = resources.getDrawable(R.drawable.select_icon_menu_back);
		// setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
		// minimum size first.
		img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
		
		backButton.setCompoundDrawables(img2, null, null, null);
		
		backButton.setText(resources.getString(R.string.tools));
		backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		backButton.setTextColor(DrawableUtils.createColorSelector(ThemeColors.normalTextColor, ThemeColors.pressedTextColor));
		
		titleView.setText(getResources().getString(R.string.tools));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		
		// This is the title that shows, since it replaces the text set just above.
		titleView.setText(resources.getString(R.string.devicemanage_shutdown_timing));
		
		WAApplication app = WAApplication.instance;
		Drawable addImg = DrawableUtils.createDrawableSelector("icon_link_add_f", resources.getColor(R.color.color_00ACC1), "icon_link_add_f", resources.getColor(R.color.color_5500ACC1));
		moreButton.setBackgroundDrawable(addImg);
		
		
		contentView.findViewById(R.id.vheader).setBackgroundColor(getResources().getColor(R.color.color_25252F));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver stays registered from onCreate until onDestroy, so reload broadcasts are
		// handled even while the view is being rebuilt.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,new IntentFilter("UPDATE_SLEEP_TIME"));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		contentView = inflater.inflate(R.layout.frag_sleep_time, null);
		
		// Must be set before applyTheme, which reads resources.
		resources = WAApplication.instance.getResources();
		
		setupViews();
		setupListeners();
		applyTheme();
		return contentView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
	}
	
}
