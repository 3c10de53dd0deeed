package com.galsaza.view.pagesmsccontent.help;

import android.view.View;

/**
 * Back-button handler that delegates to the owning fragment's goBack().
 */
final class HelpBackClickListener
  implements View.OnClickListener
{
  final HelpFragment owner;
  
  HelpBackClickListener(HelpFragment paramHelpFragment)
  {
    this.owner = paramHelpFragment;
  }
  
  public final void onClick(View paramView)
  {
    this.owner.goBack();
  }
}
