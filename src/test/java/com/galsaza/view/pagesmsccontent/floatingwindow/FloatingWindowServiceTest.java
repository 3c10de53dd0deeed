/*
 * Drives the floating bubble through the main screen's pager. On tab 0 it finds the overlay view
 * in the shadow window manager, drags and taps it with hand-built touch events, and checks the
 * window coordinates in the service's static layoutParams before the drag, after it and after the
 * snap. It then presses the voice dialog's talk button twice and switches to tab 2, where the
 * overlay must be gone. bubble() is the test's only way to reach the view, so every step depends
 * on the service keeping that same layoutParams object.
 */
package com.galsaza.view.pagesmsccontent.floatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galsaza.app.LaunchApp;
import com.galsaza.app.UserSteps;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.voicesearch.VoiceSearchDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Off the content tab the bubble shows, follows a drag, snaps to a side, opens voice search on a tap (which says the speech service failed), hides on the content tab; a released talk button can be pressed again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FloatingWindowServiceTest {

	@Test
	public void bubbleDragsSnapsOpensVoiceSearchAndHidesOnContentTab() throws Exception {
		// Grants the overlay permission in the shadow settings so the service may add the bubble
		// window.
		ShadowSettings.setCanDrawOverlays(true);
		Activity main = (Activity) LaunchApp.startMainScreen();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);

		pager.setCurrentItem(0);
		ShadowLooper.idleMainLooper();
		View bubble = bubble();
		assertNotNull("bubble not shown", bubble);
		// The bubble starts at x equal to half the screen width.
		int half = WAApplication.instance.screenWidth / 2;
		assertEquals(half, FloatingWindowService.layoutParams.x);
		long t = SystemClock.uptimeMillis();
		bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		// The move is relative: dx is (300 - half - 40) - 300 = -half - 40 and dy is 60, so x goes
		// from half to -40 and y ends at 60.
		bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300 - half - 40, 260, 0));
		bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300 - half - 40, 260, 0));
		assertEquals(-40, FloatingWindowService.layoutParams.x);
		assertEquals(60, FloatingWindowService.layoutParams.y);
		// Two seconds of main-looper time lets the snap finish; from -40 it settles on the left
		// side at -half.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(-half, FloatingWindowService.layoutParams.x);

		// A press and release only 5 and 2 pixels apart counts as a tap, not a drag, and opens the
		// voice search dialog.
		bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 15, 12, 0));
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog() instanceof VoiceSearchDialog);
		// a finger holds the talk button: the speech service is not there, and the dialog says so
		Dialog voice = ShadowDialog.getLatestDialog();
		View talk = UserSteps.reachable(voice.findViewById(R.id.vok));
		int[] at = new int[2];
		talk.getLocationInWindow(at);
		// The button's centre in window coordinates, so touches sent to the decor view land on it.
		float x = at[0] + talk.getWidth() / 2f, y = at[1] + talk.getHeight() / 2f;
		View error = voice.findViewById(R.id.vvoice_layerC);
		voice.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		UserSteps.idleUntil(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(main.getString(R.string.voice_search_error_unknown), ((TextView) voice.findViewById(R.id.vvoice_failure_title)).getText().toString());
		// released, the error goes back to idle, and a second press tries the speech service again
		voice.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		UserSteps.idleUntil(() -> error.getVisibility() != View.VISIBLE);
		voice.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		UserSteps.idleUntil(() -> error.getVisibility() == View.VISIBLE);
		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		assertNull(bubble());
	}

	/**
	 * Matches by identity against the service's layoutParams; returns null once the bubble's view
	 * is no longer in the window manager.
	 */
	private static View bubble() {
		ShadowWindowManagerImpl wm = Shadow.extract(FloatingWindowService.windowManager);
		for (View v : wm.getViews())
			if (v.getLayoutParams() == FloatingWindowService.layoutParams) return v;
		return null;
	}
}
