package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J46: adding a speaker sends the Wi-Fi's password by smart link and, once the speaker that joined is listed at its address, shows success; Next there ends the set-up of a named speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartLinkSetupTest {

	@Test
	public void speakerThatJoinedEndsOnTheSuccessPage() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tap(main.findViewById(R.id.vadd));
		Intent add = shadowOf(main).getNextStartedActivity();
		LinkDeviceAddActivity setup = Robolectric.buildActivity(LinkDeviceAddActivity.class, add).setup().get();
		UserSteps.idleUntil(() -> setup.findViewById(R.id.edit_router_pwd) != null);
		((EditText) setup.findViewById(R.id.edit_router_pwd)).setText("homepass");
		UserSteps.tap(setup.findViewById(R.id.vtxt_connect));
		UserSteps.idleUntil(() -> setup.findViewById(R.id.next) != null);
		UserSteps.tap(setup.findViewById(R.id.next));
		// the config page starts the link by itself
		UserSteps.idleUntil(() -> shown(setup) instanceof LinkSuccessFragment);
		assertEquals(LinkSuccessFragment.class, shown(setup).getClass());
		UserSteps.tap(setup.findViewById(R.id.btn_connect_success_next));
		// the speaker has a name of its own, so Next skips the rename step and ends the set-up
		assertTrue(setup.isFinishing());
	}

	private static Object shown(LinkDeviceAddActivity setup) {
		return setup.getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
	}
}
