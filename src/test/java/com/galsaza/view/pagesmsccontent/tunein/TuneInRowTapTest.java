package com.galsaza.view.pagesmsccontent.tunein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tunein.browse.TuneBrowseAdapter;
import com.galsaza.app.MenuSteps;
import com.galsaza.app.UserSteps;
import com.pulltorefresh.library.view.PTRListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J21 pull-to-refresh lists: a tapped TuneIn row opens or tunes that row, below the list's pull header and the page's own header. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TuneInRowTapTest {

	@Test
	public void tappedRowsOpenAndTuneTheRowsShown() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		String name = UserSteps.listed(main).get(0);
		UserSteps.tapSpeaker(main, name);
		Speaker speaker = null;
		for (Speaker s : Speakers.all) if (s.name.equals(name)) speaker = s;

		TuneInBrowseFragment browse = (TuneInBrowseFragment) MenuSteps.tap(main, "TuneIn");
		tap(browse.listView, browse.adapter, "Music");
		NetRadioMenuFragment music = (NetRadioMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		tap(music.listView, music.adapter, "Classical");
		NetRadioMenuFragment classical = (NetRadioMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		tap(classical.listView, classical.adapter, "Opera Live");
		Speaker playing = speaker;
		UserSteps.idleUntil(() -> "Opera Live".equals(playing.queue));

		assertEquals("Opera Live", speaker.queue);
		assertTrue(speaker.queues.get("Opera Live").tracks.toString(), speaker.queues.get("Opera Live").tracks.get(0).contains("opera-live"));
	}

	/** Waits for the row showing text, then taps it at its place in the list, headers included. */
	static void tap(PTRListView page, TuneBrowseAdapter adapter, String text) throws Exception {
		UserSteps.idleUntil(() -> index(adapter, text) >= 0);
		ListView list = page.getRefreshableView();
		int position = list.getHeaderViewsCount() + index(adapter, text);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		UserSteps.idleUntil(() -> true);
	}

	static int index(TuneBrowseAdapter adapter, String text) {
		for (int i = 0; adapter.getItems() != null && i < adapter.getItems().size(); i++)
			if (text.equals(adapter.getItems().get(i).text)) return i;
		return -1;
	}
}
