package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ServiceConnection;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.app.UserSteps;
import com.galsaza.model.DeviceItem;
import com.views.view.dslv.DragSortController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** A speaker dragged out of its group plays on its own again; the list shows it back and the app keeps its UPnP service. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupBreakUpTest {

	@Test
	public void speakerDraggedOutOfItsGroupIsListedOnItsOwn() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen"), living = Speakers.get("Living Room");
		drag(main, "Kitchen", "Living Room");
		UserSteps.idleUntil(() -> "slave".equals(role(main, "Kitchen")) && !ContentHost.groupOperating);
		assertSame(living, kitchen.master);

		drag(main, "Kitchen", "split_region"); // onto the "drag here to leave" row
		// the app waits for the speaker to be found again on its own (it gives up after 40 s, so the test waits as long)
		BooleanSupplier alone = () -> !ContentHost.groupOperating && "master".equals(role(main, "Kitchen"));
		UserSteps.idle(450, alone);
		assertFalse(ContentHost.groupOperating);
		assertNull(kitchen.master);
		assertEquals("master", role(main, "Kitchen"));
		assertEquals("master", role(main, "Living Room"));
		// the app keeps its UPnP service, which finds the speakers
		for (ServiceConnection gone : shadowOf(main.getApplication()).getUnboundServiceConnections())
			assertFalse(gone.getClass().getName(), gone.getClass().getName().startsWith("com.galsaza.service.Upnp"));
	}

	/** Drags the row named from and drops it on the row named to, as the list's drag controller and drop listener do. */
	static void drag(FragmentActivity main, String from, String to) {
		ContentHost host = null;
		for (Fragment page : main.getSupportFragmentManager().getFragments())
			if (page instanceof ContentHost) host = (ContentHost) page;
		List<DeviceItem> rows = UserSteps.list(main).deviceList;
		int f = -1, t = -1;
		for (int i = 0; i < rows.size(); i++) {
			if (from.equals(rows.get(i).name)) f = i;
			if (to.equals(rows.get(i).name)) t = i;
		}
		((DragSortController) shadowOf(host.listView).getOnTouchListener()).startDrag(f, 0, 0);
		new PlaylistRemoveListener(host).drop(f, t);
	}

	/** The role the list shows for the named speaker ("master" on its own or leading a group, "slave" in one), or null. */
	static String role(FragmentActivity main, String name) {
		for (DeviceItem d : UserSteps.list(main).deviceList)
			if (name.equals(d.name)) return d.slaveRole;
		return null;
	}
}
