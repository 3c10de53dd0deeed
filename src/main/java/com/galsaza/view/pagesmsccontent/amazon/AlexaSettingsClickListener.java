/*
 * Routes clicks on the settings screen by comparing the clicked view with three of the activity's
 * fields. The language row opens the dialog, the prompt button requests the other state, and back
 * finishes the activity.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

final class AlexaSettingsClickListener
    implements android.view.View.OnClickListener
{

    final AlexaSettingsActivity activity;

    @Override
    public final void onClick(View view)
    {
        if(view == activity.chooseLanLayout)
        {
            AlexaSettingsActivity.showLanguageDialog(activity);
        } else
        {
            if(view == activity.requestSoundButton)
            {
                // Worked values: promptState 1 requests 0, and 0 or the initial -1 request 1.
                AlexaSettingsActivity.setTalkPrompt(activity, (activity.promptState + 1) % 2);
                return;
            }
            if(view == activity.backButton)
            {
                activity.finish();
                return;
            }
        }
    }

    AlexaSettingsClickListener(AlexaSettingsActivity alexasettingsactivity)
    {
        activity = alexasettingsactivity;
    }
}
