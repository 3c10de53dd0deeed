package com.galsaza.view.pagesmsccontent.detail;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MenuItem;
import com.galsaza.view.pagesmsccontent.MenuContentLeftFragment;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J19 Douban FM: switched on in the services, signed in through the speaker, its channels listed, one played on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoubanTest {

	/** Taps the left menu's entry with this key; false when the menu has none. */
	private static boolean tapMenu(FragmentActivity main, String key) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (!(f instanceof MenuContentLeftFragment)) continue;
			ListView menu = (ListView) f.getView().findViewById(R.id.vlist);
			for (int i = 0; i < menu.getCount(); i++)
				if (key.equals(((MenuItem) menu.getItemAtPosition(i)).key)) return menu.performItemClick(null, i, i) || true;
		}
		return false;
	}

	private static String title(GridView grid, int i) {
		return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.vtitle)).getText().toString();
	}

	@Test
	public void switchOnSignInListChannelsAndPlayOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("add_musice_service");
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		ServiceSteps.switchOn(main, main.getString(R.string.title_douban));
		waitFor(() -> tapMenu(main, "douban"));
		waitFor(() -> page(main) instanceof DoubanLoginFragment);
		DoubanLoginFragment login = (DoubanLoginFragment) page(main);

		login.nameEdit.setText("mei@example.org");
		login.pwdEdit.setText("");
		assertEquals(main.getString(R.string.douban_result_no_password),
				ServiceSteps.toastAfter(() -> login.getView().findViewById(R.id.vdouban_login_confirm).performClick()));

		login.pwdEdit.setText("bamboo7");
		login.getView().findViewById(R.id.vdouban_login_confirm).performClick();
		waitFor(() -> page(main) instanceof DoubanFragment && ((DoubanFragment) page(main)).adapter.getCount() > 0);
		DoubanFragment channels = (DoubanFragment) page(main);
		View genres = channels.adapter.getView(0, null, channels.listView);
		GridView grid = (GridView) genres.findViewById(R.id.vgrid);
		assertEquals("Genres", ((TextView) genres.findViewById(R.id.vtitle)).getText().toString());
		assertEquals(Arrays.asList("Morning Folk", "City Jazz"), Arrays.asList(title(grid, 0), title(grid, 1)));

		grid.getAdapter().getView(1, null, grid).findViewById(R.id.vcover).performClick();
		waitFor(() -> "City Jazz".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		assertEquals("City Jazz", speaker.queue);
		assertEquals("Douban", speaker.trackSource);
		// now playing shows the first track of the channel's queue on the speaker
		waitFor(() -> "Night Tram".equals(WAApplication.instance.activeDevice.playerStatus.currentTrack.title));
		assertEquals("Night Tram", WAApplication.instance.activeDevice.playerStatus.currentTrack.title);
	}
}
