/*
 * Handles clicks in the edit-sleep-timer fragment the same way the add screen does. Cancel pops
 * the back stack, and the speaker selector opens a SpeakerSelectFragment with the edit-timer
 * button text. Done sends the chosen delay to every selected device, broadcasts
 * "UPDATE_SLEEP_TIME", shows a wait message and queues EditSleepTimeSaveTask on the fragment's
 * handler. Each branch is chosen by comparing the clicked view with the owner's fields.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class EditSleepTimeClickListener implements View.OnClickListener {

    EditSleepTimeClickListener(EditSleepTimeFragment editsleeptimefragment) {
        owner = editsleeptimefragment;
    }

    @Override
    public final void onClick(View view) {
        if (view == owner.cancelButton) {
            FragmentActivity fragmentactivity = owner.getActivity();
            // Nothing happens once the fragment is detached, since getActivity then returns null.
            if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else if (view == owner.doneButton) {
            // When setTimer ran first, selectedDevices already holds the timer's device, so done
            // works without opening the speaker selector.
            if (owner.selectedDevices == null || owner.selectedDevices.size() == 0)
                return;
            // Shutdown delay in seconds for the selected range bar position.
            int i = owner.rangeBar.getLeftIndex();
            // Index 0 gives 600 seconds and index 4 gives 5400; any other index leaves the delay
            // at 0.
            int j = 0;
            if (i == 0)
                j = 600;
            else if (i == 1)
                j = 1200;
            else if (i == 2)
                j = 1800;
            else if (i == 3)
                j = 3600;
            else if (i == 4)
                j = 5400;
            // The same delay goes to each device in list order.
            for (int k = 0; k < owner.selectedDevices.size(); k++)
                DeviceApi.setShutdown(owner.selectedDevices.get(k), j, null);

            FragmentActivity fragmentactivity1 = owner.getActivity();
            Intent intent = new Intent("UPDATE_SLEEP_TIME");
            LocalBroadcastManager.getInstance(fragmentactivity1).sendBroadcast(intent);
            WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.appResources.getString(R.string.pleasewait));
            // The task runs later on the handler's thread, after this click has returned.
            owner.handler.post(new EditSleepTimeSaveTask(owner));
        } else if (view == owner.speakerSelector) {
            SpeakerSelectFragment speakerselectfragment = new SpeakerSelectFragment();
            // The selector gets this fragment as its target, whose setSelectedDevices takes a
            // device list.
            speakerselectfragment.setTarget(owner);
            speakerselectfragment.setButtonText(owner.appResources.getString(R.string.edit_timer));
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, speakerselectfragment, true);
        }
    }

    final EditSleepTimeFragment owner;
}
