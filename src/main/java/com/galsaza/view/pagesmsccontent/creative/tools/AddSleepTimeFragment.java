/*
 * Builds the add-sleep-timer screen: a header with cancel and save buttons, a speaker row showing
 * the chosen device names, and a five-position range bar labeled from a string array resource.
 * onCreateView inflates the layout and then runs setupViews, setupListeners and applyTheme in that
 * order, because the latter two use the views the first one finds. Save starts disabled and only
 * setSelectedDevices enables it. AddSleepTimeClickListener reads the package-visible fields to act
 * on clicks.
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

import java.util.HashMap;
import java.util.List;

import config.ThemeColors;

public final class AddSleepTimeFragment extends BaseMenuFragment {


    public AddSleepTimeFragment() {
        super();
        // The Handler binds to the looper of the thread that constructs the fragment, and one
        // click listener serves all three controls.
        handler = new Handler();
        clickListener = new AddSleepTimeClickListener(this);
    }

    /**
     * Call only after onCreateView, since it writes to deviceNameView and saveButton; a null or
     * empty list is ignored and keeps the previous selection and button state.
     */
    public final void setSelectedDevices(List<DeviceItem> list) {
        if (list != null && list.size() != 0) {
            selectedDevices = list;
            TextView textview = deviceNameView;
            String s;
            if (list != null && list.size() != 0) {
                // Names are joined with ", ", so devices named A and B show as "A, B".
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
            // Enabling also replaces the dim color set in applyTheme with the theme's default and
            // active color pair.
            saveButton.setEnabled(true);
            saveButton.setTextColor(DrawableUtils.createTextColors(ThemeColors.textColorDefault, ThemeColors.textColorActive));
        }
    }

    @Override
    public final void setupViews() {
        cancelButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);


        saveButton = (Button) contentView.findViewById(R.id.vmore);
        speakerSelector = (LinearLayout) contentView.findViewById(R.id.rl_select_speaker);
        deviceNameView = (TextView) contentView.findViewById(R.id.device_name);
        rangeBar = (AlarmRangeBar) contentView.findViewById(R.id.alarm_rangebar);

        HashMap hashmap = new HashMap();
        // The array must hold at least six entries: entry 0 is skipped and exactly five, indexes 1
        // to 5, label range bar positions 0 to 4, matching the five delays the click listener
        // knows.
        String as[] = WAApplication.instance.getResources().getStringArray(R.array.devicemanage_devicehome_shutdown);
        // The first shutdown option is left out of the range bar labels.
        String as1[] = new String[-1 + as.length];
        System.arraycopy(as, 1, as1, 0, 5);
        // Map keys are range bar positions, so label i sits at position i.
        for (int i = 0; i < as1.length; i++)
            hashmap.put(Integer.valueOf(i), as1[i]);

        rangeBar.setBarTexts(hashmap);
    }

    @Override
    public final void setupListeners() {
        cancelButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        speakerSelector.setOnClickListener(clickListener);
    }

    @Override
    public final void applyTheme() {
        cancelButton.setBackground(null);
        // The cast requires the cancel button's parent to be a RelativeLayout; its left margin
        // then comes from the px10 dimension.
        android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
        layoutparams.leftMargin = getResources().getDimensionPixelSize(R.dimen.px10);
        cancelButton.setLayoutParams(layoutparams);
        cancelButton.setText(appResources.getString(R.string.cancel));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        cancelButton.setTextColor(DrawableUtils.createTextColors(ThemeColors.textColorDefault, ThemeColors.textColorActive));
        titleView.setText(getResources().getString(R.string.add_timer));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setBackground(null);
        saveButton.setText(appResources.getString(R.string.Save));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        // Save starts disabled with a fixed dim color until setSelectedDevices supplies devices.
        saveButton.setEnabled(false);
        saveButton.setTextColor(appResources.getColor(R.color.color_5500ACC1));
        View view = contentView.findViewById(R.id.vheader);
        Resources resources = appResources;
        // The header gets a fixed height from header_height and fills the width.
        android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.header_height));
        view.setLayoutParams(layoutparams1);
        view.setBackgroundColor(getResources().getColor(R.color.color_25252F));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        contentView = layoutinflater.inflate(R.layout.frag_add_sleep_time, null);
        // Strings and colors come from the application's resources rather than the fragment's.
        appResources = WAApplication.instance.getResources();
        setupViews();
        setupListeners();
        applyTheme();
        return contentView;
    }

    Button cancelButton;
    AlarmRangeBar rangeBar;
    View.OnClickListener clickListener;
    private TextView deviceNameView;
    Handler handler;
    LinearLayout speakerSelector;
    /**
     * Null until setSelectedDevices gets a non-empty list; the save handler checks this before
     * sending.
     */
    List<DeviceItem> selectedDevices;
    Button saveButton;
    Resources appResources;
    private TextView titleView;


}
