/*
 * Handles the outcome of a media source request for the owner fragment. A failure clears the back
 * stack and the bottom content, refreshes the pager and posts ShowEmptyFragmentTask. A result
 * posts FragmentSwitchTask with the item. Both paths then hide the progress message, and both
 * expect owner.handler to be set.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.service.MediaCallback;

import org.teleal.cling.support.c.a.b.d.SourceItemDouban;

final class ContentHostFragment implements MediaCallback {
   final MenuContentLeftFragment owner;

   @Override
   public final void onFailure() {
      FragmentNavigator.clearBackStack(this.owner.getActivity());
      BottomPlayFragment.clearContentFragment(this.owner.getActivity());
      this.owner.updateContentPager();
      this.owner.handler.post(new ShowEmptyFragmentTask(this));
      WAApplication.instance.showMessageOnUi((FragmentActivity)this.owner.activity, false, (String)null);
   }

   @Override
   public final void onResult(SourceItemDouban info) {
      this.owner.handler.post(new FragmentSwitchTask(this, info));
      WAApplication.instance.showMessageOnUi((FragmentActivity)this.owner.activity, false, (String)null);
   }

   ContentHostFragment(MenuContentLeftFragment owner) {
      this.owner = owner;
   }
}
