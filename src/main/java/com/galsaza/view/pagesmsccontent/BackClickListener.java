package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * Back handler. goBack switches to the first tab or finishes the activity.
 */
final class BackClickListener
  implements View.OnClickListener
{
  final BaseMenuFragment owner;

  BackClickListener(BaseMenuFragment paramMusicSelectFragment)
  {
    this.owner = paramMusicSelectFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.goBack();
  }
}
