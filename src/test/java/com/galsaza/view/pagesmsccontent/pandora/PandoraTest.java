/*
 * Checks signing in to the service through the speaker, listing its stations and playing one on
 * the speaker. `ServiceSteps.openService` opens the service from the menu, and `page(main)` with
 * `waitFor` follows each page change. The test first checks that an empty password is refused with
 * a toast, then signs in. It plays a station, checks the `Speaker` queue, state, source and panel
 * title, and finally uses the header's account button to return to sign-in.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Pandora: from the menu, signed in through the speaker, its stations listed, one played on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PandoraTest {

	@Test
	public void signInListStationsAndPlayOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("pandora");
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		// With no account signed in, the service opens on its sign-in page.
		waitFor(() -> page(main) instanceof PandoraLoginFragment);
		// Back leads to Pandora's start page, whose Log in comes back
		UserSteps.tap(page(main).getView().findViewById(R.id.vback));
		// Back from sign-in lands on the start page, whose `vmore` button leads back to sign-in.
		waitFor(() -> page(main) instanceof PandoraStartFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vmore));
		waitFor(() -> page(main) instanceof PandoraLoginFragment);
		// The sign-in view is kept so the later steps can refill its fields.
		View login = page(main).getView();

		((EditText) login.findViewById(R.id.vpandora_name)).setText("sam@example.org");
		((EditText) login.findViewById(R.id.vpandora_pwd)).setText("");
		// An empty password is refused, and the refusal toast carries the
		// `msg_edittext_inputerror` text.
		assertEquals(main.getString(R.string.msg_edittext_inputerror),
				ServiceSteps.toastAfter(() -> UserSteps.tap(login.findViewById(R.id.vpandora_login))));

		((EditText) login.findViewById(R.id.vpandora_pwd)).setText("riverbend");
		UserSteps.tap(login.findViewById(R.id.vpandora_login));
		// Waits for the menu page and for its station list to be filled, not just for the page to
		// appear.
		waitFor(() -> page(main) instanceof PandoraMenuFragment && ((PandoraMenuFragment) page(main)).browseAdapter.getCount() > 0);
		PandoraMenuFragment signedIn = (PandoraMenuFragment) page(main);
		// After sign-in, the header's more button shows the account name.
		assertEquals("sam@example.org", signedIn.moreButton.getText().toString());
		// `listView` is a refreshable wrapper; the rows are in its inner `ListView`.
		ListView stations = signedIn.listView.getRefreshableView();
		// Expects both stations, in this order, in the text form that `ServiceSteps.rows` gives.
		assertEquals("\nAcoustic Evenings Radio \nSynthwave Drive Radio \n", ServiceSteps.rows(stations));

		ServiceSteps.tap(stations, "Synthwave Drive Radio");
		// The speaker's queue takes the station's name, so the wait checks both the queue and
		// PLAYING.
		waitFor(() -> "Synthwave Drive Radio".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		assertEquals("Synthwave Drive Radio", speaker.queue);
		assertEquals("PLAYING", speaker.state);
		assertEquals("Pandora", speaker.trackSource);
		assertEquals("Neon Overpass", ServiceSteps.panelTitle(main, "Neon Overpass")); // now playing shows the station's song

		// the account button in the header leads to the sign-in page, to switch accounts
		UserSteps.closePanel(main);
		// While signed in, the same header button leads to sign-in, to switch accounts.
		UserSteps.tap(signedIn.moreButton);
		waitFor(() -> page(main) instanceof PandoraLoginFragment);
	}
}
