package com.galsaza.view.pagesmsccontent.listloader;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J16 online search: an empty keyword is refused; a keyword lists the songs it finds and goes into the history; a tapped song plays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnlineSearchTest {

	/** Opens the search box from the page, types the keyword and taps the search icon; returns the box. */
	static PopupWindow search(FragmentActivity main, String keyword) throws Exception {
		main.findViewById(R.id.vsearch_box).performClick();
		PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		SearchView field = (SearchView) box.getContentView().findViewById(R.id.vsearch_view);
		((EditText) field.getChildAt(1)).setText(keyword);
		field.getChildAt(0).performClick();
		return box;
	}

	@Test
	public void emptyKeywordIsRefusedAndAKeywordListsSongsKeptInTheHistoryThatPlay() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.all.get(0);
		UserSteps.tapSpeaker(main, kitchen.name);
		ServiceSteps.tapMenu(main, "search");
		UserSteps.idleUntil(() -> main.findViewById(R.id.vsearch_box) != null);
		ListView results = (ListView) main.findViewById(R.id.content_view);

		assertTrue(search(main, "").isShowing());
		assertEquals(main.getString(R.string.msg_ttpod_search_no_key), ShadowToast.getTextOfLatestToast());

		search(main, "rain");
		UserSteps.idleUntil(() -> results.getAdapter().getCount() > results.getHeaderViewsCount());
		assertTrue(rows(results), rows(results).endsWith("Songs Albums \n Night Train Bo Chen \n Morning Rain Amber Lake \n Rain on the Roof Bo Chen \n"));
		main.findViewById(R.id.vsearch_box).performClick();
		ListView history = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listhistory);
		assertTrue(rows(history), rows(history).startsWith("rain "));
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

		ServiceSteps.tap(results, "Morning Rain");
		UserSteps.idleUntil(() -> "Morning Rain".equals(kitchen.title()));
		assertEquals("Morning Rain", kitchen.title());
		assertTrue(kitchen.queues.get(kitchen.queue).tracks.get(kitchen.index - 1).contains("http://api.dongting.com/audio/1_128.mp3"));
	}
}
