package com.galsaza.view.pagesdevcenter.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.LogServer;
import standin.speaker.Speakers;

/**
 * The menu's settings open the version page, whose Update opens the app's page in the store, and go back from it; then feedback, send debug log: an empty subject is refused, then a filled-in
 * form gathers both speakers' logs and the app's, and the log server holds the archive and the mail about it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackTest {

	@Test
	public void debugLogIsSentWithTheSpeakersLogsAndAnEmptySubjectIsRefused() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(0); // the user swipes to the menu page
		UserSteps.settle(main);
		UserSteps.tap(main.findViewById(R.id.vset_local));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		FragmentActivity settings = Robolectric.buildActivity(LocalSettingActivity.class, next).setup().get();
		// the version row opens the app's version page over the rows; its Back goes back to them
		UserSteps.tap(settings.findViewById(R.id.rl_ver_name));
		assertTrue(String.valueOf(page(settings)), page(settings) instanceof AboutFragment);
		// its Update opens the app's own page in the store app; on a phone with no store it says it cannot
		View update = page(settings).getView().findViewById(R.id.btn_upgrade);
		assertEquals(settings.getString(R.string.unable_to_complete_this_operation), ServiceSteps.toastAfter(() -> UserSteps.tap(update)));
		assertNull(shadowOf(settings).getNextStartedActivity());
		ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
		IntentFilter details = new IntentFilter(Intent.ACTION_VIEW);
		details.addCategory(Intent.CATEGORY_DEFAULT);
		details.addDataScheme("market");
		shadowOf(settings.getPackageManager()).addActivityIfNotPresent(store);
		shadowOf(settings.getPackageManager()).addIntentFilterForActivity(store, details);
		UserSteps.tap(update);
		Intent opened = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=" + settings.getPackageName(), opened.getDataString());
		assertEquals("com.android.vending", opened.getPackage());
		UserSteps.tap(page(settings).getView().findViewById(R.id.vback));
		assertNull(page(settings));
		UserSteps.tap(settings.findViewById(R.id.rl_feedback));
		UserSteps.idleUntil(() -> settings.findViewById(R.id.rl_send_debug_log) != null);
		UserSteps.tap(settings.findViewById(R.id.rl_send_debug_log));
		UserSteps.idleUntil(() -> settings.findViewById(R.id.btn_send) != null);

		int stored = LogServer.archives.size(), mailed = LogServer.mails.size();
		UserSteps.tap(settings.findViewById(R.id.btn_send));
		ShadowLooper.idleMainLooper();
		assertEquals(true, settings.findViewById(R.id.btn_send).isEnabled());
		assertEquals(stored, LogServer.archives.size());
		assertEquals(false, Speakers.get("Kitchen").commands.contains("getprivatesyslog"));

		((EditText) settings.findViewById(R.id.et_subject)).setText("Crackle between tracks");
		((EditText) settings.findViewById(R.id.et_email)).setText("robin@example.org");
		((EditText) settings.findViewById(R.id.et_contact)).setText("Kitchen crackles when the next song starts.");
		UserSteps.tap(settings.findViewById(R.id.btn_send));
		UserSteps.idle(600, () -> LogServer.mails.size() > mailed); // up to 30 s, as the log is packed and uploaded
		assertTrue("no mail came", LogServer.mails.size() > mailed);
		String mail = LogServer.mails.get(mailed);
		assertTrue(mail, mail.contains("Subject: Crackle between tracks\nEmail: robin@example.org\n"));
		String archive = mail.substring(mail.indexOf("/artifactory/Android/logs/") + 26).split("\n")[0];
		List<String> entries = new ArrayList<String>();
		String logs = "";
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(LogServer.archives.get(archive)))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
				entries.add(e.getName());
				logs += new String(zip.readAllBytes(), "UTF-8");
			}
		}
		assertTrue(entries + logs, logs.contains(" Kitchen upnp AVTransport GetInfoEx\n") && logs.contains(" Living Room upnp AVTransport GetInfoEx\n"));

		// the page closes once the log server has taken the mail
		UserSteps.idleUntil(() -> settings.findViewById(R.id.btn_send) == null);
		assertEquals(null, settings.findViewById(R.id.btn_send));
	}

	/** The page shown over the settings rows, or null. */
	private static Fragment page(FragmentActivity settings) {
		return settings.getSupportFragmentManager().findFragmentById(R.id.vcontent);
	}
}
