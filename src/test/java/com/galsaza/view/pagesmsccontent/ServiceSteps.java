package com.galsaza.view.pagesmsccontent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceListManager;
import com.galsaza.view.SearchView;
import com.galsaza.view.pagesdevcenter.AddMoreServicesActivity;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Not a test: the steps a user takes through a music service's pages (pick a speaker, the left menu, its lists, a tapped row). */
public final class ServiceSteps {
	private ServiceSteps() {
	}

	/** Taps the left menu's entry with this key; returns the page it opens, once loaded. */
	public static Fragment openMenu(FragmentActivity main, String key) throws Exception {
		Fragment before = top(main);
		UserSteps.tapMenu(main, key);
		return page(main, before);
	}

	/** On the "add music service" page the menu opened, taps the named service's switch, which shows it off as the menu lacks it, and goes back. */
	public static void switchOn(FragmentActivity main, String name) throws Exception {
		int entries = UserSteps.menuKeys(main).size();
		Activity add = Robolectric.buildActivity(AddMoreServicesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView services = (ListView) UserSteps.shownRow((ListView) add.findViewById(R.id.vlist), 0).findViewById(R.id.vlist);
		UserSteps.tap(UserSteps.scrolledTo(UserSteps.shownRow(services, index(services, name)).findViewById(R.id.vonoff)));
		UserSteps.tap(add.findViewById(R.id.vback));
		UserSteps.idleUntil(() -> UserSteps.menuKeys(main).size() > entries);
	}

	/** Opens the search box from the page's search bar, types the keyword and taps the search icon; returns the box. */
	public static PopupWindow search(FragmentActivity main, String keyword) {
		UserSteps.tap(main.findViewById(R.id.vsearch_box));
		return type(keyword);
	}

	/** In the search box that shows, types the keyword and taps the search icon; returns the box. */
	public static PopupWindow type(String keyword) {
		PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		SearchView field = (SearchView) box.getContentView().findViewById(R.id.vsearch_view);
		((EditText) field.getChildAt(1)).setText(keyword);
		UserSteps.tap(field.getChildAt(0));
		return box;
	}

	/** The page shown in the content area in place of before, once its list has rows (up to 10 s). */
	static Fragment page(FragmentActivity main, Fragment before) throws Exception {
		UserSteps.idleUntil(() -> {
			ListView l = top(main) == before ? null : list(top(main));
			return l != null && l.getAdapter() != null && l.getAdapter().getCount() > l.getHeaderViewsCount();
		});
		return top(main);
	}

	static Fragment top(FragmentActivity main) {
		Fragment top = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f != null && f.getId() == R.id.vfrag && f.isVisible()) top = f;
		return top;
	}

	/** The shown list of the page. */
	public static ListView list(Fragment page) {
		return page == null ? null : find(page.getView());
	}

