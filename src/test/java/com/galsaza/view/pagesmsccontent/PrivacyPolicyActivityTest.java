/*
 * Checks that About links to the privacy policy page, and that this page stays open on back and
 * closes only once it is accepted. The test reads the started intent and builds the policy
 * activity from it by hand.
 */
package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galsaza.app.LaunchApp;
import com.galsaza.app.UserSteps;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.PrivacyPolicy;
import com.galsaza.view.pagesmsccontent.creative.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The privacy page (also linked from About) cannot be left with back; accepting is stored and closes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivacyPolicyActivityTest {

	@Test
	public void aboutLinksToPolicyWhichIsLeftOnlyByAccepting() throws Exception {
		LaunchApp.startMainScreen();

		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		UserSteps.tap(about.findViewById(R.id.privacy_policy));
		// Under Robolectric the tap only records the intent, so the next lines build the policy
		// activity from that intent.
		Intent opened = shadowOf(about).getNextStartedActivity();
		assertEquals(PrivacyPolicyActivity.class.getName(), opened.getComponent().getClassName());

		PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, opened).setup().get();
		// Back must leave the page open.
		policy.onBackPressed();
		assertFalse(policy.isFinishing());
		UserSteps.tap(policy.findViewById(R.id.accept));
		assertTrue(policy.isFinishing());
		// The acceptance is stored and can be read through PrivacyPolicy, not just through the
		// finished page.
		assertTrue(PrivacyPolicy.hasAgreed());
	}
}
