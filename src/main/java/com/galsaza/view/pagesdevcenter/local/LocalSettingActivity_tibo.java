/*
 * An activity for the local settings screen that shows one list row for each string in
 * R.array.list_setting. Each row uses the same icon. Items are stored as maps that
 * SettingListAdapter shows. The list's item clicks go to SettingItemSelectListener and the back
 * view's clicks go to ConfirmResetClickListener. The activity registers itself with ActivityStack
 * at the end of onCreate.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class LocalSettingActivity_tibo extends FragmentActivity implements Observer {

	private ImageView backButton = null;
	private RelativeLayout headerView;
	
	String[] settingNames;
	List<Map<String,Object>> items = new ArrayList<Map<String, Object>>();
	private BaseAdapter adapter;
	private ListView listView;
	

	
	/**
	 * The Observer callback ignores every notification.
	 */
	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_local_settings_tibo);
		
		backButton = (ImageView)findViewById(R.id.vback);
		settingNames = getResources().getStringArray(R.array.list_setting);
		headerView = (RelativeLayout)findViewById(R.id.vheader);
		
		int size = settingNames.length;
		listView = (ListView)findViewById(R.id.vlist);
			
		// One map is built per setting name, with the key "setting" for the text and "image" for
		// the drawable id. The list keeps the order of the string array.
		for(int i = 0; i < size; i++){
	         HashMap<String, Object> map = new HashMap<String, Object>();
	         map.put("setting", settingNames[i]);
	         map.put("image", R.drawable.icon_local_more_n);
	         items.add(map);
		}
		
		adapter = new SettingListAdapter(this);
		adapter = adapter;
		listView.setAdapter(adapter);
		
        // vback is looked up again here instead of reusing backButton, and its clicks go to
        // ConfirmResetClickListener.
        findViewById(R.id.vback).setOnClickListener(new ConfirmResetClickListener(this));
        listView.setOnItemClickListener(new SettingItemSelectListener(this));
        // The activity is pushed only after its views and listeners are set up.
        ActivityStack.getInstance().pushActivity(this);
	}

	
	


	
	
	
	
}
