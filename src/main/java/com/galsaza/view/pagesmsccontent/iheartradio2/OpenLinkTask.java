/*
 * Runnable that opens a station's link with a view intent; ItemClickHandler posts it for link-type
 * stations.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.ForYouStation;

/** opens the station's link in a browser */
final class OpenLinkTask implements Runnable {
  @Override
  public void run() {
    Uri webpage = Uri.parse(item.link);
    Log.i("IHEART_NEW", "link:  " + item.link);
    Intent browser = new Intent(Intent.ACTION_VIEW, webpage);
    // resolveActivity checks that some installed activity can handle the view intent before
    // starting it. A link that nothing can open shows a toast from a string resource instead.
    if (browser.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
      fragment.startActivity(browser);
    } else {
      Resources resource = WAApplication.instance.getResources();
      String string = resource.getString(R.string.sourcemanage_iheart_custom_015);
      WAApplication.instance.showToast(null, string);
    }

  }

  final IHeartResultsFragment fragment;
  final ForYouStation item;

  OpenLinkTask(IHeartResultsFragment frag, ForYouStation it) {
    this.fragment = frag;
    this.item = it;
  }
}
