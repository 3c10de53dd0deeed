package com.galsaza.app;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.MenuItem;
import com.galsaza.view.pagesmsccontent.MenuContentLeftFragment;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Not a test: the music menu as a user reads and taps it. */
public final class MenuSteps {
	private MenuSteps() {
	}

	static ListView menu(FragmentActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof MenuContentLeftFragment) return (ListView) f.getView().findViewById(R.id.vlist);
		throw new AssertionError("no menu");
	}

	/** The keys of the menu's entries, in its order. */
	public static List<String> keys(FragmentActivity main) {
		List<String> keys = new ArrayList<String>();
		ListAdapter items = menu(main).getAdapter();
		for (int i = 0; items != null && i < items.getCount(); i++) keys.add(((MenuItem) items.getItem(i)).key);
		return keys;
	}

	/** Taps the menu entry with this key; returns the page shown in the content frame. */
	public static Fragment tap(FragmentActivity main, String key) {
		ListView list = menu(main);
		int i = keys(main).indexOf(key);
		assertTrue(key + " not in " + keys(main), i >= 0);
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		ShadowLooper.idleMainLooper();
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}
}
