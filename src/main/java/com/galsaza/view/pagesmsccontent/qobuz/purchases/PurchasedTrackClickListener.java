/*
 * Starts playback when a purchased-track row is tapped. It describes the whole purchases list as a
 * queue source, with a localized title, the cached quality index and the purchases API address for
 * the current user. It then asks QueueUtils to play from the tapped track and expands the bottom
 * player panel.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.adapter3.PrimaryClickCallback;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;

final class PurchasedTrackClickListener
  implements PrimaryClickCallback
{
  final PurchasesTracksFragment owner;
  
  PurchasedTrackClickListener(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onPrimaryItemClick(int position)
  {
    org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
    source.source = "Qobuz";
    // The title joins three strings and lowercases the last two; for example, Qobuz, Purchases and
    // Tracks give "Qobuz purchases tracks".
    source.name = (this.owner.resources.getString(R.string.Qobuz) + " " + this.owner.resources.getString(R.string.Purchases).toLowerCase() + " " + this.owner.resources.getString(R.string.Tracks).toLowerCase());
    UserCache.getInstance();
    source.quality = ("" + UserCache.getCachedIndex());
    Object[] urlArgs = new Object[2];
    urlArgs[0] = "YOUR_QOBUZ_APP_ID";
    UserCache.getInstance();
    urlArgs[1] = UserCache.loadForCurrentUser().authToken;
    source.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/purchase/getUserPurchases?app_id=%s&user_auth_token=%s", urlArgs);
    List<AlbumInfo> placeholders = new ArrayList<>();
    // One entry per purchased track at that address; the shown list may hold only the chosen
    // genres' tracks, so the tapped track's place among all of them is sent.
    for (int i = 0; i < this.owner.items.size(); i++) {
      placeholders.add(new AlbumInfo());
    }
    // The index maps the row in the filtered list back to items. For example, if filtering left
    // items 2 and 5, tapping row 1 sends 5.
    QueueUtils.playQueueFrom(source, placeholders, this.owner.items.indexOf(this.owner.filteredItems.get(position)), new Object[0]);
    FragmentActivity activity = this.owner.getActivity();
    // The panel is expanded only inside MusicContentPagersActivity; the instanceof test also rules
    // out null.
    if ((activity != null) && ((activity instanceof MusicContentPagersActivity))) {
      BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
    }
  }
}
