/*
 * Runs after a successful home load. It sets TidalBaseFragment.isLoading and, if the fragment
 * still has an activity, swaps a new TidalLoginFragment into vfrag and clears the back stack.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class HomeResultTask implements Runnable {
  final HomeLoadCallback callback;

  HomeResultTask(HomeLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    TidalBaseFragment.isLoading = true;
    if (this.callback.fragment.getActivity() != null) {
      TidalLoginFragment fragment = new TidalLoginFragment();
      FragmentNavigator.replaceFragment(this.callback.fragment.getActivity(), R.id.vfrag, fragment, false);
      // The cast follows alarmMode, so the host must be an AlarmMusicSelectActivity when the flag
      // is set and a MusicContentPagersActivity otherwise, or it throws.
      if (this.callback.fragment.alarmMode) {
        ((AlarmMusicSelectActivity) this.callback.fragment.getActivity()).popAllBackStack();
      } else {
        ((MusicContentPagersActivity) this.callback.fragment.getActivity()).popAllBackStack();
      }
      this.callback.fragment.getActivity();
    }
  }
}
