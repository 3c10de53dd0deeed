/*
 * Activity that opens the alarm's music picker on the fragment that the launching intent selects.
 * onCreate reads the MusicSourceType extra, and for some types a hasLogin flag. It then puts a
 * login or a browse fragment into the vfrag container without a back-stack entry. An intent
 * without the extra finishes the activity at once. popAllBackStack empties the support fragment
 * back stack.
 */
package com.galsaza.view.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.iheart.IHeartIndexFragment;
import com.galsaza.view.pagesmsccontent.iheart.IHeartMainFragment;
import com.galsaza.view.pagesmsccontent.tunein.TuneInBrowseFragment;
import com.galsaza.view.pagesmsccontent.qingting.QingtingMainFragment;
import com.galsaza.view.pagesmsccontent.detail.DoubanFragment;
import com.galsaza.view.pagesmsccontent.detail.DoubanLoginFragment;
import com.galsaza.view.pagesmsccontent.rhapsody.MusicListFragment;
import com.galsaza.view.pagesmsccontent.rhapsody.RhapsodyLoginFragment;
import com.galsaza.view.pagesmsccontent.detail2.XmlyMainFragment;
import com.galsaza.view.pagesmsccontent.tidal.TidalInitFragment;

import org.teleal.cling.support.c.a.b.d.SourceItemDouban;

public class AlarmMusicSelectActivity extends FragmentActivity {

	/**
	 * Static, so other classes can read it. It is set in onCreate as soon as the source-type extra
	 * is present and cleared in onDestroy.
	 */
	public static boolean active = false;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_alarm_activity);

		Intent intent = getIntent();
		if (intent.hasExtra("MusicSourceType")) {
			active = true;
			String type = intent.getStringExtra("MusicSourceType");
			// A type that matches no branch shows no fragment, but the activity stays open and
			// active stays true.
			if (type.equals("iHeartRadio")) {
				boolean hasLogin = intent.getBooleanExtra("hasLogin", false);
				// The hasLogin extra defaults to false when absent and chooses between the
				// source's main fragment and its login or index fragment.
				if (hasLogin) {
					FragmentNavigator
							.replaceFragment(this, R.id.vfrag, new IHeartMainFragment(),
									false);
				} else {
					FragmentNavigator
							.replaceFragment(this, R.id.vfrag, new IHeartIndexFragment(),
									false);
				}
			} else if (type.equals("Rhapsody")) {
				boolean hasLogin = intent.getBooleanExtra("hasLogin", false);
				if (hasLogin) {
					FragmentNavigator.replaceFragment(this, R.id.vfrag, new MusicListFragment(), false);
				} else {
					FragmentNavigator
							.replaceFragment(this, R.id.vfrag, new RhapsodyLoginFragment(),
									false);
				}
			} else if (type.equals("TuneIn")) {
				FragmentNavigator
						.replaceFragment(this, R.id.vfrag, new TuneInBrowseFragment(), false);
			} else if (type.equals("Qingtingfm")) {
				FragmentNavigator
						.replaceFragment(this, R.id.vfrag, new QingtingMainFragment(), false);
			} else if (type.equals("Douban")) {
				boolean hasLogin = intent.getBooleanExtra("hasLogin", false);
				if (hasLogin) {
					// The logged-in branch rebuilds the selected source item from five string
					// extras (search mark, name, icon, login username and password) and hands it
					// to the fragment before the fragment is shown.
					SourceItemDouban itemDouban = new SourceItemDouban();
					itemDouban.markSearch = intent.getStringExtra("MarkSearch");
					itemDouban.name = intent.getStringExtra("Name");
					itemDouban.icon = intent.getStringExtra("Icon");
					itemDouban.loginUsername = intent.getStringExtra("Login_username");
					itemDouban.loginPassword = intent.getStringExtra("Login_password");
					DoubanFragment douban = new DoubanFragment();
					douban.setSelectedItem(itemDouban);
					FragmentNavigator.replaceFragment(this, R.id.vfrag, douban, false);
				} else {
					FragmentNavigator
							.replaceFragment(this, R.id.vfrag, new DoubanLoginFragment(), false);
				}
			} else if (type.equals("Tidal")) {
				// Sets the fragment class's static loginPending flag before the fragment is
				// created and shown.
				TidalInitFragment.loginPending = true;
				FragmentNavigator.replaceFragment(this, R.id.vfrag, new TidalInitFragment(), false);
			} else if (type.equals("Ximalaya")) {
				FragmentNavigator.replaceFragment(this, R.id.vfrag, new XmlyMainFragment(), false);
			}
		} else
			finish();

	}

	/**
	 * Pops entries one at a time with popBackStackImmediate and stops at the first exception. If
	 * entries remain, one popBackStack(null, INCLUSIVE) request clears the rest. The method is
	 * synchronized on the activity.
	 */
	public final synchronized void popAllBackStack() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm != null) {
			while (fm != null && fm.getBackStackEntryCount() > 0) {
				try {
					fm.popBackStackImmediate();
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}

			// This loop runs at most once because both the try and the catch break. It only runs
			// if the first loop stopped early on an exception.
			while (fm != null && fm.getBackStackEntryCount() > 0) {
				try {
					fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		active = false;
	}
}
