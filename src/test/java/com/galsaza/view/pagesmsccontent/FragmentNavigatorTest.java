/*
 * Checks how FragmentNavigator stacks pages in a plain FragmentActivity. A bare container is given
 * an id and three pages replace one another in it: the first without a back-stack entry, the next
 * two with one. Clearing the back stack must then leave only the first page.
 */
package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every service page opens over the menu and going home clears the pages opened on top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentNavigatorTest {

	@Test
	public void pagesStackOnTheContainerAndClearingReturnsToTheFirst() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		// A fragment transaction can only target a container that has an id, and a newly created
		// FrameLayout has none.
		container.setId(0x7f0a0001);
		activity.setContentView(container);
		FragmentManager fm = activity.getSupportFragmentManager();

		Fragment menu = new Fragment();
		FragmentNavigator.replaceFragment(activity, container.getId(), menu, false);
		FragmentNavigator.replaceFragment(activity, container.getId(), new Fragment(), true);
		Fragment detail = new Fragment();
		FragmentNavigator.replaceFragment(activity, container.getId(), detail, true);
		// Runs any transactions still queued, so the count of 2 covers all three calls: only the
		// two made with true add an entry.
		fm.executePendingTransactions();
		assertEquals(2, fm.getBackStackEntryCount());
		assertSame(detail, fm.findFragmentById(container.getId()));

		// Nothing is executed after this call, so the pop must have happened by the time it
		// returns, bringing back the menu that was never on the stack.
		FragmentNavigator.clearBackStack(activity);
		assertEquals(0, fm.getBackStackEntryCount());
		assertSame(menu, fm.findFragmentById(container.getId()));
	}
}
