package com.galsaza.view.pagesmsccontent.globalactivity;

import android.view.View;

import com.galsaza.app.ActivityStack;

/**
 * Closes the sleep timer page when the close button is tapped, by removing the fragment's host
 * activity from the app's activity stack.
 */
final class CloseClickListener implements View.OnClickListener {
    final SleepTimerFragment fragment;

    @Override
    public final void onClick(View v) {
        ActivityStack.getInstance().removeActivity(fragment.getActivity());
    }

    CloseClickListener(SleepTimerFragment fragment) {
        this.fragment = fragment;
    }
}
