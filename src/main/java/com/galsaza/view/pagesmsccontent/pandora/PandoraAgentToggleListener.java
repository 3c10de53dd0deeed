package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;

import com.galsaza.MusicMecca.R;

final class PandoraAgentToggleListener
  implements View.OnClickListener
{
  final PandoraLoginFragment owner;

  PandoraAgentToggleListener(PandoraLoginFragment paramPandoraLoginFragment)
  {
    this.owner = paramPandoraLoginFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = this.owner.agentLayout.getVisibility();
    // 0 is VISIBLE; the panel switches between VISIBLE and GONE, with the down icon while shown.
    if (i == 0)
    {
      this.owner.agentLayout.setVisibility(8);
      PandoraLoginFragment.updateOpenIcon(this.owner, R.drawable.icon_pandora_right);
    }
    else
    {
      this.owner.agentLayout.setVisibility(0);
      PandoraLoginFragment.updateOpenIcon(this.owner, R.drawable.icon_pandora_down);
    }
    this.owner.rootView.postInvalidate();
  }
}
