package com.galsaza.view.pagesmsccontent.tidal;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;


/** J28 TIDAL entry page in the main screen: the speaker's login state keeps a signed-in account for the device; "not login" shows the page again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TidalLoginResultRunnableTest {

	@Test
	public void speakerLoginStateDecidesTheNextPage() throws Exception {
		FragmentActivity main = (FragmentActivity) LaunchApp.startMainScreen();
		DeviceItem device = new DeviceItem();
		device.uuid = "uuid:tidal-1";
		WAApplication.instance.activeDevice = device;
		TidalInitFragment page = new TidalInitFragment();
		FragmentNavigator.replaceFragment(main, R.id.vfrag, page, false);
		ShadowLooper.idleMainLooper();

		TidalUserInfo signedIn = new TidalUserInfo();
		signedIn.msg = "Auto_Define";
		signedIn.username = "ann";
		signedIn.sessionId = "s-1";
		new TidalLoginResultRunnable(new TidalPlayCallback(page), signedIn).run();
		TidalUserInfo kept = TidalAccount.loadLoginStatus(device.uuid);
		assertEquals("ann", kept.username);
		assertEquals("s-1", kept.sessionId);

		page.contentLayout.setVisibility(View.GONE);
		TidalUserInfo notLogin = new TidalUserInfo();
		notLogin.msg = "not login";
		new TidalLoginResultRunnable(new TidalPlayCallback(page), notLogin).run();
		assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
	}
}
