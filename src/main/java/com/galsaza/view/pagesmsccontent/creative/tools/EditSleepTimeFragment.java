/*
 * Builds the edit-sleep-timer screen for an existing timer, with the same header, speaker row and
 * five-position range bar as the add screen. setTimer should run before the view is created:
 * setupViews then moves the thumb to the option nearest the timer's remaining time and shows the
 * device names. Unlike the add screen, done is enabled from the start, and setSelectedDevices can
 * replace the devices later. onCreateView runs setupViews, setupListeners and applyTheme in that
 * order, since the latter two use the views the first one finds.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.os.Bundle;
import android.os.Handler;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.views.view.seekbar.rbalarm.AlarmRangeBar;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.BaseMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import config.ThemeColors;

public final class EditSleepTimeFragment extends BaseMenuFragment {

    /**
     * Without a setTimer call, timer and selectedDevices stay null: the thumb is left where the
     * range bar puts it, and the device label keeps its layout text.
     */
    public EditSleepTimeFragment() {
        super();
        timer = null;
        handler = new Handler();
        selectedDevices = null;
        clickListener = new EditSleepTimeClickListener(this);
    }


    @Override
    public final void setupViews() {
        cancelButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);

        doneButton = (Button) contentView.findViewById(R.id.vmore);
        speakerSelector = (LinearLayout) contentView.findViewById(R.id.rl_select_speaker);
        deviceNameView = (TextView) contentView.findViewById(R.id.device_name);
        rangeBar = (AlarmRangeBar) contentView.findViewById(R.id.alarm_rangebar);


        HashMap hashmap = new HashMap();
        String as[] = WAApplication.instance.getResources().getStringArray(R.array.devicemanage_devicehome_shutdown);
        // The first shutdown option is left out of the range bar labels.
        String as1[] = new String[-1 + as.length];
        // The same precondition as the add screen applies: at least six entries, with entries 1 to
        // 5 labeling positions 0 to 4.
        System.arraycopy(as, 1, as1, 0, 5);
        for (int i = 0; i < as1.length; i++)
            hashmap.put(Integer.valueOf(i), as1[i]);

        rangeBar.setBarTexts(hashmap);

        if (timer != null) {
            // Place the thumb by the remaining time of the timer, in seconds.
            long l = 1000L;
            // endTime is combined with System.currentTimeMillis, so it is in epoch milliseconds;
            // dividing by 1000 gives whole seconds left, which is negative once the end time has
            // passed.
            long l2 = -System.currentTimeMillis();
            long l1 = timer.endTime + l2;
            long l3 = l1 / l;
            int j;
            // The thresholds are the midpoints between the delays 600, 1200, 1800, 3600 and 5400,
            // so the nearest option wins: 2000 seconds left falls in 1500 to 2700 and selects
            // index 2 (1800), and an expired timer selects index 0.
            if (l3 < 900L)
                j = 0;
            else if (l3 >= 900L && l3 < 1500L)
                j = 1;
            else if (l3 >= 1500L && l3 < 2700L)
                j = 2;
            else if (l3 >= 2700L && l3 < 4500L)
                j = 3;
            else
                j = 4;
            rangeBar.setThumbIndices(j);
        }
        // With no devices the label keeps its layout text.
        if (selectedDevices == null || selectedDevices.size() <= 0)
            return;
        TextView textview = deviceNameView;
        String s;
        // Names are joined with ", " exactly as in setSelectedDevices.
        if (selectedDevices != null && selectedDevices.size() != 0) {
            StringBuffer stringbuffer = new StringBuffer("");
            for (int i = 0; i < selectedDevices.size(); i++) {
                stringbuffer.append(selectedDevices.get(i).name);
                if (i < selectedDevices.size() - 1)
                    stringbuffer.append(", ");
            }

            s = stringbuffer.toString();
        } else {
            s = "";
        }
        textview.setText(s);
        return;
    }

    /**
     * Call before the view is created, since only setupViews reads the timer; the item must not be
     * null. If no devices are chosen yet, the list starts as a new list holding just the timer's
     * device, and an existing selection is kept.
     */
    public final void setTimer(SleepTimerItem sleeptimeritem) {
        timer = sleeptimeritem;
        if (selectedDevices == null) {
            selectedDevices = new ArrayList();
            selectedDevices.add(sleeptimeritem.device);
        }
    }

    /**
     * Needs the views from onCreateView; a null or empty list is ignored and keeps the current
     * devices and label.
     */
    public final void setSelectedDevices(List<DeviceItem> list) {
        if (list != null && list.size() != 0) {
            selectedDevices = list;
            TextView textview = deviceNameView;
            String s;
            if (list != null && list.size() != 0) {
                StringBuffer stringbuffer = new StringBuffer("");
                for (int i = 0; i < list.size(); i++) {
                    stringbuffer.append(list.get(i).name);
                    if (i < list.size() - 1)
                        stringbuffer.append(", ");
                }

                s = stringbuffer.toString();
            } else {
                s = "";
            }
            textview.setText(s);
            doneButton.setEnabled(true);
            doneButton.setTextColor(DrawableUtils.createTextColors(ThemeColors.textColorDefault, ThemeColors.textColorActive));
        }
    }

    @Override
    public final void setupListeners() {
        cancelButton.setOnClickListener(clickListener);
        doneButton.setOnClickListener(clickListener);
        speakerSelector.setOnClickListener(clickListener);
    }

    @Override
    public final void applyTheme() {
        cancelButton.setBackground(null);
        android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
        layoutparams.leftMargin = getResources().getDimensionPixelSize(R.dimen.px10);
        cancelButton.setLayoutParams(layoutparams);
        cancelButton.setText(appResources.getString(R.string.cancel));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        cancelButton.setTextColor(DrawableUtils.createTextColors(ThemeColors.textColorDefault, ThemeColors.textColorActive));
        titleView.setText(getResources().getString(R.string.edit_timer));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setBackground(null);
        doneButton.setText(appResources.getString(R.string.done));
        doneButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        // Done gets the active color pair right away, unlike the add screen's save button, so it
        // can be tapped before any speaker change.
        doneButton.setTextColor(DrawableUtils.createTextColors(ThemeColors.textColorDefault, ThemeColors.textColorActive));


        View view = contentView.findViewById(R.id.vheader);
        Resources resources = appResources;
        android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.header_height));

        view.setLayoutParams(layoutparams1);
        view.setBackgroundColor(getResources().getColor(R.color.color_25252F));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        contentView = layoutinflater.inflate(R.layout.frag_edit_sleep_time, null);
        appResources = WAApplication.instance.getResources();
        setupViews();
        setupListeners();
        applyTheme();
        return contentView;
    }


    Button cancelButton;
    AlarmRangeBar rangeBar;
    View.OnClickListener clickListener;
    Button doneButton;
    private TextView deviceNameView;
    Handler handler;
    LinearLayout speakerSelector;
    /**
     * Set by setTimer or setSelectedDevices, and read by the click listener when done is tapped.
     */
    List<DeviceItem> selectedDevices;
    /**
     * The timer being edited; only setupViews reads it.
     */
    private SleepTimerItem timer;
    private TextView titleView;
    Resources appResources;

}
