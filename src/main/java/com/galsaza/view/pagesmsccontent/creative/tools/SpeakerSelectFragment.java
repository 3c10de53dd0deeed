/*
 * Lets the user pick speakers and hands the choice back when the fragment is destroyed.
 * onCreateView keeps only master devices with the capability bit, builds one unselected item per
 * device, and styles the header, and taps toggle items. onDestroy passes the selected devices to
 * the fragment set by setTarget, if it is an add- or edit-timer screen. setButtonText must run
 * before onCreateView for its text to appear.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.service.UpnpDeviceManager;

import java.util.ArrayList;
import java.util.List;

public final class SpeakerSelectFragment extends Fragment {

	
	private ListView listView;
	private Button backButton;
	private TextView titleView;
	private Resources resources;
	SpeakerAdapter adapter;
	private View rootView;
	private Fragment targetFragment;
	private String buttonText = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the timer screen's layout for its header and list.
		rootView = inflater.inflate(R.layout.frag_sleep_time, null);
		
		resources = WAApplication.instance.getResources();
		
		backButton = (Button)rootView.findViewById(R.id.vback);
		titleView = (TextView)rootView.findViewById(R.id.vtitle);
		listView = (ListView) rootView.findViewById(R.id.vlist);
		
		
		List<DeviceItem> masterDevs = UpnpDeviceManager.getInstance().getMasterDevices();
		
		// When no master device remains, the adapter is never created and the list stays empty.
		// onDestroy then returns early.
		if(masterDevs.size() != 0) {
		 
		 // keep only devices whose capability bits include 0x400000
		 for(int i = masterDevs.size() - 1; i >= 0; i--) {
	   		  CapabilityMask mask = new CapabilityMask();
	        	mask.featureBitsA =  masterDevs.get(i).devStatus.capability;
	        	if ((mask.featureBitsA & 0x400000) != 0x400000) {
		  		   masterDevs.remove(i); 
	        	}
		 }
		 
		 
		   if(masterDevs.size() != 0) {
        		List<SpeakerItem> items = new ArrayList<SpeakerItem>();
        		for(int i = 0; i < masterDevs.size(); i++) {
        			items.add(new SpeakerItem(this, masterDevs.get(i)));
        		}
        		// Built only when at least one device passes the filter, and attached before
        		// setItems so the notify from setItems reaches this list.
        		adapter = new SpeakerAdapter(this);
             listView.setAdapter(adapter);
        		adapter.setItems(items);
        	}
		 
		 
		}
		
		listView.setOnItemClickListener(new SpeakerItemClickListener(this));
		
		backButton.setOnClickListener(new BackButtonClickListener(this));
		
		
		rootView.findViewById(R.id.vheader).setBackgroundColor(getResources().getColor(R.color.color_25252F));
		backButton.setBackground(null);
		
		RelativeLayout.LayoutParams btn_lp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
		btn_lp.leftMargin=getResources().getDimensionPixelSize(R.dimen.px5);
		backButton.setLayoutParams(btn_lp);
		
		Drawable img2 = resources.getDrawable(R.drawable.select_icon_menu_back);
		img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
		
		backButton.setCompoundDrawables(img2, null, null, null);
		
		// Stays empty unless setButtonText was called before the view was created.
		backButton.setText(buttonText);
		backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		backButton.setTextColor(DrawableUtils.createColorSelector(ThemeColors.normalTextColor, ThemeColors.pressedTextColor));
		
		titleView.setText(getResources().getString(R.string.speakers));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The choice is delivered only on destroy, and only if something is selected and a target
		// was set. Otherwise the target is left untouched.
		if(adapter == null) {
			return;
		}
		List<DeviceItem> items = adapter.getSelectedDevices();
		if(items == null || items.size() == 0) {
			return;
		}
		if(targetFragment == null) {
			return;
		}
		// Targets of any other type receive nothing.
		if(targetFragment instanceof AddSleepTimeFragment) {
			((AddSleepTimeFragment) targetFragment).setSelectedDevices(items);
		} else if(targetFragment instanceof EditSleepTimeFragment) {
		    ((EditSleepTimeFragment) targetFragment).setSelectedDevices(items);
		}
	}
	
	/**
	 * Must be set before the fragment is destroyed for the selection to be delivered.
	 */
	public void setTarget(Fragment fragment) {
		targetFragment = fragment;
	}
	
	public void setButtonText(String text) {
		buttonText = text;
	}
	
}
