/*
 * Full-screen host for a DebugLogFragment placed in the act_feed_back frame. While it is open,
 * firmwareUpdateStarted is set, and five seconds after destruction a ResetActivityFlagTask is
 * posted.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesdevcenter.local.DebugLogFragment;

import java.lang.ref.WeakReference;

public class FeedbackActivity extends FragmentActivity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_feed_back);
		MusicContentPagersActivity.firmwareUpdateStarted = true; // keeps the firmware upgrade prompt from opening
		DebugLogFragment debugLogFragment = new DebugLogFragment();
		debugLogFragment.initialize();
		// The WeakReference is resolved at once while the local still holds the fragment, so get()
		// returns that same fragment.
		FragmentNavigator.addFragment(FeedbackActivity.this, R.id.vfeedbackframe, new WeakReference<Fragment>(debugLogFragment).get(), false);
		System.gc();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Uses the field handler, created with the activity on the main thread, so the task runs
		// there 5000 ms after destroy.
		handler.postDelayed(new ResetActivityFlagTask(this), 5000);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false without calling super, so Activity's own back handling is never
		// started; every other key keeps its default.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	protected void onRestart() {
		super.onRestart();
	}
	Handler handler = new Handler();
}
