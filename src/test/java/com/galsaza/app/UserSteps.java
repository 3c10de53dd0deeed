package com.galsaza.app;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.model.DeviceItem;

import org.robolectric.shadows.ShadowLooper;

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
		if (intro.isShown()) intro.performClick();
		idleUntil(() -> {
			for (Speaker s : Speakers.all)
				if (s.master == null && !listed(main).contains(s.name)) return false;
			return true;
		});
		return main;
	}

	/** The speaker list's adapter (page 2 of the main screen). */
	public static SortViewAdapter list(Activity main) {
		return (SortViewAdapter) ((ListView) main.findViewById(R.id.vdslv)).getAdapter();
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
		ListView view = (ListView) main.findViewById(R.id.vdslv);
		SortViewAdapter list = list(main);
		for (int i = 0; i < list.deviceList.size(); i++)
			if (name.equals(list.deviceList.get(i).name)) return list.getView(i, null, view);
		throw new AssertionError(name + " is not on the speaker list: " + listed(main));
	}

	/** Taps the named speaker on the list (its name and picture), which makes it the speaker the app controls. */
	public static void tapSpeaker(Activity main, String name) {
		row(main, name).findViewById(R.id.vsong_album).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Runs the main looper until done holds, up to 10 s, as a user waits for the screen. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
	}
}
