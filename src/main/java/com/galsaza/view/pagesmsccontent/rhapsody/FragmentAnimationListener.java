/*
 * Animation listener for the fragment. When an animation ends, it logs the fragment's simple class
 * name under a fixed tag and then calls onEmptyAction on the fragment. Start and repeat events do
 * nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.animation.Animation;

final class FragmentAnimationListener
  implements android.view.animation.Animation.AnimationListener
{
  
  final RhapsodyContentFragment fragment;
  
  FragmentAnimationListener(final RhapsodyContentFragment aw)
  {
    fragment = aw;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    Log.i("RHAPSODY", (new StringBuilder()).append(fragment.getClass().getSimpleName()).append("  onFragAnimationEnd").toString());
    fragment.onEmptyAction();
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }
  
  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
