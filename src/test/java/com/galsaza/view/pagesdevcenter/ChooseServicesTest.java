package com.galsaza.view.pagesdevcenter;

import static com.galsaza.app.UserSteps.menuKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.model.equalizer.EqualizerBand;
import com.galsaza.view.pagesdevcenter.local.FeedbackFragment;
import com.galsaza.ui.localmenu.LocalMenuAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Choose services: "Edit music service" switches a service off and on again; Pandora, on at the first start but not listed on that screen, keeps its place in the menu and its saved state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChooseServicesTest {

	@Test
	public void switchingAServiceOffKeepsTheServicesTheScreenDoesNotList() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, UserSteps.listed(main).get(0));
		UserSteps.idleUntil(() -> menuKeys(main).contains("vTuner"));
		Boolean pandoraSaved = savedState(21);

		List<String> names = switchService(main, R.string.vtuner);
		// Pandora is not on this screen; the services the first start leaves off can be switched on here.
		assertFalse(names.toString(), names.contains(main.getString(R.string.title_pandora)));
		for (int name : new int[] {R.string.title_douban, R.string.title_ximalaya, R.string.audioplayer_sourcemanage_001, R.string.sourcemanage_qqplayer_001})
			assertTrue(names.toString(), names.contains(main.getString(name)));
		UserSteps.idleUntil(() -> !menuKeys(main).contains("vTuner"));

		assertFalse(menuKeys(main).toString(), menuKeys(main).contains("vTuner"));
		assertTrue(menuKeys(main).toString(), menuKeys(main).contains("pandora"));
		assertEquals(pandoraSaved, savedState(21));

		switchService(main, R.string.vtuner);
		UserSteps.idleUntil(() -> menuKeys(main).contains("vTuner"));
		assertTrue(menuKeys(main).toString(), menuKeys(main).contains("vTuner"));

		// the screen shows the services the menu lacks off: vTuner and TIDAL off and Douban on change only those three
		switchService(main, R.string.vtuner, R.string.sourcemanage_tidal_001, R.string.title_douban);
		UserSteps.idleUntil(() -> !menuKeys(main).contains("vTuner"));
		assertEquals(Arrays.asList(false, false, true, false, false, false), Arrays.asList(savedState(101), savedState(18), savedState(11), savedState(15), savedState(14), savedState(3)));
	}

	@Test
	public void sendFeedbackRowOpensTheFeedbackPageOverTheServices() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, UserSteps.listed(main).get(0));
		UserSteps.openMenu(main, "add_musice_service");
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		FragmentActivity screen = Robolectric.buildActivity(AddMoreServicesActivity.class, opened).setup().get();
		UserSteps.tap(screen.findViewById(R.id.feedback_item));
		UserSteps.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.vcontent) != null);
		Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.vcontent);
		assertTrue(String.valueOf(page), page instanceof FeedbackFragment);
		// the feedback page covers the services: its Debug log row takes the finger
		UserSteps.reachable(page.getView().findViewById(R.id.rl_send_debug_log));
	}

	/** Opens "Edit music service" from the menu, taps the named services' switches and leaves; returns the services listed. */
	static List<String> switchService(FragmentActivity main, int... service) {
		UserSteps.openMenu(main, "add_musice_service");
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		AddMoreServicesActivity screen = Robolectric.buildActivity(AddMoreServicesActivity.class, opened).setup().get();
		ListView groups = (ListView) screen.findViewById(R.id.vlist);
		ListView rows = (ListView) UserSteps.shownRow(groups, 0).findViewById(R.id.vlist);
		LocalMenuAdapter services = (LocalMenuAdapter) rows.getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < services.getCount(); i++) names.add(((TextView) UserSteps.shownRow(rows, i).findViewById(R.id.vname)).getText().toString());
		for (int s : service) UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(rows, names.indexOf(main.getString(s))).findViewById(R.id.vonoff)));
		UserSteps.tap(screen.findViewById(R.id.vback));
		return names;
	}

	/** Whether the app's saved service list holds the service switched on (null: not held at all). */
	static Boolean savedState(int id) {
		for (EqualizerBand band : WAApplication.instance.deviceState.loadUserSources())
			if (band.id == id) return band.selected;
		return null;
	}
}
