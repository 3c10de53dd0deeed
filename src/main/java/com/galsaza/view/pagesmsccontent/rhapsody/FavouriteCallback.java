/*
 * Text-response handler for one media item. When the response text arrives, it runs the inherited
 * handling, shows the added_to toast and calls refreshAfterDelay on the fragment. An error only
 * runs the inherited handling.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

final class FavouriteCallback
  extends StringResponseHandler
{
  
  final RhapsodyMediaItem item;
  final RhapsodyContentFragment fragment;
  
  FavouriteCallback(final RhapsodyContentFragment aw, RhapsodyMediaItem h1)
  {
    fragment = aw;
    item = h1;
  }
  
  @Override
  public final void onError(Throwable throwable)
  {
    super.onError(throwable);
  }
  
  @Override
  public final void onText(String s)
  {
    super.onText(s);
    // The second argument is the title_favourite label passed through toLowerCase, which uses the
    // device's default locale.
    String message = String.format(WAApplication.instance.getResources().getString(R.string.added_to), new Object[] {
        item.trackItem.title, WAApplication.instance.getResources().getString(R.string.title_favourite).toLowerCase()
    });
    WAApplication.instance.showToast(fragment.getActivity(), message);
    fragment.refreshAfterDelay();
  }
}
