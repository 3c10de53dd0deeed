/*
 * Handles both header buttons of ArtistMoreFragment by comparing the clicked view with the owner's
 * button fields. The back button pops the activity's fragment back stack; the more button pushes a
 * new search fragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ArtistMoreClickListener implements View.OnClickListener {
   final ArtistMoreFragment owner;

   ArtistMoreClickListener(ArtistMoreFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      if (v == this.owner.backButton) {
         FragmentActivity activity = this.owner.getActivity();
         // Guards the detached case, where getActivity returns null, so the pop is skipped instead
         // of throwing.
         if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
         }
      } else if (v == this.owner.moreButton) {
         RhapsodySearchFragment fragment = new RhapsodySearchFragment();
         RhapsodyContentFragment.pushFragment(this.owner.getActivity(), fragment);
      }

   }
}
