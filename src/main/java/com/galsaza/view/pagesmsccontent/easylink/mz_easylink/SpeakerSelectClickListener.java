/*
 * Opens the speaker drop-down when the selected-speaker text is tapped. Each click rebuilds the
 * row maps from fragment.speakerNames and installs a new SpeakerListAdapter and list view into the
 * fragment's shared fields. It then shows a PopupWindow over the text; taps on its rows go to
 * SpeakerItemClickListener.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SpeakerSelectClickListener implements View.OnClickListener {

    final SpeakerSelectFragment fragment;

    SpeakerSelectClickListener(SpeakerSelectFragment speakerselectfragment) {
        fragment = speakerselectfragment;
    }

    @Override
    public final void onClick(View v) {

        fragment.popupView = ((LayoutInflater) fragment.getActivity()
                .getSystemService("layout_inflater")).inflate(
                R.layout.pop_select_speaker, null);
        fragment.listView = (ListView) fragment.popupView
                .findViewById(R.id.vlist);
        // Only the row whose index equals LinkDeviceAddActivity.currentStep is checked, and
        // lastLinkState takes its name; if currentStep is out of range, no row is checked and
        // lastLinkState is unchanged.
        List<Map<String, Object>> speakerList = new ArrayList<>();
        for (int i = 0; i < fragment.speakerNames.length; i++) {
            Map<String, Object> item = new HashMap<>();
            boolean checked = false;
            if (i == LinkDeviceAddActivity.currentStep) {
                checked = true;
                LinkDeviceAddActivity.currentStep = i;
                LinkDeviceAddActivity.lastLinkState = fragment.speakerNames[i];
            }

            item.put("checked", Boolean.valueOf(checked));
            item.put("speaker_name", fragment.speakerNames[i]);
            speakerList.add(item);
        }

        fragment.adapter = new SpeakerListAdapter(fragment,
                fragment.getActivity(), speakerList);
        fragment.listView.setAdapter(fragment.adapter);
        // The popup is as wide as the text and one text height tall per speaker plus 20 pixels; 4
        // speakers with a 48-pixel text give 212 pixels.
        fragment.popupWindow = new PopupWindow(fragment.popupView,
                fragment.selectedSpeakerText.getMeasuredWidth(),
                fragment.speakerCount * fragment.selectedSpeakerText.getMeasuredHeight() + 20);

        fragment.listView.setOnItemClickListener(new SpeakerItemClickListener(fragment));
        fragment.popupWindow.setFocusable(true);
        fragment.popupWindow.setOutsideTouchable(true);
        // Focus, outside touch and a background drawable together let a tap outside the popup
        // dismiss it.
        fragment.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The negative y offset of one text height lifts the popup so its top lines up with the
        // text's top.
        fragment.popupWindow.showAsDropDown(fragment.selectedSpeakerText, 0, -fragment.selectedSpeakerText
                .getMeasuredHeight());
    }

}
