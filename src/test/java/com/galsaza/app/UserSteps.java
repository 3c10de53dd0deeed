package com.galsaza.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.MenuListAdapter;
import com.galsaza.adapter.MyMusicAdapter;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.model.ContentType;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicList;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MenuContentLeftFragment;
import com.galsaza.view.pagesmsccontent.ServiceSteps;
import com.views.view.dslv.DragSortListView;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Not a test: the steps a user takes in many jobs (start the app, wait for the speakers, tap one). */
public final class UserSteps {
	private UserSteps() {
	}

	/**
	 * Starts the app as LaunchApp does, taps the speaker list's first-start intro away when it shows, and waits, as a
	 * user does, until the list shows every speaker not in a group.
	 */
	public static FragmentActivity startWithSpeakers() throws Exception {
		FragmentActivity main = (FragmentActivity) LaunchApp.startMainScreen();
		View intro = main.findViewById(R.id.vimg_know);
		if (intro.isShown()) tap(intro);
		idleUntil(() -> {
			for (Speaker s : Speakers.all)
				if (s.master == null && !listed(main).contains(s.name)) return false;
			return true;
		});
		return main;
	}

	/** The speaker list's adapter (page 2 of the main screen). */
	public static SortViewAdapter list(Activity main) {
		return (SortViewAdapter) ((DragSortListView) main.findViewById(R.id.vdslv)).getInputAdapter();
	}

	/** The names on the speaker list, in its order. */
	public static List<String> listed(Activity main) {
		List<String> names = new ArrayList<String>();
		SortViewAdapter list = list(main);
		if (list != null)
			for (DeviceItem d : new ArrayList<DeviceItem>(list.deviceList))
				if (d.uuid != null && d.name != null && !d.name.isEmpty() && !d.name.equals("split_region")) names.add(d.name);
		return names;
	}

	/** The row of the named speaker on the list, as the list shows it. */
	public static View row(Activity main, String name) {
		// the speaker list is page 2 of the main screen: the user swipes to it first
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
		ListView view = (ListView) main.findViewById(R.id.vdslv);
		SortViewAdapter list = list(main);
		for (int i = 0; i < list.deviceList.size(); i++)
			if (name.equals(list.deviceList.get(i).name)) return shownRow(view, i + view.getHeaderViewsCount());
		throw new AssertionError(name + " is not on the speaker list: " + listed(main));
	}

	/** Taps the named speaker on the list (its name and picture), which makes it the speaker the app controls. */
	public static void tapSpeaker(Activity main, String name) throws InterruptedException {
		tap(row(main, name).findViewById(R.id.vsong_album));
		// the user looks at what the app brings up for the speaker: its play queue, a moment later when it has one,
		// and again when the speaker's MCU reports a USB disk
		Speaker speaker = Speakers.get(name);
		idleUntil(() -> WAApplication.instance.activeDevice != null && WAApplication.instance.activeDevice.online == speaker.usb);
		idle(20, () -> false);
	}

	/** Swipes the named speaker's row left, taps the settings control it shows and returns the settings menu it pops up. */
	public static ListView speakerSettings(Activity main, String name) {
		ViewGroup swipe = (ViewGroup) row(main, name).findViewById(R.id.swipe);
		float x = swipe.getWidth() * 0.9f;
		swipe(swipe, x, x - swipe.getChildAt(0).getWidth(), 1);
		assertTrue("the row did not open", swipe.getChildAt(1).getLeft() < 0);
		tap(swipe.findViewById(R.id.vmenu_setting_device));
		return (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.vlist);
	}

