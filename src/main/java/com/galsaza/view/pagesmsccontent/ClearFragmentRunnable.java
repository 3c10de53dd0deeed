package com.galsaza.view.pagesmsccontent;

import android.view.ViewGroup;

import com.galsaza.MusicMecca.R;

/**
 * Removes every child view from the vfrag container in the shared root view; clearContentFragment
 * posts it to the UI thread.
 */
final class ClearFragmentRunnable implements Runnable {
    @Override
    public final void run() {
        ((ViewGroup)BottomPlayFragment.rootView.findViewById(R.id.vfrag)).removeAllViews();
    }
}
