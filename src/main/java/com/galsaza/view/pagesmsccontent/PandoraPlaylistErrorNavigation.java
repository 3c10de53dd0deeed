/*
 * Runs when the Pandora query fails: it refreshes the pager and puts a new PandoraLoginFragment
 * into the container if an activity is attached. Unlike the success path, it neither clears the
 * back stack nor touches stored account data.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.pandora.PandoraLoginFragment;

final class PandoraPlaylistErrorNavigation implements Runnable {
   final PandoraPlaylistCallback callback;

   PandoraPlaylistErrorNavigation(PandoraPlaylistCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.callback.owner.updateContentPager();
      PandoraLoginFragment loginFragment = new PandoraLoginFragment();
      if((FragmentActivity)this.callback.owner.activity != null) {
         FragmentNavigator.replaceFragment((FragmentActivity)this.callback.owner.activity, R.id.vfrag, loginFragment, false);
      }
   }
}
