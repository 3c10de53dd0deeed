/*
 * Highlights the button of the language the device reports. It runs on the looper of the thread
 * that built the fragment. Codes 1, 2 and 3 stand for en-US, en-GB and de-DE and are sent by
 * LanguageQueryCallback.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import config.AppConfig;
import config.ThemeColors;

final class LanguageHighlightHandler extends Handler
{

    final ChooseLanguageFragment fragment;

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        int i = fragment.resources.getColor(R.color.white);
        // The highlight drawable uses btn_background3 with the same tint list as the normal
        // buttons. It is built for every message, even codes that match no button.
        Drawable drawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background3));
        DrawableCompat.setTintList(drawable, DrawableUtils.tintList(ThemeColors.buttonBackgroundColor, ThemeColors.buttonTintColor));
        switch(message.what)
        {
        default:
            return;

        case 1:
            // In light mode the state-list background from onCreateView is kept, and only the text
            // turns white.
            if(!AppConfig.lightMode)
                fragment.enButton.setBackgroundDrawable(drawable);
            fragment.enButton.setTextColor(i);
            return;

        case 2:
            if(!AppConfig.lightMode)
                fragment.gbButton.setBackgroundDrawable(drawable);
            fragment.gbButton.setTextColor(i);
            return;

        case 3:
            if(!AppConfig.lightMode)
                fragment.deButton.setBackgroundDrawable(drawable);
            fragment.deButton.setTextColor(i);
            return;
        }
    }

    LanguageHighlightHandler(ChooseLanguageFragment choooselanguagefragment)
    {
        fragment = choooselanguagefragment;
    }
}
