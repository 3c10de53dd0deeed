package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentNavigator {
	/**
	 * Clears the back stack of the specified FragmentActivity.
	 *
	 * @param activity The activity to perform the operation on.
	 */
	public static synchronized void clearBackStack(final FragmentActivity activity) {
		FragmentManager fm = activity.getSupportFragmentManager();
		if (fm != null) {
			// Pops entries one at a time, synchronously. An exception ends this loop, and the loop
			// below takes over.
			while ((fm != null) && (fm.getBackStackEntryCount() > 0)) {
				try {
					fm.popBackStackImmediate();
					continue;

				} catch (final Exception e) {
					e.printStackTrace();
					break;
				}
			}
			// Entries remain here only if the immediate pop threw. One deferred pop of the whole
			// stack is queued; it runs on the main thread after this method returns.
			while ((fm != null) && (fm.getBackStackEntryCount() > 0)) {
				try {
					fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					break;
				} catch (final Exception e) {
					e.printStackTrace();
					break;
				}
			}
		}
	}

	/**
	 * Replaces the specified fragment.
	 *
	 * @param activity   The activity to perform the operation on.
	 * @param resourceId The container resource ID for the fragment to replace.
	 * @param fragment   The new fragment to replace the old one with.
	 * @param addToStack Whether or not to push this fragment to the back stack.
	 */
	public static void replaceFragment(final FragmentActivity activity,
									   final int resourceId,
									   final Fragment fragment,
									   final boolean addToStack) {
		if (activity != null) {
			final FragmentManager fm = activity.getSupportFragmentManager();
			if (fm != null) {
				final FragmentTransaction ft = fm.beginTransaction();
				if (ft != null) {
					// replace removes the fragments already in the container before adding the new
					// one. A null activity, manager or transaction makes the call do nothing.
					ft.replace(resourceId, fragment);
					if (addToStack) {
						ft.addToBackStack(null);
					}
					// commitAllowingStateLoss also commits after the activity has saved its state,
					// but then the change can be lost when the activity is restored.
					ft.commitAllowingStateLoss();
				}
			}
		}
	}

	/**
	 * Inserts a new fragment to the specified FragmentActivity.
	 *
	 * @param activity   The activity to perform the operation on.
	 * @param resourceId The container resource ID for the fragment to insert.
	 * @param fragment   The new fragment to add to the activity.
	 * @param addToStack Whether or not to push this fragment to the back stack.
	 */
	public static void addFragment(final FragmentActivity activity,
								   final int resourceId,
								   final Fragment fragment,
								   final boolean addToStack) {
		if (activity != null) {
			final FragmentManager fm = activity.getSupportFragmentManager();
			if (fm != null) {
				final FragmentTransaction ft = fm.beginTransaction();
				if (ft != null) {
					// add places the fragment over those already in the container, so the previous
					// page stays attached beneath it.
					ft.add(resourceId, fragment);
					if (addToStack) {
						ft.addToBackStack(null);
					}
					ft.commitAllowingStateLoss();
				}
			}
		}
	}
}
