/*
 * Posts each tab check change to the fragment's handler as a TabSwitchTask. The switch then runs
 * after the radio group's callback returns, not inside it.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ChartsFragment chartsFragment;

    TabCheckedListener(ChartsFragment chartsFragment) {
        this.chartsFragment = chartsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.chartsFragment.handler.post(new TabSwitchTask(this, i));
    }
}
