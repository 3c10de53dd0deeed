package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.AliasAdapter;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speakers;

/** Adding a speaker sends the Wi-Fi's password by smart link and, once the new speaker that joined is listed at its address, shows success with the speaker's Wi-Fi signal; Next there opens the rename step, whose picked name the speaker takes; then the Alexa offer opens for the new speaker. With a wrong password no speaker joins and the set-up ends on its failure page, whose Wi-Fi settings button opens the Wi-Fi settings page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartLinkSetupTest {

	@Test
	public void newSpeakerThatJoinedIsRenamedAfterTheSuccessPage() throws Exception {
		LinkDeviceAddActivity setup = link("homepass");
		UserSteps.idle(700, () -> !(shown(setup) instanceof LinkConfigFragment)); // while it links, up to its own 30 s
		assertEquals(LinkSuccessFragment.class, shown(setup).getClass());
		// it tells the Wi-Fi signal the new speaker reports (-45 dBm: full)
		TextView strength = (TextView) setup.findViewById(R.id.wifi_strength_tip);
		UserSteps.idleUntil(() -> strength.getText().toString().endsWith("100%"));
		assertEquals(setup.getString(R.string.deviceaddflow_addsucess_strength).replace("%STRENGTH%", "100%"), strength.getText().toString());
		UserSteps.tap(setup.findViewById(R.id.btn_connect_success_next));
		// the new speaker is still named as its hotspot, so Next opens the rename step
		Activity rename = UserSteps.nextScreen(setup);
		ListView names = rename.findViewById(R.id.vlist);
		UserSteps.tapRow(names, ((AliasAdapter) names.getAdapter()).getAliases().indexOf("Garden"));
		UserSteps.tap(rename.findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> Speakers.get("Garden") != null);
		assertEquals("uuid:5a1c7e20-3b4d-4f6a-9c21-0a11c0ffee15", Speakers.get("Garden").uuid);
		// the named speaker has no Alexa user yet: back on the set-up, the Alexa offer opens, not signed in
		UserSteps.idleUntil(rename::isFinishing);
		shadowOf(setup).receiveResult(rename.getIntent(), shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
		UserSteps.idleUntil(() -> shown(setup) instanceof AlexaReadyInfoFragment);
		assertEquals(AlexaReadyInfoFragment.class, shown(setup).getClass());
		assertEquals(setup.getString(R.string.Sign_in_with_Amazon), ((TextView) setup.findViewById(R.id.vbtn_prev)).getText().toString());
	}

	@Test
	public void wrongPasswordJoinsNothingAndEndsOnTheFailurePage() throws Exception {
		LinkDeviceAddActivity setup = link("homepass9");
		// the app gives the link 30 s
		UserSteps.idle(700, () -> shown(setup) instanceof NewFailedFragment);
		assertEquals(NewFailedFragment.class, shown(setup).getClass());
		assertEquals(null, Speakers.get("Speaker_3A15")); // the new speaker did not join the Wi-Fi
		// its Wi-Fi settings button opens the Wi-Fi settings page
		UserSteps.tap(((NewFailedFragment) shown(setup)).getView().findViewById(R.id.vtxt_connect));
		UserSteps.idleUntil(() -> shown(setup) instanceof WifiSettingFragment);
		assertEquals(WifiSettingFragment.class, shown(setup).getClass());
	}

	/** From the start: Add, the Wi-Fi's password, Next; the config page then starts the smart link by itself. */
	private static LinkDeviceAddActivity link(String password) throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tap(main.findViewById(R.id.vadd));
		Intent add = shadowOf(main).getNextStartedActivity();
		LinkDeviceAddActivity setup = Robolectric.buildActivity(LinkDeviceAddActivity.class, add).setup().get();
		UserSteps.idleUntil(() -> setup.findViewById(R.id.edit_router_pwd) != null);
		((EditText) setup.findViewById(R.id.edit_router_pwd)).setText(password);
		UserSteps.tap(setup.findViewById(R.id.vtxt_connect));
		UserSteps.idleUntil(() -> setup.findViewById(R.id.next) != null);
		UserSteps.tap(setup.findViewById(R.id.next));
		return setup;
	}

	private static Object shown(LinkDeviceAddActivity setup) {
		return setup.getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
	}
}