	/** A finger's swipe across the view at height y, from x to toX (its own coordinates), in three moves. */
	public static void swipe(View on, float x, float toX, float y) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < 4; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + 20 * i, action, x + (toX - x) * i / 3, y, 0);
			on.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	/**
	 * A finger's drag along the view at its middle height, from x to toX (its own coordinates), in steps given to its
	 * window as a screen gives them, so that whatever lies over the view or holds it takes part as it would.
	 */
	public static void drag(View on, float x, float toX) {
		int[] at = new int[2];
		on.getLocationInWindow(at);
		float y = at[1] + on.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 6; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + 16 * i, action, at[0] + x + (toX - x) * Math.min(i, 5) / 5, y, 0);
			on.getRootView().dispatchTouchEvent(e);
			e.recycle();
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
	}

	/** Taps the mini player bar under the music pages, which opens the now-playing panel; returns the panel. */
	public static Fragment openPanel(FragmentActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof BottomPlayFragment) tap(f.getView().findViewById(R.id.vfooter));
		return main.getSupportFragmentManager().findFragmentByTag("sliding up");
	}

	/** The rows a speaker's settings menu offers, by their labels. */
	public static List<String> settingsRows(ListView menu) {
		List<String> labels = new ArrayList<String>();
		for (ContentType row : ((MenuListAdapter) ((HeaderViewListAdapter) menu.getAdapter()).getWrappedAdapter()).getItems())
			labels.add(row.label);
		return labels;
	}

	/** Taps the settings menu's row with this label. */
	public static void tapSetting(ListView menu, String label) {
		int row = settingsRows(menu).indexOf(label);
		if (row < 0) throw new AssertionError(label + " is not on the settings menu: " + settingsRows(menu));
		tapRow(menu, row + menu.getHeaderViewsCount());
	}

	/** Taps the settings icon on the named speaker's row, then the popup's row with this label; returns the screen it opens. */
	public static Activity openSetting(Activity main, String name, String label) throws Exception {
		tapSetting(speakerSettings(main, name), label);
		return nextScreen(main);
	}

	/** Opens the screen the app asked the system to open last (as the system does) and returns it. */
	public static Activity nextScreen(Activity from) throws Exception {
		Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
		if (next == null) next = shadowOf(from).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		Activity opened = LaunchApp.open(screen, next);
		ShadowLooper.idleMainLooper();
		return opened;
	}

	/** The left menu's list. */
	public static ListView menu(FragmentActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof MenuContentLeftFragment) return (ListView) f.getView().findViewById(R.id.vlist);
		throw new AssertionError("no menu");
	}

	/** The keys of the left menu's entries, in its order. */
	public static List<String> menuKeys(FragmentActivity main) {
		List<String> keys = new ArrayList<String>();
		ListAdapter items = menu(main).getAdapter();
		for (int i = 0; items != null && i < items.getCount(); i++) keys.add(((MenuItem) items.getItem(i)).key);
		return keys;
	}

	/** Swipes to the left menu (the main screen's first page) and taps its entry with this key, once. */
	public static void tapMenu(FragmentActivity main, String key) {
		ListView list = menu(main);
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(0); // the user swipes to the menu page
		settle(main);
		int i = menuKeys(main).indexOf(key);
		assertTrue(key + " not in " + menuKeys(main), i >= 0);
		tapRow(list, i);
		settle(main); // the app turns to the page the entry opens
	}

	/** Waits while the screen draws the frames that end a page change of the main screen's pager. */
	public static void settle(Activity main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		pager.computeScroll();
		pager.computeScroll();
	}

	/** Taps the left menu's entry with this key, as the user does, and returns the page it opens. */
	public static Fragment openMenu(FragmentActivity main, String key) {
		// the play queue page that the app brings up on its own (when the chosen speaker's MCU reports its USB
		// state) may come a moment later over the page: then the user taps the entry again
		for (int attempt = 0; attempt < 3; attempt++) {
			tapMenu(main, key);
			Fragment opened = ServiceSteps.page(main);
			try {
				idle(30, () -> false);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			if (ServiceSteps.page(main) == opened) break;
		}
		return ServiceSteps.page(main);
	}

	/** Opens My Music from the menu and taps its row of this kind once the row shows a count; returns the page it opens. */
	public static Fragment openMyMusicRow(FragmentActivity main, int id) throws Exception {
		// a page the app shows on its own a moment after a speaker is picked may come first: then the user taps again
		BooleanSupplier isMyMusic = () -> shownList(main) != null && shownList(main).getAdapter() instanceof MyMusicAdapter;
		for (int i = 0; i < 10 && !isMyMusic.getAsBoolean(); i++) {
			openMenu(main, "music");
			idle(10, isMyMusic);
		}
		ListView list = shownList(main);
		MyMusicAdapter rows = (MyMusicAdapter) list.getAdapter();
		int[] row = { -1 };
		idleUntil(() -> {
			int shown = 0;
			for (MusicList r : rows.getAllItems()) {
				if (r.id == id && r.count > 0) row[0] = shown;
				if (r.loaded) shown++;
			}
			return row[0] >= 0;
		});
		Fragment myMusic = ServiceSteps.page(main);
		tap(shownRow(list, row[0]));
		idleUntil(() -> ServiceSteps.page(main) != myMusic);
		return ServiceSteps.page(main);
	}

	/** The list of the page shown in the main screen's content area, or null. */
	static ListView shownList(FragmentActivity main) {
		Fragment page = ServiceSteps.page(main);
		View list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.vlist);
		return list instanceof ListView ? (ListView) list : null;
	}

	/**
	 * Taps the view as a finger does: with the window laid out at the start's size, the view must be shown, with a
	 * width and height above zero, inside the window and not covered; a touch down and up at the middle of its shown part,
	 * given to its window, goes to whatever lies on top there.
	 */
	public static void tap(View v) {
		touch(reachable(v));
	}

	/** Taps the list's row at this position as a finger does: the list scrolls it into sight, then the row shown is tapped. */
	public static void tapRow(android.widget.AbsListView list, int position) {
		waitForDialogs(list);
		touch(reachable(shownRow(list, position)));
	}

	/** A touch down and up at the middle of the view's shown part, given to its window's root view. */
	private static void touch(View v) {
		Rect r = new Rect();
		v.getGlobalVisibleRect(r);
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, r.exactCenterX(), r.exactCenterY(), 0);
			v.getRootView().dispatchTouchEvent(e);
			e.recycle();
			// a list takes its row's tap once the row has shown pressed
			ShadowLooper.idleMainLooper(action == MotionEvent.ACTION_DOWN ? 20 : ViewConfiguration.getPressedStateDuration() + 50, TimeUnit.MILLISECONDS);
		}
	}

	/** The row the list shows for this position, scrolled into sight as a user scrolls to it. */
	public static View shownRow(android.widget.AbsListView list, int position) {
		ShadowLooper.idleMainLooper();
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition() || list.getChildCount() == 0) {
			list.setSelection(position);
			ShadowLooper.idleMainLooper();
		}
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null) throw new AssertionError("the list (" + list.getWidth() + "x" + list.getHeight() + ") shows no row " + position);
		return row;
	}

	/** The view, once its list or scroll view has scrolled it into sight as a user scrolls to it. */
	public static View scrolledTo(View v) {
		ShadowLooper.idleMainLooper();
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		ShadowLooper.idleMainLooper();
		return v;
	}

	/** The view, once checked that a finger can reach it: shown, with a size, inside its window. */
	public static View reachable(View v) {
		waitForDialogs(v);
		ShadowLooper.idleMainLooper();
		frame(v);
		String name = v.getId() > 0xffffff ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
		if (underDialog(v)) throw new AssertionError(name + " lies under a dialog that stays");
		if (!v.isAttachedToWindow() || !v.isShown()) throw new AssertionError(name + " is not shown");
		Rect r = new Rect();
		if (!v.getGlobalVisibleRect(r) || r.width() <= 0 || r.height() <= 0)
			throw new AssertionError(name + " (" + v.getWidth() + "x" + v.getHeight() + ") has no size or is outside the window");
		View over = over(v.getRootView(), v, r.centerX(), r.centerY());
		if (over != null) throw new AssertionError(name + " is covered by " + over + " " + over.getWidth() + "x" + over.getHeight());
		return v;
	}

	/** Waits, as a user does, up to 10 s, while a dialog (a wait message) lies over the view's window and takes the touches. */
	private static void waitForDialogs(View v) {
		try {
			idle(200, () -> !underDialog(v));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Whether a dialog shown after the view's own window lies over it. */
	private static boolean underDialog(View v) {
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(v.getContext().getSystemService(Context.WINDOW_SERVICE))).getViews();
		int at = windows.indexOf(v.getRootView());
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && windows.indexOf(d.getWindow().getDecorView()) > at) return true;
		return false;
	}

	/**
	 * The view that lies over the target at (x, y) of the window, looking from the top down: one that takes the touch or
	 * is drawn with a background; null when the target is met first.
	 */
	static View over(View at, View target, int x, int y) {
		if (!(at instanceof ViewGroup)) return null;
		ViewGroup g = (ViewGroup) at;
		Rect r = new Rect();
		for (int i = g.getChildCount() - 1; i >= 0; i--) {
			View c = g.getChildAt(i);
			if (c.getVisibility() != View.VISIBLE || !c.getGlobalVisibleRect(r) || !r.contains(x, y)) continue;
			if (c == target) return null;
			boolean holds = isAncestor(c, target);
			if (!holds && (c.isClickable() || c.isLongClickable() || drawn(c.getBackground()))) return c;
			View found = over(c, target, x, y);
			if (found != null || holds) return found;
		}
		return null;
	}

	private static boolean isAncestor(View c, View target) {
		for (ViewParent p = target.getParent(); p != null; p = p.getParent())
			if (p == c) return true;
		return false;
	}

	static boolean drawn(Drawable d) {
		if (d == null) return false;
		d = d.getCurrent();
		return !(d instanceof ColorDrawable) || Color.alpha(((ColorDrawable) d).getColor()) != 0;
	}

	/**
	 * Lets the window go on frame by frame, as a screen does, until the view rests, so that a page or panel sliding there
	 * (computeScroll) comes to rest where the user sees it.
	 */
	static void frame(View v) {
		int[] at = new int[2];
		for (int i = 0, last = Integer.MIN_VALUE; i < 60 && at[0] * 31 + at[1] != last; i++) {
			last = at[0] * 31 + at[1];
			scroll(v.getRootView());
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			v.getLocationOnScreen(at);
		}
	}

	private static void scroll(View v) {
		v.computeScroll();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
	}

	/** Runs the main looper until done holds, up to 10 s of its clock, as a user waits for the screen; fails, naming the wait's line, when it never holds. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		if (!idle(200, done)) {
			StackTraceElement[] at = new Throwable().getStackTrace();
			throw new AssertionError("what the wait at " + at[1] + " waits for never came");
		}
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
	}

	/**
	 * Runs the main looper 50 ms at a time, up to this many times, until done holds (a bounded wait: the caller asserts after).
	 * Returns whether done held when the wait ended; asking it again could meet a request that the app's threads started since.
	 */
	public static boolean idle(int times, BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			if (done.getAsBoolean()) return true;
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		return done.getAsBoolean();
	}

	/**
	 * Taps the now-playing panel's Close control, which lowers the panel, and waits while it slides down. First it waits up
	 * to 5 s, as a user waits for the panel to show whether the speaker plays, until the speaker has opened its track and
	 * the app has taken its play state: each change of it that the app takes has the page beneath show its rows again,
	 * which drops a tap under way.
	 */
	public static void closePanel(FragmentActivity main) throws InterruptedException {
		DeviceItem device = WAApplication.instance.activeDevice;
		for (Speaker s : Speakers.all)
			if (device != null && device.uuid.equals(s.uuid))
				idle(100, () -> !s.state.equals("TRANSITIONING") && s.state.equals(device.playerStatus.getPlayStatus()));
		View panel = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView();
		tap(panel.findViewById(R.id.vhide));
		frame(panel);
	}
}
