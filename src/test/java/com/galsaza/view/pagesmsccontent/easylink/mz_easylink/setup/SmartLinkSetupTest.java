package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import static org.junit.Assert.assertEquals;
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

/** J46: adding a speaker sends the Wi-Fi's password by smart link and, once the speaker that joined is listed at its address, shows success. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartLinkSetupTest {

	@Test
	public void speakerThatJoinedEndsOnTheSuccessPage() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		main.findViewById(R.id.vadd).performClick();
		Intent add = shadowOf(main).getNextStartedActivity();
		LinkDeviceAddActivity setup = Robolectric.buildActivity(LinkDeviceAddActivity.class, add).setup().get();
		UserSteps.idleUntil(() -> setup.findViewById(R.id.edit_router_pwd) != null);
		((EditText) setup.findViewById(R.id.edit_router_pwd)).setText("homepass");
		setup.findViewById(R.id.vtxt_connect).performClick();
		UserSteps.idleUntil(() -> setup.findViewById(R.id.next) != null);
		setup.findViewById(R.id.next).performClick();
		UserSteps.idleUntil(() -> shown(setup) instanceof LinkConfigFragment);
		setup.findViewById(R.id.vtxt_connect).performClick();
		UserSteps.idleUntil(() -> shown(setup) instanceof LinkSuccessFragment);
		assertEquals(LinkSuccessFragment.class, shown(setup).getClass());
	}

	private static Object shown(LinkDeviceAddActivity setup) {
		return setup.getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
	}
}
