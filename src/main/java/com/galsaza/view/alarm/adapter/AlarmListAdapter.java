/*
 * Swipe-enabled adapter for the device's alarms. Each row shows the alarm time as local hours and
 * minutes, a description of its repeat days, an enable toggle, and a delete button that a swipe
 * reveals. Toggle and delete clicks go to AlarmToggleListener and AlarmDeleteListener. Their
 * callbacks change the shared alarms list and post AlarmRefreshTask and AlarmDismissLoadingTask to
 * the handler. Those helpers cast the context to Activity for messages and toasts, so it must be
 * an Activity.
 */
package com.galsaza.view.alarm.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.views.view.swipelayout.SwipeAdapter;
import com.views.view.swipelayout.SwipeLayout;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.AlarmEditFragment;
import com.galsaza.view.alarm.model.RateSelection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class AlarmListAdapter extends SwipeAdapter {

    /**
     * Shared with the callbacks, which remove entries from it; setAlarms replaces the reference
     * without copying.
     */
    List<org.teleal.cling.support.d.a.a.AlarmClockEntry> alarms = new ArrayList<>();

    Context context;
    /**
     * Callbacks post the refresh and dismiss tasks here; if it is null they skip both.
     */
    Handler handler;

    public AlarmListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    // 递归设置 view 及其所有子 view 的可用状态
    void setViewsEnabled(View view, boolean enabled) {
        if (view == null)
            return;
        view.setEnabled(enabled);
        // The view is set first, then each child in turn, so the whole subtree under the given
        // view ends up in the same state.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                setViewsEnabled(viewGroup.getChildAt(idx), enabled);
            }
        }
    }

    @Override
    public View createItemView() {
        return LayoutInflater.from(context).inflate(R.layout.item_allalarms_swipelayout, null);
    }

    /**
     * Views are looked up on every bind, and new click listeners are made for each bind, so a recycled
     * row always acts on the alarm it now shows. The swipe listener is added once per row.
     */
    @Override
    public void bindItemView(int position, View convertView) {
        TextView t_time = (TextView) convertView.findViewById(R.id.valarm_time);
        TextView t_trig = (TextView) convertView.findViewById(R.id.valarm_trigger);
        ToggleButton t_toggle = (ToggleButton) convertView.findViewById(R.id.valarm_enable);
        Button t_button = (Button) convertView.findViewById(R.id.valarm_delete);

        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);

        final org.teleal.cling.support.d.a.a.AlarmClockEntry config = alarms.get(position);

        // The stored time is trimmed and converted by toLocalTime; a null result leaves hm as "",
        // so the time field shows blank.
        String date = config.getTime().trim();
        String parsed = org.teleal.cling.support.d.a.a.AlarmClockEntry.toLocalTime(date);
        String hm = "";
        if (parsed != null) {
            // Parsing expects the "yyyy-MM-dd HH:mm:ss" form; any other text throws, the empty
            // catch swallows it, and hm stays empty.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d = df.parse(parsed);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);

                int min = calendar.get(Calendar.MINUTE);
                // Minutes are zero-padded but hours are not, so 07:05 shows as "7:05" and 23:40 as
                // "23:40".
                String minString = (min < 10) ? ("0" + min) : String.valueOf(min);
                hm = calendar.get(Calendar.HOUR_OF_DAY) + ":" + minString;

            } catch (Exception e) {
            }
        }

        t_time.setText(hm);

        // The days value is wrapped in a RateSelection so the row uses the same repeat wording as
        // AlarmEditFragment.describeRepeat.
        RateSelection sel = new RateSelection();
        sel.setRepeat(config.getDays());

        String trigger = AlarmEditFragment.describeRepeat(sel);
        t_trig.setText(trigger);

        // Checked only when getEnable() equals Enable.
        t_toggle.setChecked(config.getEnable() == org.teleal.cling.support.d.a.a.AlarmEnable.Enable);

        t_time.setTextColor(WAApplication.instance.getResources().getColor(R.color.black));
        t_trig.setTextColor(WAApplication.instance.getResources().getColor(R.color.dark_gray));

        t_toggle.setOnClickListener(new AlarmToggleListener(this, t_toggle, config));

        // The tag marks that this row already has a swipe listener; without this check, each
        // rebind of a recycled row would add another listener.
        if (swipeLayout.getTag(R.id.swipe) == null) {
            swipeLayout.addSwipeListener(new AlarmSwipeListener(this));
            swipeLayout.setTag(R.id.swipe, Boolean.TRUE);
        }

        t_button.setOnClickListener(new AlarmDeleteListener(this, config));
    }

    public void setAlarms(List<org.teleal.cling.support.d.a.a.AlarmClockEntry> alarms) {
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    public List<org.teleal.cling.support.d.a.a.AlarmClockEntry> getAlarms() {
        return alarms;
    }

    @Override
    public int getCount() {
        return alarms.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the alarm entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
