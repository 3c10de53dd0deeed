package com.galsaza.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.LoadingDialog;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The walk from the start on a phone of 360 by 740 dp: each screen within three touches (the now-playing panel the
 * start shows, the main screen's pages, a speaker's settings menu and a settings screen, each left menu entry's page)
 * is reached by touch, and none shows a control or text that is 0 px, off the screen, covered, unreadable or without a
 * word or picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreenWalkTest {
	private final List<String> faults = new ArrayList<String>();

	@Test
	public void screensNearTheStartCanBeUsed() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		look("speakers", main.findViewById(R.id.vdslv).getRootView());
		UserSteps.tap(main.findViewById(R.id.vadd));
		Activity add = UserSteps.nextScreen(main);
		look("add speaker", add.getWindow().getDecorView());
		close(add);
		ListView settings = UserSteps.speakerSettings(main, "Kitchen");
		look("speaker settings", settings.getRootView());
		UserSteps.tapSetting(settings, "About speaker");
		Activity about = UserSteps.nextScreen(main);
		look("about speaker", about.getWindow().getDecorView());
		close(about);
		pager.setCurrentItem(1, false);
		UserSteps.settle(main);
		look("now playing", main.getSupportFragmentManager().findFragmentByTag("sliding up").getView());
		UserSteps.closePanel(main);
		look("content page", main.findViewById(R.id.sliding_layout));
		pager.setCurrentItem(0, false);
		UserSteps.settle(main);
		look("menu", (View) UserSteps.menu(main).getParent());
		UserSteps.tap(main.findViewById(R.id.vset_local));
		Activity local = UserSteps.nextScreen(main);
		look("settings", local.getWindow().getDecorView());
		close(local);
		for (String key : UserSteps.menuKeys(main)) {
			UserSteps.tapMenu(main, key);
			ServiceSteps.settled();
			Intent opened = shadowOf(main.getApplication()).peekNextStartedActivity();
			if (opened == null) opened = shadowOf(main).peekNextStartedActivity();
			// a wait message goes once the page has loaded
			UserSteps.idle(200, () -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing()));
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				// the entry asks first: the user reads the dialog and declines
				look(key, dialog.getWindow().getDecorView());
				UserSteps.tap(dialog.findViewById(R.id.vcancel));
			} else if (opened != null) {
				Activity screen = UserSteps.nextScreen(main);
				look(key, screen.getWindow().getDecorView());
				close(screen);
			} else {
				look(key, ServiceSteps.page(main).getView());
			}
		}
		assertEquals("", String.join("\n", faults));
	}

	/** The user goes back from the screen; what it asked to open on its own is not followed. */
	private static void close(Activity screen) {
		screen.finish();
		while (shadowOf(screen.getApplication()).getNextStartedActivity() != null || shadowOf(screen).getNextStartedActivity() != null)
			;
	}

	/** Looks at the screen as the user does: notes each control a user can't use, and keeps its picture. */
	private void look(String screen, View root) {
		for (String fault : ScreenCheck.faults(root)) faults.add(screen + ": " + fault);
		ScreenCheck.save(root.getRootView(), "walk_" + screen.replace(' ', '_'));
	}
}
