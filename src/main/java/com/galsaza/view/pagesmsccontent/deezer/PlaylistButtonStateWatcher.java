/*
 * Enables the confirm button of the name dialog while its input is non-empty and greys it out when
 * the input is empty.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.Button;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.TextChangeListener;

final class PlaylistButtonStateWatcher
    implements TextChangeListener
{

    final AddToPlaylistFragment fragment;

    @Override
    public final void onInputChanged(CharSequence charsequence, Button button)
    {
        // Only the length is checked, so a name of spaces alone still enables the button.
        if(charsequence.length() > 0)
        {
            button.setTextColor(WAApplication.instance.getResources().getColor(R.color.blue_txt_normal));
            button.setEnabled(true);
            return;
        } else
        {
            button.setTextColor(WAApplication.instance.getResources().getColor(R.color.gray_light));
            button.setEnabled(false);
            return;
        }
    }

    PlaylistButtonStateWatcher(AddToPlaylistFragment addtoplaylistfragment)
    {
        fragment = addtoplaylistfragment;
    }
}
