package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.FeedbackActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Hotspot set-up: with the right password the speaker joins the network, and the network-setup page's Cancel leads back to the Wi-Fi settings page; left and resumed while it waits for the phone, that page still ends the set-up. When the speaker cannot join the Wi-Fi in the hotspot set-up, the failure page's help link opens the set-up help, whose feedback line opens the feedback page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SetupHelpTest {

	private static ActivityController<LinkDeviceAddActivity> screen;

	/** From the start: add a speaker, cancel the smart link, join Kitchen's hotspot; returns the set-up on its page of the networks Kitchen sees. */
	private static LinkDeviceAddActivity networksPage() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tap(main.findViewById(R.id.vadd));
		Intent add = shadowOf(main).getNextStartedActivity();
		screen = Robolectric.buildActivity(LinkDeviceAddActivity.class, add).setup();
		LinkDeviceAddActivity setup = screen.get();
		UserSteps.idleUntil(() -> setup.findViewById(R.id.edit_router_pwd) != null);
		UserSteps.tap(setup.findViewById(R.id.vtxt_connect));
		cancelLinkForHotspot(setup);
		UserSteps.tap(setup.findViewById(R.id.btn_dev_wifi_setting));
		joinHotspot(setup, Speakers.get("Kitchen"));
		screen.pause().resume();
		UserSteps.idleUntil(() -> setup.findViewById(R.id.input_password) != null && ((ListView) setup.findViewById(R.id.vlist)).getCount() > 0);
		return setup;
	}

	@Test
	public void rightPasswordJoinsSpeakerToNetwork() throws Exception {
		LinkDeviceAddActivity setup = networksPage();
		// the three networks Kitchen sees show whole, without scrolling
		ListView networks = (ListView) setup.findViewById(R.id.vlist);
		assertEquals(networks.getCount() - 1, networks.getLastVisiblePosition());
		assertTrue(networks.getChildAt(networks.getChildCount() - 1).getBottom() <= networks.getHeight());
		UserSteps.tapRow(networks, 1);
		((EditText) setup.findViewById(R.id.input_password)).setText("nextdoor99");
		UserSteps.tap(setup.findViewById(R.id.setting_pwd));
		UserSteps.idleUntil(() -> "Neighbours".equals(Speakers.get("Kitchen").essid));
		assertEquals("Neighbours", Speakers.get("Kitchen").essid);
		// the network-setup page waits for the phone to follow; its Cancel goes back past the networks page
		assertEquals(NetworkConfigFragment.class, shown(setup).getClass());
		UserSteps.tap(((Fragment) shown(setup)).getView().findViewById(R.id.cancel));
		UserSteps.idleUntil(() -> shown(setup) instanceof WifiSettingFragment);
		assertEquals(WifiSettingFragment.class, shown(setup).getClass());
	}

	@Test
	public void networkSetupLeftAndResumedStillEnds() throws Exception {
		LinkDeviceAddActivity setup = networksPage();
		UserSteps.tapRow((ListView) setup.findViewById(R.id.vlist), 1);
		((EditText) setup.findViewById(R.id.input_password)).setText("nextdoor99");
		UserSteps.tap(setup.findViewById(R.id.setting_pwd));
		UserSteps.idleUntil(() -> "Neighbours".equals(Speakers.get("Kitchen").essid));
		UserSteps.idle(20, () -> false);
		// the user leaves for the phone's Wi-Fi settings and comes back; the phone does not follow the speaker,
		// so after the app's 45 s and 10 s more the set-up ends on its failure page
		screen.pause().resume();
		UserSteps.idle(1500, () -> shown(setup) instanceof LinkFailedFragment);
		assertEquals(LinkFailedFragment.class, shown(setup).getClass());
	}

	@Test
	public void failedSetupHelpOpensFeedback() throws Exception {
		LinkDeviceAddActivity setup = networksPage();
		((EditText) setup.findViewById(R.id.input_password)).setText("guessing");
		UserSteps.tap(setup.findViewById(R.id.setting_pwd));
		UserSteps.idleUntil(() -> shown(setup) instanceof LinkFailedFragment);

		UserSteps.tap(setup.findViewById(R.id.help));
		UserSteps.idleUntil(() -> shown(setup) instanceof HelpFragment);
		TextView feedback = setup.findViewById(R.id.feedback);
		assertEquals(setup.getString(R.string.newui170516_help_txt03), feedback.getText().toString());
		UserSteps.tap(feedback);
		assertEquals(FeedbackActivity.class, UserSteps.nextScreen(setup).getClass());
	}

	/** In the system's Wi-Fi settings the phone joins the speaker's own hotspot: the speaker is its gateway. */
	private static void joinHotspot(Context context, Speaker speaker) throws Exception {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		shadowOf(info).setSSID(speaker.ssid);
		shadowOf(info).setBSSID(speaker.mac.toLowerCase());
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.gateway = ByteBuffer.wrap(InetAddress.getByName(speaker.ip).getAddress()).order(ByteOrder.LITTLE_ENDIAN).getInt();
		shadowOf(wifi).setDhcpInfo(dhcp);
	}

	/** From the mode page: Next starts the smart link, the user cancels it and sets the speaker up through its own hotspot, up to the set-up's Wi-Fi settings page. */
	public static void cancelLinkForHotspot(LinkDeviceAddActivity setup) throws InterruptedException {
		UserSteps.idleUntil(() -> setup.findViewById(R.id.next) != null);
		UserSteps.tap(setup.findViewById(R.id.next));
		UserSteps.idleUntil(() -> shown(setup) instanceof LinkConfigFragment);
		UserSteps.tap(setup.findViewById(R.id.cancel));
		UserSteps.idleUntil(() -> shown(setup) instanceof LinkCancelFragment);
		UserSteps.tap(setup.findViewById(R.id.vtxt_connect));
		UserSteps.idleUntil(() -> shown(setup) instanceof WifiSettingFragment);
	}

	private static Object shown(LinkDeviceAddActivity setup) {
		return setup.getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
	}
}
