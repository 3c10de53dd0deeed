/*
 * Click listener that sends every click on its view to the owning fragment's goBack; bindBackClick
 * attaches it.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final BaseMenuFragment owner;

  BackClickListener(BaseMenuFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.goBack();
  }
}
