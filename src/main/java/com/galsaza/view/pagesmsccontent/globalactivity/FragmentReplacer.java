/*
 * Swaps the given fragment into the vlink_add_frame container of the activity when run, so the
 * swap can be posted to a handler or run directly.
 */
package com.galsaza.view.pagesmsccontent.globalactivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.galsaza.MusicMecca.R;

final class FragmentReplacer
  implements Runnable
{
  final boolean addToBackStack;
  final FragGlobalActivity activity;
  final Fragment fragment;

  FragmentReplacer(FragGlobalActivity activity, Fragment fragment)
  {
    this.activity = activity;
    this.fragment = fragment;
    // With this false, the replacement is not pushed to the back stack, so back does not restore
    // the previous fragment.
    this.addToBackStack = false;
  }

  @Override
  public final void run()
  {
    FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.vlink_add_frame, this.fragment);
    if (this.addToBackStack)
      transaction.addToBackStack(null);
    // Unlike commit, this does not throw when the activity has already saved its state, but the
    // change can be lost if that state is restored.
    transaction.commitAllowingStateLoss();
  }
}
