/*
 * Handles a tap on a row of the speaker popup list. It marks only the tapped row as checked and
 * records its name and index in LinkDeviceAddActivity's static fields. It then refreshes the
 * fragment's text, image, list and popup.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.util.List;
import java.util.Map;

final class SpeakerItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final SpeakerSelectFragment fragment;

    SpeakerItemClickListener(SpeakerSelectFragment speakerselectfragment) {
        fragment = speakerselectfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view,
                                               int i, long l) {
        List<Map<String, Object>> speakerNames = fragment.adapter.getSpeakerItems();
        for (int j = 0; j < speakerNames.size(); j++) {
            Map<String, Object> item = speakerNames
                    .get(j);
            if (j == i) {
                item.put("checked", Boolean.valueOf(true));
                LinkDeviceAddActivity.lastLinkState = (String) item
                        .get("speaker_name");
                // currentStep holds the chosen row index, and updateSpeakerImage below reads it,
                // so it must be set before that call.
                LinkDeviceAddActivity.currentStep = i;
                fragment.selectedSpeakerText
                        .setText(LinkDeviceAddActivity.lastLinkState);
            } else {
                item.put("checked", Boolean.valueOf(false));
            }
        }

        fragment.updateSpeakerImage();
        fragment.adapter.notifyDataSetChanged();
        // SpeakerSelectClickListener assigns popupWindow before it attaches this listener, so
        // after a pick the drop-down closes.
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
    }

};
