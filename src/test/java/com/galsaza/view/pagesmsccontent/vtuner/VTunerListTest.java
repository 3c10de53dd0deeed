package com.galsaza.view.pagesmsccontent.vtuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.MenuSteps;
import com.galsaza.app.UserSteps;
import com.galsaza.vtuner.VtunerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J22 vTuner: the directory and station lists draw their rows (a station row with its more icon) as the user browses. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VTunerListTest {

	@Test
	public void browsingDrawsDirectoryAndStationRows() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, UserSteps.listed(main).get(0));
		VTunerMainFragment home = (VTunerMainFragment) MenuSteps.tap(main, "vTuner");
		VtunerFragment location = (VtunerFragment) open(main, row(home.listView, home.adapter, "Location"));
		VtunerFragment france = (VtunerFragment) open(main, row(location.listView, location.adapter, "France"));

		View station = row(france.listView, france.adapter, "Jazz a Paris");
		assertEquals(View.VISIBLE, station.findViewById(R.id.vmore).getVisibility());
		assertEquals(View.GONE, row(location.listView, location.adapter, "France").findViewById(R.id.vmore).getVisibility());
	}

	/** Taps the row and waits for the page it opens. */
	static Fragment open(FragmentActivity main, View row) throws Exception {
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
		row.performClick();
		UserSteps.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.vfrag) != shown);
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}

	/** Waits for the list to show the row with this title and returns that row as the list draws it. */
	static View row(ListView list, VtunerAdapter adapter, String title) throws Exception {
		UserSteps.idleUntil(() -> titles(list, adapter).contains(title));
		List<String> shown = titles(list, adapter);
		assertTrue(title + " not in " + shown, shown.contains(title));
		return adapter.getView(shown.indexOf(title), null, list);
	}

	static List<String> titles(ListView list, VtunerAdapter adapter) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			titles.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.bar_title)).getText().toString());
		return titles;
	}
}
