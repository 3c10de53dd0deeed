package com.galsaza.view.pagesmsccontent.deezer;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.SearchView;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J32 Deezer: sign in through the speaker, open the charts from the catalogue, play a track on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeezerTest {

	@Test
	public void signInListChartsAndPlayOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("deezer");
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		waitFor(() -> page(main) instanceof DeezerLoginFragment);
		DeezerLoginFragment login = (DeezerLoginFragment) page(main);

		((EditText) login.getView().findViewById(R.id.et_username)).setText("ann@example.org");
		((EditText) login.getView().findViewById(R.id.et_passwd)).setText("");
		login.getView().findViewById(R.id.vconfirm).performClick();
		MessageDialog refused = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.The_password_can_not_be_empty), refused.messageView.getText().toString());
		refused.singleButton.performClick();

		((EditText) login.getView().findViewById(R.id.et_passwd)).setText("tidepool");
		login.getView().findViewById(R.id.vconfirm).performClick();
		waitFor(() -> page(main) instanceof DeezerFragment);
		ListView menu = ((DeezerFragment) page(main)).listView.getRefreshableView();
		waitFor(() -> {
			ServiceSteps.tap(menu, main.getString(R.string.charts));
			return page(main) instanceof DeezerChartsFragment;
		});
		DeezerChartsFragment charts = (DeezerChartsFragment) page(main);
		waitFor(() -> charts.tracksFragment != null && charts.tracksFragment.adapter.getCount() == 2);
		ListView tracks = charts.tracksFragment.listView.getRefreshableView();
		String shown = ServiceSteps.rows(tracks);
		assertTrue(shown, shown.indexOf("Morning Tide") >= 0 && shown.indexOf("Morning Tide") < shown.indexOf("Glass Orchard"));
		// A row names the track's artist, then its album.
		assertTrue(shown, shown.contains("The Driftwood Choir - Low Tide Songs"));

		ServiceSteps.tap(tracks, "Glass Orchard");
		waitFor(() -> "Top tracks".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		assertEquals("Top tracks", speaker.queue);
		assertEquals("Deezer", speaker.trackSource);
		assertTrue(speaker.queues.get("Top tracks").info.contains("http://deezer.example/entry/charts.tracks?p=1"));

		// Searching from the charts lists the tracks found, with their artist and album.
		charts.moreButton.performClick();
		waitFor(() -> page(main) instanceof DeezerSearchFragment);
		DeezerSearchFragment search = (DeezerSearchFragment) page(main);
		search.searchHeadView.performClick();
		SearchView field = (SearchView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.vsearch_view);
		((EditText) field.getChildAt(1)).setText("tide");
		field.getChildAt(0).performClick();
		waitFor(() -> search.tracksAdapter.getCount() > 0);
		View found = search.tracksAdapter.getView(0, null, null);
		assertEquals("Morning Tide", ((TextView) found.findViewById(R.id.title)).getText().toString());
		assertEquals("The Driftwood Choir - Low Tide Songs", ((TextView) found.findViewById(R.id.subtitle)).getText().toString());
	}
}
