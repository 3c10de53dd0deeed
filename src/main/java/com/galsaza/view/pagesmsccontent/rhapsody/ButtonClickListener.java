/*
 * Routes clicks from the two header buttons of a MyMusicFragment. The back button pops the
 * activity's support back stack, and the more button pushes a new RhapsodySearchFragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
  final MyMusicFragment owner;

  ButtonClickListener(MyMusicFragment myMusicFragment) {
    this.owner = myMusicFragment;
  }

  @Override
  public final void onClick(View view) {
    // Clicked views are matched by identity against the owner's own button fields, so any other
    // view does nothing.
    if (view == this.owner.backButton) {
      FragmentActivity activity = this.owner.getActivity();
      // The pop is skipped while the fragment has no activity or that activity has no support
      // fragment manager.
      if (!(activity == null || activity.getSupportFragmentManager() == null)) {
        activity.getSupportFragmentManager().popBackStack();
      }
    } else if (view == this.owner.moreButton) {
      RhapsodyContentFragment.pushFragment(this.owner.getActivity(), new RhapsodySearchFragment());
    }
  }
}
