/*
 * Broadcast receiver that, on any intent it receives, reloads the favorites and then the history
 * of IHeartRadioAlarmFragment.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadReceiver extends BroadcastReceiver {
    ReloadReceiver(IHeartRadioAlarmFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        IHeartRadioAlarmFragment.reloadFavorites(fragment);
        IHeartRadioAlarmFragment.reloadHistory(fragment);
    }

    final IHeartRadioAlarmFragment fragment;
}
