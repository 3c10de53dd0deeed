package com.galsaza.view.pagesmsccontent.globalactivity;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;

/**
 * Turns a tap on the sleep timer list into a setShutdown request to the active device. The wait
 * message stays up until ShutdownSetCallback answers.
 */
final class TimerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SleepTimerFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int idx, long id) {
        // Taps on the countdown header are ignored.
        if (view != fragment.headerItem && view != fragment.headerLayout) {
            // The header sits at list position 0, so idx 1 is option 0. The footer's idx minus 1
            // equals the option count, 6.
            int position = idx - 1;
            // Repeating the current choice sends nothing. selected is updated before the request
            // is sent, whatever its outcome.
            if (fragment.selected != position) {
                int i2 = position;
                fragment.selected = i2;
                int time = -1;
                fragment.headerText.setText("");
                // The footer cancels the timer: time stays -1, so the request carries -60 and
                // ShutdownSetCallback hides the rows. No option stays highlighted.
                if (view == fragment.footerItem || view == fragment.footerLayout) {
                    WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
                    String cmd = String.format("http://%s/httpapi.asp?command=setShutdown:%s", new Object[]{WAApplication.instance.activeDevice.ip, String.valueOf(time * 60)});
                    HttpHelper.get(cmd, new ShutdownSetCallback(this.fragment, time, time * 60));
                    fragment.adapter.setSelectedIndex(-1);
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
                fragment.adapter.setSelectedIndex(i2);
                fragment.adapter.notifyDataSetChanged();
                String text = fragment.timerOptions.get(i2);
                // The label is read as whole minutes. For example, a label "30" sends
                // setShutdown:1800 and starts a 1800-second countdown once the device replies.
                time = Integer.parseInt(text);
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
                String cmd2 = String.format("http://%s/httpapi.asp?command=setShutdown:%s", new Object[]{WAApplication.instance.activeDevice.ip, String.valueOf(time * 60)});
                HttpHelper.get(cmd2, new ShutdownSetCallback(this.fragment, time, time * 60));
            }
        }
    }

    TimerItemClickListener(SleepTimerFragment fragment) {
        this.fragment = fragment;
    }
}
