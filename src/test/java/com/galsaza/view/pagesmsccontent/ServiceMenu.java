package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.MenuSteps;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Test helper (radio jobs): the left menu's service entries and what the speaker was given to play. */
public final class ServiceMenu {
	/** Starts the app with the speakers, taps the speaker named, then the left menu's entry with this key (the services listed at a first start). */
	public static FragmentActivity open(String speaker, String key) throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, speaker);
		// as a user does, wait until the speaker has told whether a USB disk is in (one that is switches the page to its queue)
		UserSteps.idleUntil(() -> MenuSteps.keys(main).contains(key) && WAApplication.instance.activeDevice.online == Speakers.get(speaker).usb);
		MenuSteps.tap(main, key);
		UserSteps.idleUntil(() -> true);
		return main;
	}

	/** The page shown in the content area. */
	public static Fragment shown(FragmentActivity main) {
		main.getSupportFragmentManager().executePendingTransactions();
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}

	/** The track the named speaker stand-in plays: its queue's entry at its (1-based) index, the first for 0, waiting up to 10 s for one holding text. */
	public static String playing(String name, String text) throws InterruptedException {
		Speaker s = Speakers.get(name);
		UserSteps.idleUntil(() -> current(s).contains(text));
		return current(s);
	}

	private static String current(Speaker s) {
		synchronized (s) {
			Speaker.Queue q = s.queues.get(s.queue);
			return q == null || q.tracks.isEmpty() ? "" : q.tracks.get(Math.min(Math.max(s.index, 1), q.tracks.size()) - 1);
		}
	}
}
