package com.galsaza.view.pagesmsccontent.listloader;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.dialog.PresetKeyPopup;
import com.galsaza.view.pagesmsccontent.ServiceSteps;
import com.galsaza.view.pagesmsccontent.listpage.SingerSongsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Online search: an empty keyword is refused; a keyword lists the songs it finds and goes into the history; a tapped song plays; the Playlists tab lists the found playlists by title and Songs, after it, lists the songs again; a found song's More leads to its artist's songs, whose Preset offers the preset keys and whose Albums tab lists the artist's albums, one of which opens; the page's own More opens its menu. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnlineSearchTest {

	@Test
	public void emptyKeywordIsRefusedAndAKeywordListsSongsKeptInTheHistoryThatPlay() throws Exception {
		FragmentActivity main = searchPage();
		Speaker kitchen = Speakers.get(ServiceSteps.speaker(main));
		ListView results = (ListView) main.findViewById(R.id.content_view);

		assertTrue(ServiceSteps.search(main, "").isShowing());
		assertEquals(main.getString(R.string.msg_ttpod_search_no_key), ShadowToast.getTextOfLatestToast());
		assertEquals(results.getHeaderViewsCount(), results.getAdapter().getCount());

		ServiceSteps.search(main, "rain");
		UserSteps.idleUntil(() -> results.getAdapter().getCount() > results.getHeaderViewsCount());
		assertTrue(rows(results), rows(results).endsWith("Songs Albums \nMore Night Train Bo Chen \nMore Morning Rain Amber Lake \nMore Rain on the Roof Bo Chen \n"));
		UserSteps.tap(main.findViewById(R.id.vsearch_box));
		ListView history = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listhistory);
		assertTrue(rows(history), rows(history).startsWith("rain "));
		PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		UserSteps.tap(box.getContentView().findViewById(R.id.vback)); // the user leaves the search box with its Back
		assertFalse(box.isShowing());

		ServiceSteps.tap(results, "Morning Rain");
		String track = ServiceSteps.playing(kitchen.name, "http://api.dongting.com/audio/1_128.mp3");
		assertTrue(track, track.contains("http://api.dongting.com/audio/1_128.mp3") && kitchen.title().equals("Morning Rain"));
		// the page's More, shown once songs are listed, opens its menu
		UserSteps.closePanel(main);
		SearchFragment page = (SearchFragment) ServiceSteps.shown(main);
		UserSteps.tap(page.moreButton);
		assertTrue(page.menuPopup.isShowing());
	}

	@Test
	public void playlistsShowTheirTitlesAndAFoundSongLeadsToItsSinger() throws Exception {
		FragmentActivity main = searchPage();
		ListView results = found(main, "a");
		// the tab row at the top of the results offers Songs and Albums; the page's own tab row, with Playlists, shows once the list is scrolled
		UserSteps.shownRow(results, results.getCount() - 1);
		View tabs = ServiceSteps.shown(main).getView().findViewById(R.id.radiogroup);
		UserSteps.tap(tabs.findViewById(R.id.radio_three)); // Playlists
		UserSteps.idleUntil(() -> rows(results).contains("Rainy Day"));
		assertTrue(rows(results), rows(results).contains("Rainy Day"));
		UserSteps.tap(results.findViewById(R.id.radio_one)); // Songs, on the tab row at the top of the two playlists
		UserSteps.idleUntil(() -> rows(results).contains("Morning Rain"));
		// Playlists again, then Songs on the top row again: that row follows the page's row, so its Songs still acts
		UserSteps.shownRow(results, results.getCount() - 1);
		UserSteps.tap(tabs.findViewById(R.id.radio_three));
		UserSteps.idleUntil(() -> rows(results).contains("Rainy Day"));
		UserSteps.tap(results.findViewById(R.id.radio_one));
		UserSteps.idleUntil(() -> rows(results).contains("Morning Rain"));
		assertFalse(rows(results), rows(results).contains("Rainy Day"));

		// a song's More offers its artist and album; the artist row opens the singer's songs
		UserSteps.tap(UserSteps.shownRow(results, ServiceSteps.index(results, "Morning Rain")).findViewById(R.id.vmore));
		SearchFragment search = (SearchFragment) ServiceSteps.shown(main);
		assertTrue(search.optionsDialog.isShowing());
		ListView options = (ListView) search.optionsDialog.getContentView().findViewById(R.id.vlist);
		assertTrue(rows(options), rows(options).contains("Go to artist") && rows(options).contains("Go to album"));
		ServiceSteps.tap(options, "Go to artist");
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof SingerSongsFragment && rows(ServiceSteps.list(ServiceSteps.shown(main))).contains("Blue Sky Song"));
		assertTrue(ServiceSteps.shown(main).toString(), ServiceSteps.shown(main) instanceof SingerSongsFragment);
		assertTrue(rows(ServiceSteps.list(ServiceSteps.shown(main))), rows(ServiceSteps.list(ServiceSteps.shown(main))).contains("Blue Sky Song"));

		// the singer's Preset offers the speaker's preset keys for the singer's songs (it played them); their Back closes them
		Fragment singer = ServiceSteps.shown(main);
		ServiceSteps.settled();
		UserSteps.tap(singer.getView().findViewById(R.id.vpreset));
		UserSteps.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PresetKeyPopup);
		PopupWindow keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(keys.isShowing());
		assertTrue(ServiceSteps.text(keys.getContentView()), ServiceSteps.text(keys.getContentView()).contains(main.getString(R.string.preset_dlg_title, "Amber Lake")));
		UserSteps.tap(keys.getContentView().findViewById(R.id.vback));

		// the singer's Albums tab lists the singer's albums, and one opens with its songs
		ListView singerList = ServiceSteps.list(singer);
		UserSteps.tap(singer.getView().findViewById(R.id.radio_album));
		UserSteps.idleUntil(() -> !rows(singerList).contains("Blue Sky Song")); // the songs give way to the albums
		assertTrue(rows(singerList), rows(singerList).contains("Blue Morning") && !rows(singerList).contains("City Lights"));
		Fragment album = ServiceSteps.open(main, singerList, "Blue Morning");
		ListView songs = ServiceSteps.list(album);
		UserSteps.idleUntil(() -> rows(songs).contains("Morning Rain"));
		assertTrue(rows(songs), rows(songs).contains("Morning Rain") && rows(songs).contains("Blue Sky Song"));
	}

	@Test
	public void aFoundAlbumOpensOverTheSearchAndItsBackClosesIt() throws Exception {
		FragmentActivity main = searchPage();
		ListView results = found(main, "morning");
		UserSteps.tap(results.findViewById(R.id.radio_two)); // Albums
		UserSteps.idleUntil(() -> rows(results).contains("Blue Morning"));

		// the album page is added over the search page
		Fragment album = ServiceSteps.open(main, results, "Blue Morning");
		ListView songs = ServiceSteps.list(album);
		assertTrue(rows(songs), rows(songs).contains("Morning Rain") && rows(songs).contains("Blue Sky Song"));
		UserSteps.tap(album.getView().findViewById(R.id.vback));
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) instanceof SearchFragment);
	}

	@Test
	public void aKeywordThatFindsNothingSaysSoUnderTheTabs() throws Exception {
		FragmentActivity main = searchPage();
		ListView results = (ListView) main.findViewById(R.id.content_view);

		ServiceSteps.search(main, "zzyzx");
		UserSteps.idleUntil(() -> main.findViewById(R.id.vemptyHint).isShown());
		UserSteps.reachable(main.findViewById(R.id.vemptyHint));
		UserSteps.tap(results.findViewById(R.id.radio_two)); // Albums: nothing there either
		UserSteps.idleUntil(() -> main.findViewById(R.id.vemptyHint).isShown());
	}

	/** From the start, the menu's search page, its box shown. */
	private static FragmentActivity searchPage() throws Exception {
		FragmentActivity main = ServiceSteps.openService("search");
		UserSteps.idleUntil(() -> main.findViewById(R.id.vsearch_box) != null);
		return main;
	}

	/** Searches the keyword and returns the results list once it holds rows. */
	private static ListView found(FragmentActivity main, String keyword) throws Exception {
		ListView results = (ListView) main.findViewById(R.id.content_view);
		ServiceSteps.search(main, keyword);
		UserSteps.idleUntil(() -> results.getAdapter().getCount() > results.getHeaderViewsCount());
		return results;
	}
}
