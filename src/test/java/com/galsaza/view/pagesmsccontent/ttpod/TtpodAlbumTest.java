package com.galsaza.view.pagesmsccontent.ttpod;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.list;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.SearchView;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/**
 * J18 TTPod catalogue (its own menu entry is never offered: every source list drops band 10): an album found by the
 * menu's search opens the catalogue's album page, which lists the album's songs; a tapped song plays on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TtpodAlbumTest {

	@Test
	public void searchedAlbumListsItsSongsAndATappedSongPlays() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.all.get(0);
		UserSteps.tapSpeaker(main, kitchen.name);
		ServiceSteps.tapMenu(main, "search");
		UserSteps.idleUntil(() -> main.findViewById(R.id.vsearch_box) != null);
		main.findViewById(R.id.vsearch_box).performClick();
		PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		SearchView field = (SearchView) box.getContentView().findViewById(R.id.vsearch_view);
		((EditText) field.getChildAt(1)).setText("tide");
		field.getChildAt(0).performClick();
		main.findViewById(R.id.radio_two).performClick();
		ListView albums = (ListView) main.findViewById(R.id.content_view);
		UserSteps.idleUntil(() -> rows(albums).contains("Tide Coral Band"));

		Fragment album = ServiceSteps.open(main, albums, "Tide Coral Band");
		assertEquals("\n00:05:11  Coral Band-Tide Harbour Lights \n00:03:33  Coral Band-Tide Low Tide \n", rows(list(album)));
		ServiceSteps.tap(list(album), "Low Tide");
		UserSteps.idleUntil(() -> "Low Tide".equals(kitchen.title()));
		assertEquals("Low Tide", kitchen.title());
		assertTrue(kitchen.queues.get(kitchen.queue).tracks.get(kitchen.index - 1).contains("http://api.dongting.com/audio/6_128.mp3"));
	}
}