	private static ListView find(View v) {
		if (v instanceof ListView && v.isShown()) return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = find(((ViewGroup) v).getChildAt(i));
				if (l != null) return l;
			}
		return null;
	}

	/** The texts of the list's rows, one line a row. */
	public static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(text(list.getAdapter().getView(i, null, list))).append('\n');
		return out.toString();
	}

	/** The first row of the list showing this text, as the list shows it. */
	public static View first(ListView list, String shown) {
		return UserSteps.shownRow(list, index(list, shown));
	}

	/** The position of the first row of the list showing this text. */
	public static int index(ListView list, String shown) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (text(list.getAdapter().getView(i, null, list)).contains(shown)) return i;
		throw new AssertionError("no row shows " + shown + ":\n" + rows(list));
	}

	/** Taps the first row showing this text; returns the page it opens, once loaded. */
	public static Fragment open(FragmentActivity main, ListView list, String shown) throws Exception {
		Fragment before = top(main);
		tap(list, shown);
		return page(main, before);
	}

	/** Taps the first row showing this text, as the list handles a tap on it, once the page has loaded (see settled). */
	public static void tap(ListView list, String shown) throws InterruptedException {
		settled();
		int i = index(list, shown);
		if (list.getOnItemClickListener() != null) UserSteps.tapRow(list, i);
		else UserSteps.tap(clickable(UserSteps.shownRow(list, i)));
	}

	private static View clickable(View v) {
		if (v.hasOnClickListeners()) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View c = clickable(((ViewGroup) v).getChildAt(i));
				if (c != null) return c;
			}
		return null;
	}

	/** The texts the view shows, its children's in their order. */
	public static String text(View v) {
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText() + " ";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}


	/** Starts the app, taps the first speaker listed, waits until its queue page is up, and taps the service in the menu. */
	public static FragmentActivity openService(String key) throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, speaker(main));
		// the queue page comes up again when the speaker tells whether a USB disk is in
		waitFor(() -> page(main) instanceof PlayQueueFragment && WAApplication.instance.activeDevice != null
				&& DeviceListManager.getInstance().findDeviceByName(WAApplication.instance.activeDevice.uuid) != null
				&& WAApplication.instance.activeDevice.online == Speakers.get(speaker(main)).usb && UserSteps.menuKeys(main).contains(key));
		Thread.sleep(1000); // the speaker tells its state, and the queue page may come up again
		ShadowLooper.idleMainLooper();
		UserSteps.tapMenu(main, key);
		return main;
	}

	/** The speaker the jobs play on: the first one listed. */
	public static String speaker(FragmentActivity main) {
		return UserSteps.listed(main).get(0);
	}

	/** Waits as a user does, up to 10 s, while the screen's time goes on, until done holds. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		UserSteps.idleUntil(done);
	}

	/**
	 * Waits as a user waits for a page to finish loading, up to 10 s: until no request the app sent to a service is still
	 * out and the replies are shown. A page that first shows its stored copy of a reply shows the service's answer again
	 * when it comes, and a list shown again under a finger drops the tap.
	 */
	public static void settled() throws InterruptedException {
		UserSteps.idle(1, () -> false); // lets a request the page just sent get under way
		UserSteps.idleUntil(() -> !requesting());
	}

	/** Whether a request of the app's HTTP client is still under way on one of its threads. */
	private static boolean requesting() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().equals("com.loopj.android.http.AsyncHttpRequest")) return true;
		return false;
	}

	/** The page shown in the content area. */
	public static Fragment page(FragmentActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}

	/** The page shown in the content area once the page changes the app asked for are done. */
	public static Fragment shown(FragmentActivity main) {
		main.getSupportFragmentManager().executePendingTransactions();
		return page(main);
	}

	/** The track the named speaker stand-in plays: its queue's entry at its (1-based) index, the first for 0, waiting up to 10 s for one holding text. */
	public static String playing(String name, String text) throws InterruptedException {
		Speaker s = Speakers.get(name);
		UserSteps.idleUntil(() -> current(s).contains(text));
		return current(s);
	}

	/** The song title the now-playing panel shows, once it shows this one (waiting up to 10 s). */
	public static String panelTitle(FragmentActivity main, String title) throws InterruptedException {
		TextView shown = (TextView) main.getSupportFragmentManager().findFragmentByTag("sliding up").getView().findViewById(R.id.vsong_name);
		UserSteps.idleUntil(() -> title.contentEquals(shown.getText()));
		return shown.getText().toString();
	}

	private static String current(Speaker s) {
		synchronized (s) {
			Speaker.Queue q = s.queues.get(s.queue);
			return q == null || q.tracks.isEmpty() ? "" : q.tracks.get(Math.min(Math.max(s.index, 1), q.tracks.size()) - 1);
		}
	}

	/** A user's step, which may wait for the page. */
	public interface Step {
		void run() throws InterruptedException;
	}

	/** The text of the message the app showed last, after waiting the 2 s in which it shows no second one. */
	public static String toastAfter(Step tap) throws InterruptedException {
		Thread.sleep(2100);
		tap.run();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText().toString();
	}

	/** The text of a view of a list's row, as the list shows it. */
	public static String text(AbsListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}
}
