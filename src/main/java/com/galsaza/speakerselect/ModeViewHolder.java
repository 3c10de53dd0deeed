/*
 * Caches a speaker mode row's clickable layout and its title text.
 */
package com.galsaza.speakerselect;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ModeViewHolder
{
    RelativeLayout layout;
    TextView title;
}
