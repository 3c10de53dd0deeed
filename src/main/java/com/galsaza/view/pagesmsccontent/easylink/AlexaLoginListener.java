/*
 * Receives the answer to the account lookup that LanguageChooseFragment.loginAlexaThenFinish
 * starts, and turns it into UI work. A result is posted to the fragment's uiHandler as a
 * LoginStatusTask, which decides what to do from its status text. An error first tries to make the
 * given device the active one, open AlexaReadyInfoFragment in the music content activity and start
 * a PlaybackStartTask thread, then shows a failure toast.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;

final class AlexaLoginListener implements AlexaAuthCallback {
    final LanguageChooseFragment fragment;
    final DeviceItem device;

    AlexaLoginListener(LanguageChooseFragment f, DeviceItem d) {
        fragment = f;
        device = d;
    }

    @Override
    public void onResult(AmazonAuthInfo info) {
        // Nothing happens when the fragment has no uiHandler, so a result arriving then is lost.
        if (fragment.uiHandler != null) {
            fragment.uiHandler.post(new LoginStatusTask(this, info));
        }
    }

    @Override
    public void onError(int arg0, Exception arg1) {
        MusicContentPagersActivity activity = ActivityStack.getInstance().getMusicContentActivity();
        // The device switch needs both the music content activity on the stack and a
        // PlayQueueController for the device uuid; without either, only the toast below is shown.
        if (activity != null) {
            PlayQueueController p = DlnaServiceManager.getInstance().getProvider(device.uuid);
            if (p != null) {
                // These steps make the device the active one: its controller becomes the device
                // listener and its uuid is stored in the app and MenuModel. clearUuidChanged
                // resets the flag that PlaybackStartTask checks later.
                WAApplication.instance.setDeviceListener(p);
                WAApplication.instance.activeDevice = device;
                WAApplication.instance.appName = device.uuid;
                MenuModel.getInstance().setUuid(device.uuid);
                MenuModel.getInstance().clearUuidChanged();
                BottomPlayFragment.setFooterVisible(true);
                MusicContentPagersActivity mcpa = activity;
                // Clearing the back stack first leaves AlexaReadyInfoFragment as the only page in
                // R.id.vfrag.
                mcpa.popAllBackStack();

                AlexaReadyInfoFragment aif = new AlexaReadyInfoFragment();
                AlexaDeviceState state = new AlexaDeviceState();
                state.device = WAApplication.instance.activeDevice;
                state.mode = R.id.vfrag;
                aif.setDeviceInfo(state);
                // LoginStatusTask passes true here for a "login" status; this error path uses
                // false like its "not login" branch.
                aif.setSwitchMode(false);
                FragmentNavigator.replaceFragment(mcpa, R.id.vfrag, aif, false);
                mcpa.selectTab(1);
                BottomPlayFragment.setPanelExpanded(mcpa, false);
                MusicContentPagersActivity a = ActivityStack.getInstance().getMusicContentActivity();
                // The task runs on a new thread but posts its UI work back through the fragment's
                // uiHandler.
                Thread playbackStartThread = new Thread(new PlaybackStartTask(fragment, a));
                playbackStartThread.start();
            }
        }
        // The failure toast is shown on every error, including after the device switch above has
        // run.
        final String errStateText = WAApplication.instance.getString(R.string.ihr_load_failed);
        WAApplication.instance.showToast(fragment.getActivity(), errStateText);
    }
}
