/*
 * Opens or closes the login form's optional agent panel and swaps the open link's icon, right
 * while closed and down while open.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;

import com.galsaza.MusicMecca.R;

final class PandoraAgentToggleListener
  implements View.OnClickListener
{
  final PandoraLoginFragment owner;

  PandoraAgentToggleListener(PandoraLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    // INVISIBLE also counts as not visible here, so a click then opens the panel.
    int i = this.owner.agentLayout.getVisibility();
    // The panel switches between VISIBLE and GONE, with the down icon while shown.
    if (i == View.VISIBLE)
    {
      this.owner.agentLayout.setVisibility(View.GONE);
      PandoraLoginFragment.updateOpenIcon(this.owner, R.drawable.icon_pandora_right);
    }
    else
    {
      this.owner.agentLayout.setVisibility(View.VISIBLE);
      PandoraLoginFragment.updateOpenIcon(this.owner, R.drawable.icon_pandora_down);
    }
    // Requests a redraw of the whole login view after the panel's size changes.
    this.owner.rootView.postInvalidate();
  }
}
