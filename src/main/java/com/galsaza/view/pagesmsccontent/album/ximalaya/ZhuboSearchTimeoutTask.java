/*
 * Hides the wait message 15 seconds after searchZhubos sends a request, whether or not an answer
 * has arrived. It changes no other state.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.app.WAApplication;

final class ZhuboSearchTimeoutTask implements Runnable {
    final XmlySearchFragment fragment;

    ZhuboSearchTimeoutTask(XmlySearchFragment XmlySearchFragment) {
        this.fragment = XmlySearchFragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
