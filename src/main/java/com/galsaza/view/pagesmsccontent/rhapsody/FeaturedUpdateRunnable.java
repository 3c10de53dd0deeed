/*
 * Runs on the fragment's handler and draws whichever featured entry the rotation thread stored
 * last, setting its name as the title and loading its image.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class FeaturedUpdateRunnable
  implements Runnable {

  FeaturedUpdateRunnable(FeaturedRotateThread featuredrotatethread) {
    super();
    rotator = featuredrotatethread;
  }

  @Override
  public final void run() {
    rotator.fragment.featuredTitle.setText(rotator.fragment.detailModel.name);
    rotator.fragment.loadImage(rotator.fragment.featuredImage, rotator.fragment.detailModel.image);
  }
  
  final FeaturedRotateThread rotator;
}
