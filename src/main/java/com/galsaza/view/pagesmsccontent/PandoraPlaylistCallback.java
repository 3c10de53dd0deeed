/*
 * Receives the outcome of the Pandora source query for the owner. A failure posts
 * PandoraPlaylistErrorNavigation and a result posts PandoraPlaylistNavigation with the item, both
 * to owner.handler, which must be set. Each path then hides the progress message.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlaylistCallback;

import org.teleal.cling.support.c.a.b.d.SourceItemPandora;

final class PandoraPlaylistCallback implements PlaylistCallback {
   final MenuContentLeftFragment owner;

   @Override
   public final void onFailure() {
      this.owner.handler.post(new PandoraPlaylistErrorNavigation(this));
      WAApplication.instance.showMessageOnUi((FragmentActivity)this.owner.activity, false, (String)null);
   }

   @Override
   public final void onResult(SourceItemPandora info) {
      this.owner.handler.post(new PandoraPlaylistNavigation(this, info));
      WAApplication.instance.showMessageOnUi((FragmentActivity)this.owner.activity, false, (String)null);
   }

   PandoraPlaylistCallback(MenuContentLeftFragment owner) {
      this.owner = owner;
   }
}
