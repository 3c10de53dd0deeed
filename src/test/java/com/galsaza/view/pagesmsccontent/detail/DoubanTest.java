package com.galsaza.view.pagesmsccontent.detail;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Douban FM: switched on in the services, signed in through the speaker, its channels listed, left through the
 * menu and opened again, one played on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoubanTest {

	private static String title(GridView grid, int i) {
		return ((TextView) UserSteps.shownRow(grid, i).findViewById(R.id.vtitle)).getText().toString();
	}

	@Test
	public void switchOnSignInListChannelsAndPlayOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("add_musice_service");
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		ServiceSteps.switchOn(main, main.getString(R.string.title_douban));
		UserSteps.tapMenu(main, "douban");
		waitFor(() -> page(main) instanceof DoubanLoginFragment);
		DoubanLoginFragment login = (DoubanLoginFragment) page(main);
		// the name and password fields show their leading icons at their own size
		for (TextView field : new TextView[] { login.nameEdit, login.pwdEdit })
			assertTrue(field.getCompoundDrawables()[0].getBounds().width() > 0);

		login.nameEdit.setText("mei@example.org");
		login.pwdEdit.setText("");
		assertEquals(main.getString(R.string.douban_result_no_password),
				ServiceSteps.toastAfter(() -> UserSteps.tap(login.getView().findViewById(R.id.vdouban_login_confirm))));

		login.pwdEdit.setText("bamboo7");
		UserSteps.tap(login.getView().findViewById(R.id.vdouban_login_confirm));
		waitFor(() -> page(main) instanceof DoubanFragment && ((DoubanFragment) page(main)).adapter.getCount() > 0);
		DoubanFragment channels = (DoubanFragment) page(main);
		assertEquals("Mei", channels.userNameView.getText().toString()); // the signed-in user by name
		View genres = UserSteps.shownRow(channels.listView, 0);
		GridView grid = (GridView) genres.findViewById(R.id.vgrid);
		assertEquals("Genres", ((TextView) genres.findViewById(R.id.vtitle)).getText().toString());
		assertEquals(Arrays.asList("Morning Folk", "City Jazz"), Arrays.asList(title(grid, 0), title(grid, 1)));

		// left through the menu and opened again, the channels' covers take taps, the first one too
		UserSteps.tapMenu(main, "music");
		UserSteps.tapMenu(main, "douban");
		waitFor(() -> page(main) instanceof DoubanFragment && page(main) != channels && ((DoubanFragment) page(main)).adapter.getCount() > 0);
		GridView again = (GridView) UserSteps.shownRow(((DoubanFragment) page(main)).listView, 0).findViewById(R.id.vgrid);
		View cover = UserSteps.shownRow(again, 0).findViewById(R.id.vcover);
		assertTrue(cover.getWidth() > again.getWidth() / 3); // the cover fills its cell
		UserSteps.tap(cover);
		waitFor(() -> "Morning Folk".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		assertEquals("Morning Folk", speaker.queue);
		assertEquals("Douban", speaker.trackSource);
		// now playing shows the first track of the channel's queue on the speaker
		waitFor(() -> "Willow Road".equals(WAApplication.instance.activeDevice.playerStatus.currentTrack.title));
		assertEquals("Willow Road", WAApplication.instance.activeDevice.playerStatus.currentTrack.title);
	}
}
