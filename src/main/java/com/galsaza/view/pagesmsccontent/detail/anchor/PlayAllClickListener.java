/*
 * Packs the loaded album tracks and their request details into an ActivityContext and opens the
 * fragment's items dialog with it.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.view.View;

import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class PlayAllClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    if (fragment.adapter != null) {
      List<AlbumInfo> songs;
      // Nothing happens until at least one track has loaded.
      if ((songs = fragment.adapter.getItems()) != null && songs.size() > 0) {
        ActivityContext ctx = new ActivityContext();
        String url =
            String.format(
                "http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
                fragment.album.id, "YOUR_PARTNER_ID", 50, fragment.page);
        ctx.activity = fragment.getActivity();
        ctx.view = fragment.rootView;
        ctx.lastTime = 0;
        ctx.description = url;
        ctx.name = fragment.album.title;
        // state carries the current page number, which is also the page in the request URL.
        ctx.state = fragment.page;
        ctx.flags = 1;
        ctx.tag = fragment.album.coverUrl;
        ctx.songs = songs;
        ctx.extraA = fragment.album.title + ActivityContext.buildTimestampTag();
        ctx.extraB = "Ximalaya";
        ctx.selected = false;
        fragment.showItemsDialog(ctx);
      }
    }
  }

  PlayAllClickListener(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
