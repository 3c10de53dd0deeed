/*
 * After a successful exit, empties the hosting activity's back stack and puts a new login page in
 * the main fragment container. The activity is cast to the alarm selection activity in alarm mode
 * and to the content pager activity otherwise, so the host must match the mode.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class NavigateRunnable
  implements Runnable {

  NavigateRunnable(ExitActionListener exitactionlistener) {
    super();
    outer = exitactionlistener;
  }

  @Override
  public final void run() {
    if (outer.fragment.alarmMode) {
      ((AlarmMusicSelectActivity)outer.fragment.getActivity()).popAllBackStack();
    } else {
      ((MusicContentPagersActivity)outer.fragment.getActivity()).popAllBackStack();
    }
    RhapsodyLoginFragment rhapsodyloginfragment = new RhapsodyLoginFragment();
    FragmentNavigator.replaceFragment(outer.fragment.getActivity(), R.id.vfrag, rhapsodyloginfragment, false);
  }
  
  final ExitActionListener outer;
}
