package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.ItemType;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.teleal.cling.model.meta.Device;

/** LAN servers (and the playlist page, which has the same layout): full lists show no empty-page text over them; My Music scrolls to its end, its groups parted by spacer rows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FullListsTest {

	@Test
	public void serverFoldersShowWithoutTheEmptyText() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.closePanel(main); // the app raised the now-playing panel for the speaker: the user lowers it to go on
		FolderPlayingDetailsFragment servers = (FolderPlayingDetailsFragment) UserSteps.openMyMusicRow(main, ItemType.UPNP_SERVER);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < servers.adapter.getCount(); i++) names.add(((Device) servers.adapter.getItem(i)).getDisplayString());
		assertEmptyTextHidden(servers);
		FolderDetailFragment root = (FolderDetailFragment) tap(main, servers.listView, names.indexOf("Study NAS"));
		FolderDetailFragment music = (FolderDetailFragment) tap(main, root.listView, titles(root).indexOf("Music"));
		FolderDetailFragment jazz = (FolderDetailFragment) tap(main, music.listView, titles(music).indexOf("Jazz"));
		UserSteps.idleUntil(() -> titles(jazz).contains("Blue in Green"));

		assertTrue(titles(jazz).toString(), titles(jazz).contains("So What"));
		assertEmptyTextHidden(jazz);
	}

	@Test
	public void myMusicScrollsToItsEndWithSpacersBetweenGroups() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		ListView rows = (ListView) UserSteps.openMenu(main, "music").getView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> rows.getCount() > 0);
		// scrolled to its end, the list shows its last row: a spacer, not an untitled "0 song" row
		View last = UserSteps.shownRow(rows, rows.getCount() - 1);
		assertTrue(last.findViewById(R.id.vcontent) != null);
		String shown = "\n" + ServiceSteps.rows(rows);
		assertFalse(shown, shown.contains("\n " + String.format(main.getString(R.string.my_music_account_shou), "0")));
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

	/** Taps the list row at this position and waits for the folder page it opens to list something. */
	static Fragment tap(FragmentActivity main, ListView list, int position) throws Exception {
		assertTrue(position >= 0);
		Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		UserSteps.tapRow(list, position);
		UserSteps.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.vfrag) != before);
		FolderDetailFragment page = (FolderDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		UserSteps.idleUntil(() -> titles(page).size() > 0);
		return page;
	}

	static List<String> titles(FolderDetailFragment page) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; page.adapter != null && i < page.adapter.getCount(); i++) titles.add(page.adapter.getItem(i).toString().trim());
		return titles;
	}
}
