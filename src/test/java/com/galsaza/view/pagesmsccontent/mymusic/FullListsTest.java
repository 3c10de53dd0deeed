package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.MyMusicAdapter;
import com.galsaza.app.MenuSteps;
import com.galsaza.app.UserSteps;
import com.galsaza.model.MusicList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.teleal.cling.model.meta.Device;

/** J14 LAN servers: My Music's server page and a server's folders list their entries with no empty-page text over them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FullListsTest {

	@Test
	public void serverFoldersShowWithoutTheEmptyText() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, UserSteps.listed(main).get(0));
		FolderPlayingDetailsFragment servers = (FolderPlayingDetailsFragment) openMyMusicRow(main, main.getString(R.string.title_upnp_server));
		UserSteps.idleUntil(() -> serverNames(servers).contains("Study NAS"));
		assertEmptyTextHidden(servers);
		FolderDetailFragment root = (FolderDetailFragment) tap(main, servers.listView, serverNames(servers).indexOf("Study NAS"));
		FolderDetailFragment music = (FolderDetailFragment) tap(main, root.listView, titles(root).indexOf("Music"));
		FolderDetailFragment jazz = (FolderDetailFragment) tap(main, music.listView, titles(music).indexOf("Jazz"));
		UserSteps.idleUntil(() -> titles(jazz).contains("Blue in Green"));

		assertTrue(titles(jazz).toString(), titles(jazz).contains("So What"));
		assertEmptyTextHidden(jazz);
	}

	/** No empty-page text or picture shows on the page. */
	static void assertEmptyTextHidden(Fragment page) {
		for (int id : new int[] {R.id.emtpy_textview, R.id.emtpy_textview_tip2}) {
			TextView v = (TextView) page.getView().findViewById(id);
			assertFalse(page + " shows " + (v == null ? "" : v.getText()), v != null && v.isShown() && v.getText().length() > 0);
		}
		ImageView image = (ImageView) page.getView().findViewById(R.id.img_empty);
		assertFalse(page + " shows its empty picture", image != null && image.isShown() && image.getDrawable() != null);
	}

	/** Opens the menu's My Music and taps its row with this title once the row is shown. */
	static Fragment openMyMusicRow(FragmentActivity main, String title) throws Exception {
		MyMusicFragment2 page = (MyMusicFragment2) MenuSteps.tap(main, "music");
		UserSteps.idleUntil(() -> shown(page.adapter).contains(title));
		Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		page.adapter.getView(shown(page.adapter).indexOf(title), null, page.listView).performClick();
		UserSteps.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.vfrag) != before);
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}

	static List<String> shown(MyMusicAdapter rows) {
		List<String> names = new ArrayList<String>();
		for (MusicList r : rows.getAllItems()) if (r.loaded) names.add(r.name);
		return names;
	}

	/** Taps the list row at this position and waits for the page it opens. */
	static Fragment tap(FragmentActivity main, ListView list, int position) throws Exception {
		assertTrue(position >= 0);
		Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		UserSteps.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.vfrag) != before);
		Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		if (page instanceof FolderDetailFragment) UserSteps.idleUntil(() -> titles((FolderDetailFragment) page).size() > 0);
		return page;
	}

	static List<String> serverNames(FolderPlayingDetailsFragment page) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; page.adapter != null && i < page.adapter.getItems().size(); i++) names.add(((Device) page.adapter.getItems().get(i)).d());
		return names;
	}

	static List<String> titles(FolderDetailFragment page) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; page.adapter != null && i < page.adapter.getCount(); i++) titles.add(page.adapter.getItem(i).toString().trim());
		return titles;
	}
}
