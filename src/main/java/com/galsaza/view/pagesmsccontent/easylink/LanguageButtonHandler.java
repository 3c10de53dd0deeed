/*
 * Marks the button of the device's current language, driven by the messages with what 1, 2 or 3
 * that LanguageFetchCallback sends. Each message builds a fresh tinted btn_background3 drawable
 * and gives it, with white text, to usButton, gbButton or deButton of the owning fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.DrawableCompat;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class LanguageButtonHandler extends Handler {
    final LanguageChooseFragment fragment;

    /**
     * The implicit super call uses Handler's no-argument constructor, so messages run on the
     * looper of the thread that builds the fragment.
     */
    LanguageButtonHandler(LanguageChooseFragment f) {
        fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Uses btn_background3, a different resource from the btn_background2 given to the
        // unselected buttons.
        final Drawable btn = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background3));
        // The tint uses the same selected and normal theme colours that LanguageChooseFragment
        // gives the unselected buttons.
        DrawableCompat.setTintList(btn, DrawableUtils.createColorStateList(ThemeColors.selectedColor, ThemeColors.normalColor));
        
        // Codes follow LanguageFetchCallback: 1 is "en-US", 2 is "en-GB", 3 is "de-DE"; any other
        // code leaves all buttons unchanged, though the drawable is still built.
        switch (msg.what) {
            case 1:
                fragment.usButton.setBackgroundDrawable(btn);
                fragment.usButton.setTextColor(Color.WHITE);
                break;
            case 2:
                fragment.gbButton.setBackgroundDrawable(btn);
                fragment.gbButton.setTextColor(Color.WHITE);
                break;
            case 3:
                fragment.deButton.setBackgroundDrawable(btn);
                fragment.deButton.setTextColor(Color.WHITE);
                break;
            default:
                break;
        }
    }
   }
