package com.galsaza.view.pagesmsccontent.amazon;

// Hands the reveal of the progress image over to the UI thread.
final class ShowProgressRunnable implements Runnable {
    ShowProgressRunnable(AlexaLoginSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A detached fragment has no activity, so nothing is posted.
        if (fragment.getActivity() != null) {
            // Posting to the UI thread lets this runnable run on any thread.
            fragment.getActivity().runOnUiThread(new ShowProgressUiRunnable(this));
        }
    }

    final AlexaLoginSuccessFragment fragment;
}
