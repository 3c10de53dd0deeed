package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.util.Log;

import com.galsaza.view.InputChangeListener;

/**
 * Jumps LocalMusicFragment's list to the first row for a side-bar letter.
 */
final class SongsSideBarListener
    implements InputChangeListener
{
    final ListLoadRunnable parent;

    @Override
    public final void onInputChanged(String s)
    {
        Log.i("SIDE_BAR", s);
        // Only the first character of s is used. A result of -1 from positionOfInitial means no
        // row matches, and the list stays where it is.
        int i = parent.adapter.positionOfInitial(s.charAt(0));
        if (i != -1)
        {
            parent.fragment.listView.setSelection(i);
            parent.fragment.listView.smoothScrollToPosition(i);
        }
    }

    SongsSideBarListener(ListLoadRunnable listloadrunnable)
    {
        parent = listloadrunnable;
    }
}
