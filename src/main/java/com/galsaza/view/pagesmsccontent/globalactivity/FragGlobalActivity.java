package com.galsaza.view.pagesmsccontent.globalactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;

/**
 * Hosts one of two global pages, chosen by an int extra in the launching intent: 0 gives the sleep
 * timer and 1 the audio play mode page. It registers itself on the app's activity stack, and the
 * pages' listeners later remove it from there to close it.
 */
public class FragGlobalActivity extends FragmentActivity {

	public static String EXTRA_TYPE_KEY = "FragGlobalActivity";
	private int pageType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_link_add);
		ActivityStack.getInstance().pushActivity(this);

		Intent i = getIntent();
		
		if(i != null) {
			GlobalFragment frag = null;
			
			// A missing extra reads as -1.
			pageType = i.getIntExtra(EXTRA_TYPE_KEY, -1);
	
			switch(pageType) {
			case 0:
				frag = new SleepTimerFragment();
				break;
			
			case 1:
				frag = new AudioPlayModeFragment();
				break;
			} 
			
			final GlobalFragment finalFrag = frag;
			
			// runOnUiThread runs the runnable at once when called on the UI thread, as it is from
			// onCreate.
			runOnUiThread(new Runnable() { @Override public void run() {
				getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.vlink_add_frame, finalFrag)	
				.commit();
			}  });
			
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		FragmentManager fm = getSupportFragmentManager();
		// Key events reach the default handling only while one of the two known pages is in the
		// frame. Otherwise super is skipped, so default behaviour such as back does not run.
		Fragment frag = fm.findFragmentById(R.id.vlink_add_frame);
		
		if(frag instanceof AudioPlayModeFragment) {
			return super.onKeyDown(keyCode, event);
		}
		
		
		if(frag instanceof SleepTimerFragment) {
			return super.onKeyDown(keyCode, event);
		}
		
		return false;
	}
	
}
