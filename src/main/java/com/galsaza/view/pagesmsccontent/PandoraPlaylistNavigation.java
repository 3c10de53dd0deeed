/*
 * Turns a Pandora source item into a page. After clearing the back stack and bottom content and
 * refreshing the pager, it reads the login flag. It then either saves the username, password and
 * proxy and opens PandoraLoggedInFragment, or clears PandoraAccount and opens
 * PandoraLoginFragment. The page swap is skipped when no activity is attached, but by then the
 * account change has already happened.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.pandora.PandoraAccount;
import com.galsaza.view.pagesmsccontent.pandora.PandoraLoggedInFragment;
import com.galsaza.view.pagesmsccontent.pandora.PandoraLoginFragment;

import org.teleal.cling.support.c.a.b.d.SourceItemPandora;

final class PandoraPlaylistNavigation implements Runnable {
   final PandoraPlaylistCallback callback;
   final SourceItemPandora info;

   PandoraPlaylistNavigation(PandoraPlaylistCallback callback, SourceItemPandora info) {
      this.callback = callback;
      this.info = info;
   }

   @Override
   public final void run() {
      FragmentNavigator.clearBackStack(this.callback.owner.getActivity());
      BottomPlayFragment.clearContentFragment(this.callback.owner.getActivity());
      this.callback.owner.updateContentPager();
      SourceItemPandora pandoraInfo = this.info;
      boolean loggedIn;
      // Only markSearch equal to 1 after trimming means logged in: " 1 " counts, while null or "0"
      // do not.
      if(pandoraInfo.markSearch != null && pandoraInfo.markSearch.trim().equals("1")) {
         loggedIn = true;
      } else {
         loggedIn = false;
      }

      if(loggedIn) {
         // Stored before the page swap, so the saved account persists even if no activity is
         // attached.
         PandoraAccount.save(this.info.loginUsername, this.info.loginPassword, this.info.httpProxy);
         PandoraLoggedInFragment loggedInFragment = new PandoraLoggedInFragment();
         if((FragmentActivity)this.callback.owner.activity != null) {
            FragmentNavigator.replaceFragment((FragmentActivity)this.callback.owner.activity, R.id.vfrag, loggedInFragment, false);
         }

      } else {
         // Any item not marked as logged in wipes the saved account.
         PandoraAccount.clear();
         PandoraLoginFragment loginFragment = new PandoraLoginFragment();
         if((FragmentActivity)this.callback.owner.activity != null) {
            FragmentNavigator.replaceFragment((FragmentActivity)this.callback.owner.activity, R.id.vfrag, loginFragment, false);
         }
      }
   }
}
