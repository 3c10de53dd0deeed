/*
 * Back-button click handler for the help page: each click calls goBack on the HelpFragment it was
 * built with.
 */
package com.galsaza.view.pagesmsccontent.help;

import android.view.View;

final class HelpBackClickListener
  implements View.OnClickListener
{
  final HelpFragment owner;
  
  HelpBackClickListener(HelpFragment fragment)
  {
    this.owner = fragment;
  }
  
  public final void onClick(View view)
  {
    this.owner.goBack();
  }
}
