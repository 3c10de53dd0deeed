package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceListManager;
import com.galsaza.model.MenuItem;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Not a test: the steps of the streaming services' jobs (pick a speaker, open a service from the menu, wait, read). */
public final class ServiceSteps {
	private ServiceSteps() {
	}

	/** Starts the app, taps the first speaker listed, waits until its queue page is up, and taps the service in the menu. */
	public static FragmentActivity openService(String key) throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, speaker(main));
		waitFor(() -> page(main) instanceof PlayQueueFragment && WAApplication.instance.activeDevice != null
				&& DeviceListManager.getInstance().findDeviceByName(WAApplication.instance.activeDevice.uuid) != null);
		Thread.sleep(1000); // the speaker tells its state, and the queue page may come up again
		ShadowLooper.idleMainLooper();
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (!(f instanceof MenuContentLeftFragment)) continue;
			ListView menu = (ListView) f.getView().findViewById(R.id.vlist);
			for (int i = 0; i < menu.getCount(); i++)
				if (key.equals(((MenuItem) menu.getItemAtPosition(i)).key)) menu.performItemClick(null, i, i);
		}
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

	/** The page shown in the content area. */
	public static Fragment page(FragmentActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}

	/** The text of the message the app showed last, after waiting the 2 s in which it shows no second one. */
	public static String toastAfter(Runnable tap) throws InterruptedException {
		Thread.sleep(2100);
		tap.run();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.vtitle)).getText().toString();
	}

	/** The text of a view of a list's row, as the list shows it. */
	public static String text(AbsListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}
}
