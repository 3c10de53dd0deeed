package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * Back handler. goBack switches to the first tab or finishes the activity.
 */
final class BackClickListener
  implements View.OnClickListener
{
  final MusicSelectFragment owner;

  BackClickListener(MusicSelectFragment paramMusicSelectFragment)
  {
    this.owner = paramMusicSelectFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.goBack();
  }
}
