/*
 * Posted 15 seconds after searchKeyword sends a request, it hides the app-wide wait message
 * whether or not an answer has come back.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.app.WAApplication;

final class HideSearchLoadingRunnable implements Runnable {
    final QingtingSearchFragment fragment;

    HideSearchLoadingRunnable(QingtingSearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
