/*
 * Handles the result of a login request for the owning fragment. It hides the progress message,
 * toasts the outcome and, on success, saves the username and password and posts a
 * LoginNavigationRunnable to the owner's handler. Both callbacks do nothing if the fragment has
 * lost its activity. A failure and a success both clear every pending message on the owner's
 * handler before moving on.
 */
package com.galsaza.view.pagesmsccontent.detail;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.douban.DoubanCredentials;
import com.galsaza.app.WAApplication;
import com.galsaza.service.MediaCallback;
import org.teleal.cling.support.c.a.b.d.SourceItemDouban;

final class PlaylistPageHandler implements MediaCallback
{
    final DoubanLoginFragment owner;
    
    PlaylistPageHandler(final DoubanLoginFragment owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onFailure() {
        if (this.owner.getActivity() == null) {
            return;
        }
        // showMessageOnUi is called with false and a null message before any toast, the same call
        // the radio callbacks make once their loads finish.
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        if (this.owner.handler != null) {
            // Passing null removes every pending callback and message on the handler, not only one
            // kind.
            this.owner.handler.removeCallbacksAndMessages((Object)null);
        }
        // A failure reuses the string that result code 2 maps to.
        WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.douban_login_2));
    }
    
    @Override
    public void onResult(final SourceItemDouban item) {
        if (this.owner.getActivity() == null) {
            return;
        }
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        int stringID = 0;
        // markSearch carries a result code. Codes 1 to 6 each pick their own string. Any other
        // value leaves stringID at 0, so no toast is shown. Example: " 3 " trims to "3" and toasts
        // the third login string.
        final String mark = item.markSearch.trim();
        if (mark.equals("1")) {
            stringID = R.string.douban_login_1;
        }
        else if (mark.equals("2")) {
            stringID = R.string.douban_login_2;
        }
        else if (mark.equals("3")) {
            stringID = R.string.douban_login_3;
        }
        else if (mark.equals("4")) {
            stringID = R.string.douban_login_4;
        }
        else if (mark.equals("5")) {
            stringID = R.string.douban_login_5;
        }
        else if (mark.equals("6")) {
            stringID = R.string.douban_login_6;
        }
        if (stringID != 0) {
            WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(stringID));
        }
        boolean isLoginResultOK = false;
        // Only code 1 counts as success; codes 2 to 6 just show their toast and stay on this page.
        if (item.markSearch != null && item.markSearch.trim().equals("1")) {
            isLoginResultOK = true;
        }
        if (isLoginResultOK) {
            DoubanCredentials.saveCredentials(item.loginUsername, item.loginPassword);
            // Queued posts are removed first, so only the navigation post below is left to run.
            if (this.owner.handler != null) {
                this.owner.handler.removeCallbacksAndMessages((Object)null);
            }
            this.owner.handler.post(new LoginNavigationRunnable(this, item));
        }
    }
}
