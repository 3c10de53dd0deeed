/*
 * Shows the default artwork in the callback's target image view after a failed load;
 * ImageLoadCallback posts it to the UI thread.
 */
package com.galsaza.browse.adapter;

import android.graphics.drawable.Drawable;

import com.galsaza.MusicMecca.R;

// CLASS(ES)
final class SetDefaultImageRunnable implements Runnable {

    // FIELD(S)
    final ImageLoadCallback callback;

    // CONSTRUCTOR
    SetDefaultImageRunnable(ImageLoadCallback callback) {
        this.callback = callback;
    }

    // INHERIT(ED)
    @Override
    @SuppressWarnings("deprecation")
    public final void run() {
        Drawable drawable = callback.adapter.context.getResources().getDrawable(R.drawable.sourcemanage_tidalhome_001);
        // If the resource yields no drawable, the target keeps whatever image it already showed.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            callback.target.setImageDrawable(drawable);
        }
    }
}
