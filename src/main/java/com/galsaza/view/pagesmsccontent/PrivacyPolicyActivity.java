/*
 * Privacy policy screen with back disabled; the accept view's AcceptClickListener, given this
 * activity, is its only handler.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

public class PrivacyPolicyActivity extends Activity {
	private TextView acceptView;
	
	/**
	 * Empty, so the back key does not close this screen.
	 */
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_privacy_policy);
		
		acceptView = (TextView)findViewById(R.id.accept);
		acceptView.setOnClickListener(new AcceptClickListener(this));
		
	}
}
