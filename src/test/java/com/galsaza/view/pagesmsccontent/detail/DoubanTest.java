package com.galsaza.view.pagesmsccontent.detail;

import static com.galsaza.view.pagesmsccontent.ServicePages.texts;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.MenuItem;
import com.galsaza.view.pagesdevcenter.AddMoreServicesActivity;
import com.galsaza.view.pagesmsccontent.MenuContentLeftFragment;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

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

	@Test
	public void switchOnSignInListChannelsAndPlayOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("add_musice_service");
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		AddMoreServicesActivity services = Robolectric.buildActivity(AddMoreServicesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView groups = (ListView) services.findViewById(R.id.vlist);
		ListView rows = (ListView) groups.getAdapter().getView(0, null, groups).findViewById(R.id.vlist);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			if (!((TextView) row.findViewById(R.id.vname)).getText().toString().equals(services.getString(R.string.title_douban))) continue;
			// the screen may show Douban on while the menu leaves it out: switched off and on again, it is saved on
			row.findViewById(R.id.vonoff).performClick();
			row = rows.getAdapter().getView(i, null, rows);
			if (shadowOf(row.findViewById(R.id.vonoff).getBackground()).getCreatedFromResId() == R.drawable.icon_alarm_close)
				row.findViewById(R.id.vonoff).performClick();
		}
		services.findViewById(R.id.vback).performClick();
		waitFor(() -> tapMenu(main, "douban"));
		waitFor(() -> page(main) instanceof DoubanLoginFragment);
		DoubanLoginFragment login = (DoubanLoginFragment) page(main);

		login.nameEdit.setText("mei@example.org");
		login.pwdEdit.setText("");
		login.getView().findViewById(R.id.vdouban_login_confirm).performClick();
		assertEquals(main.getString(R.string.douban_result_no_password), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText().toString());

		login.pwdEdit.setText("bamboo7");
		login.getView().findViewById(R.id.vdouban_login_confirm).performClick();
		waitFor(() -> page(main) instanceof DoubanFragment && ((DoubanFragment) page(main)).adapter.getCount() > 0);
		DoubanFragment channels = (DoubanFragment) page(main);
		View genres = channels.adapter.getView(0, null, channels.listView);
		GridView grid = (GridView) genres.findViewById(R.id.vgrid);
		assertEquals("Genres", ((TextView) genres.findViewById(R.id.vtitle)).getText().toString());
		assertEquals(Arrays.asList("Morning Folk", "City Jazz"), Arrays.asList(
				texts(grid.getAdapter().getView(0, null, grid)).get(0), texts(grid.getAdapter().getView(1, null, grid)).get(0)));

		grid.getAdapter().getView(1, null, grid).findViewById(R.id.vcover).performClick();
		waitFor(() -> "City Jazz".equals(speaker.queue) && "PLAYING".equals(speaker.state));
		assertEquals("City Jazz", speaker.queue);
		assertEquals("Douban", speaker.trackSource);
	}
}
