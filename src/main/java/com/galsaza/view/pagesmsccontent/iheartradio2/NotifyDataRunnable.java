/*
 * Runnable that tells IHeartRadioAlarmFragment's adapter its data changed; when the adapter is
 * null, nothing is done.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

final class NotifyDataRunnable implements Runnable
{
    NotifyDataRunnable(IHeartRadioAlarmFragment iheartradioalarmfragment)
    {
        owner = iheartradioalarmfragment;
    }

    @Override
    public final void run()
    {
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }

    final IHeartRadioAlarmFragment owner;
}
