/*
 * Receives the reply to a toggle of the owning settings activity's request-sound button toward
 * state. On success it stores state in promptState and shows that state's icon. On failure it
 * leaves promptState as it was and shows the other state's icon. Both paths clear the on-screen
 * message.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class AlarmToggleCallback extends StringResponseHandler {

    final AlexaSettingsActivity activity;
    /**
     * Target state: 0 shows the closed alarm icon and 1 the open one. Any other value stores or
     * keeps promptState but changes no icon.
     */
    final int state;

    AlarmToggleCallback(AlexaSettingsActivity activity2, int i) {
        activity = activity2;
        state = i;
    }

    @Override
    public final void onText(String text) {
        super.onText(text);
        activity.promptState = state;
        if (state == 0) {
            activity.requestSoundButton.setBackgroundResource(R.drawable.icon_alarm_close);
        } else if (state == 1) {
            activity.requestSoundButton.setBackgroundResource(R.drawable.icon_alarm_open);
        }
        WAApplication.instance.showMessageOnUi(activity, false, null);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        WAApplication.instance.showMessageOnUi(activity, false, null);
        if (state == 0) {
            activity.requestSoundButton.setBackgroundResource(R.drawable.icon_alarm_open);
        } else if (state == 1) {
            activity.requestSoundButton.setBackgroundResource(R.drawable.icon_alarm_close);
        }
    }
}
