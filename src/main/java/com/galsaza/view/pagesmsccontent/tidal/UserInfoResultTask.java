/*
 * Acts on the user info returned after login, and only a msg equal to "Auto_Define" counts as
 * success. The info is then saved as the login status for the fragment's source. If the fragment
 * still has an activity, a new TidalHomeFragment carrying that info replaces the page in vfrag and
 * the back stack is cleared. Other msg values change nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class UserInfoResultTask implements Runnable {
  final UserInfoCallback callback;
  final TidalUserInfo result;

  UserInfoResultTask(UserInfoCallback callback, TidalUserInfo result) {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public final void run() {
    // result and its msg must be non-null, since msg is read before any check.
    if (this.result.msg.equals("Auto_Define")) {
      TidalAccount.getInstance();
      TidalAccount.saveLoginStatus(this.callback.fragment.sourceName, this.result);
      if (this.result != null && this.callback.fragment.getActivity() != null) {
        TidalHomeFragment fragment = new TidalHomeFragment();
        fragment.setUserInfo(this.result);
        FragmentNavigator.replaceFragment(this.callback.fragment.getActivity(), R.id.vfrag, fragment, false);
        // The cast follows alarmMode, so the host activity must match the flag.
        if (this.callback.fragment.alarmMode) {
          ((AlarmMusicSelectActivity) this.callback.fragment.getActivity()).popAllBackStack();
        } else {
          ((MusicContentPagersActivity) this.callback.fragment.getActivity()).popAllBackStack();
        }
        this.callback.fragment.getActivity();
      }
    } else if (!this.result.msg.equals("not login")) {
      this.result.msg.equals("action timeout");
    }
  }
}
