package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.widget.RadioGroup;

/**
 * Forwards every RadioGroup checked change to LocalMusicFragment.onTabChecked with the id of the
 * newly checked button, ignoring which group sent it.
 */
final class TabCheckedListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final LocalMusicFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        fragment.onTabChecked(i);
    }

    TabCheckedListener(LocalMusicFragment localmusicfragment)
    {
        fragment = localmusicfragment;
    }
}
