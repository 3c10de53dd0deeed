/*
 * Runs after a confirmed logout to put DeezerLoginFragment into R.id.vfrag and then clear the back
 * stack.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class ShowContentRunnable
  implements Runnable
{
  final DeezerLogoutCallback loginCallback;
  
  ShowContentRunnable(DeezerLogoutCallback callback)
  {
    loginCallback = callback;
  }
  
  @Override
  public final void run()
  {
    // Skipped when the fragment is no longer attached to an activity, since both steps need one.
    if (loginCallback.fragment.getActivity() != null)
    {
      DeezerLoginFragment vk = new DeezerLoginFragment();
      FragmentNavigator.replaceFragment(loginCallback.fragment.getActivity(), R.id.vfrag, vk, false);
      ((MusicContentPagersActivity)loginCallback.fragment.getActivity()).popAllBackStack();
    }
  }
}
