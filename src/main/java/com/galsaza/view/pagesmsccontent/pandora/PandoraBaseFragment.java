package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

/**
 * Adds nothing except a final style override, so Pandora screens cannot change it.
 */
public class PandoraBaseFragment extends MusicSelectFragment
{
  @Override
  public final void style(View view)
  {
    // Delegates unchanged to MusicSelectFragment's styling.
    super.style(view);
  }
}
