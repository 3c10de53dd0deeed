/*
 * Swaps the given fragment into R.id.vlink_add_frame of LinkDeviceAddActivity, optionally adding
 * the transaction to the back stack. A null fragment makes it a no-op. commitAllowingStateLoss
 * lets it run even after the activity saved its state, at the cost of the change being lost if
 * that state is restored.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galsaza.MusicMecca.R;

final class ReplaceFragmentTask implements Runnable {
    final boolean addToBackStack;
    final LinkDeviceAddActivity activity;
    final Fragment fragment;

    ReplaceFragmentTask(LinkDeviceAddActivity a, Fragment f, boolean b) {
        activity = a;
        fragment = f;
        addToBackStack = b;
    }


    @Override
    public void run() {
        if (fragment == null)
            return;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction f = fm.beginTransaction();
        if (f == null) {
            return;
        }
        // replace removes whatever fragments were in the frame before adding this one.
        f.replace(R.id.vlink_add_frame, fragment);
        if (addToBackStack) {
            // With a null name the entry is popped by order only, not by name.
            f.addToBackStack(null);
        }
        f.commitAllowingStateLoss();
    }
}
