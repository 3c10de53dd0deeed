/*
 * CoverCallback posts this after a failed cover request; it puts a fixed drawable resource back as
 * the artist header image.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;

final class CoverImageTask implements Runnable {

  final CoverCallback owner;

  CoverImageTask(CoverCallback coveractioncallback) {
    owner = coveractioncallback;
  }

  @Override
  public final void run() {
    owner.owner.headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);
  }
}
