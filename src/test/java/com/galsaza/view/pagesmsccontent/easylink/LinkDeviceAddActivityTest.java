package com.galsaza.view.pagesmsccontent.easylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.app.LaunchApp;
import com.galsaza.app.UserSteps;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.LinkModeFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.NewInputPwdFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.SetupHelpTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** Add speaker asks the Wi-Fi's password, with icons before the Wi-Fi's name and the password field, and the password is kept for that SSID, and its Back leaves the set-up; the mode page's Back returns to the password and the Wi-Fi settings page's Cancel setup leaves the set-up (SmartLinkSetupTest follows the link to its end). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LinkDeviceAddActivityTest {

	@Test
	public void passwordIsKeptPerSsid() throws Exception {
		LaunchApp.startMainScreen();
		Application app = RuntimeEnvironment.getApplication();
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("HomeNet");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

		LinkDeviceAddActivity first = Robolectric.buildActivity(LinkDeviceAddActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals("HomeNet", ((TextView) first.findViewById(R.id.vtxt_wifi_name)).getText().toString());
		// the Wi-Fi's name and the password field each show their icon before the text
		assertTrue(((TextView) first.findViewById(R.id.vtxt_wifi_name)).getCompoundDrawables()[0].getBounds().width() > 0);
		assertTrue(((TextView) first.findViewById(R.id.edit_router_pwd)).getCompoundDrawables()[0].getBounds().width() > 0);
		((EditText) first.findViewById(R.id.edit_router_pwd)).setText("secret12");
		UserSteps.tap(first.findViewById(R.id.vtxt_connect));
		ShadowLooper.idleMainLooper();
		assertEquals(LinkModeFragment.class, shown(first).getClass());

		LinkDeviceAddActivity again = Robolectric.buildActivity(LinkDeviceAddActivity.class).setup().get();
		assertEquals("secret12", ((EditText) again.findViewById(R.id.edit_router_pwd)).getText().toString());
		// the password page's Back leaves the set-up
		UserSteps.tap(again.findViewById(R.id.veasy_link_prev));
		assertTrue(again.isFinishing());
	}

	@Test
	public void modePageBackAndCancelSetup() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tap(main.findViewById(R.id.vadd));
		LinkDeviceAddActivity setup = Robolectric.buildActivity(LinkDeviceAddActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		UserSteps.idleUntil(() -> setup.findViewById(R.id.edit_router_pwd) != null);
		UserSteps.tap(setup.findViewById(R.id.vtxt_connect));
		UserSteps.idleUntil(() -> shown(setup) instanceof LinkModeFragment);
		UserSteps.tap(shown(setup).getView().findViewById(R.id.veasy_link_prev)); // the mode page's Back
		UserSteps.idleUntil(() -> shown(setup) instanceof NewInputPwdFragment);
		assertEquals(NewInputPwdFragment.class, shown(setup).getClass());
		// on to the link, cancelled for the hotspot set-up, whose Wi-Fi settings page offers Cancel setup
		UserSteps.tap(setup.findViewById(R.id.vtxt_connect));
		SetupHelpTest.cancelLinkForHotspot(setup);
		UserSteps.tap(shown(setup).getView().findViewById(R.id.cancel_all));
		assertTrue(setup.isFinishing());
	}

	private static Fragment shown(LinkDeviceAddActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
	}
}
