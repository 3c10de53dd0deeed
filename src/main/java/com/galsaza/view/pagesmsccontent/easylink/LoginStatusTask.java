/*
 * Runs on the fragment's uiHandler with the account state that reached AlexaLoginListener. For the
 * status "login" or "not login" it makes the listener's device the active device, clears the music
 * content activity's back stack, shows AlexaReadyInfoFragment in R.id.vfrag on tab 1 and starts a
 * PlaybackStartTask thread to refresh the player. The two branches differ only in the switch mode
 * flag given to the fragment. Any other status does nothing.
 */
package com.galsaza.view.pagesmsccontent.easylink;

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
import com.galsaza.MusicMecca.R;

final class LoginStatusTask implements Runnable {
    /**
     * Supplies the fragment, whose uiHandler the playback task posts to, and the target device.
     */
    final AlexaLoginListener accountListener;
    final AmazonAuthInfo response;

    LoginStatusTask(AlexaLoginListener l, AmazonAuthInfo amanzonAuthinfo) {
        accountListener = l;
        response = amanzonAuthinfo;
    }


    @Override
    public void run() {
        final AmazonAuthInfo d = response;
        // status must be non-null, and the match is exact, so any other text falls through both
        // branches.
        if (d.status.equals("login")) {
            LanguageChooseFragment f = accountListener.fragment;
            DeviceItem device = accountListener.device;
            MusicContentPagersActivity a = ActivityStack.getInstance().getMusicContentActivity();
            // The activity comes from ActivityStack at run time, since LanguageChooseFragment's
            // own activity is finished right after the lookup starts.
            if (a != null) {
                PlayQueueController p = DlnaServiceManager.getInstance().getProvider(device.uuid);
                // Without a controller for the device uuid, no state changes and nothing is shown.
                if (p != null) {
                    WAApplication.instance.setDeviceListener(p);
                    WAApplication.instance.activeDevice = device;
                    WAApplication.instance.appName = device.uuid;
                    MenuModel.getInstance().setUuid(device.uuid);
                    // Clearing the flag here means PlaybackStartTask skips refreshPlaceholder
                    // unless something sets the flag again before that thread checks it.
                    MenuModel.getInstance().clearUuidChanged();
                    BottomPlayFragment.setFooterVisible(true);
                    MusicContentPagersActivity mcpa = a;
                    // The back stack is popped before the replace so the new page is not stacked
                    // over earlier ones.
                    mcpa.popAllBackStack();

                    AlexaReadyInfoFragment aif = new AlexaReadyInfoFragment();
                    AlexaDeviceState state = new AlexaDeviceState();
                    // activeDevice was set to this same device a few lines above.
                    state.device = WAApplication.instance.activeDevice;
                    // mode receives the container id, the same id the fragment is placed into.
                    state.mode = R.id.vfrag;
                    aif.setDeviceInfo(state);
                    // true marks the "login" case; the "not login" branch passes false.
                    aif.setSwitchMode(true);
                    FragmentNavigator.replaceFragment(mcpa, R.id.vfrag, aif, false);
                    mcpa.selectTab(1);
                    BottomPlayFragment.setPanelExpanded(mcpa, false);
                    // The activity is fetched again rather than reusing mcpa; PlaybackStartTask
                    // sends its broadcasts through whichever activity this returns.
                    MusicContentPagersActivity a1 = ActivityStack.getInstance().getMusicContentActivity();
                    Thread playbackStartThread = new Thread(new PlaybackStartTask(f, a1));
                    playbackStartThread.start();
                }
            }
        } else if (d.status.equals("not login")) {
            LanguageChooseFragment f = accountListener.fragment;
            DeviceItem device = accountListener.device;
            MusicContentPagersActivity a = ActivityStack.getInstance().getMusicContentActivity();
            if (a != null) {
                PlayQueueController p = DlnaServiceManager.getInstance().getProvider(device.uuid);
                if (p != null) {
                    WAApplication.instance.setDeviceListener(p);
                    WAApplication.instance.activeDevice = device;
                    WAApplication.instance.appName = device.uuid;
                    MenuModel.getInstance().setUuid(device.uuid);
                    MenuModel.getInstance().clearUuidChanged();
                    BottomPlayFragment.setFooterVisible(true);
                    MusicContentPagersActivity mcpa = a;
                    mcpa.popAllBackStack();

                    AlexaReadyInfoFragment aif = new AlexaReadyInfoFragment();
                    AlexaDeviceState state = new AlexaDeviceState();
                    state.device = WAApplication.instance.activeDevice;
                    state.mode = R.id.vfrag;
                    aif.setDeviceInfo(state);
                    aif.setSwitchMode(false);
                    FragmentNavigator.replaceFragment(mcpa, R.id.vfrag, aif, false);
                    mcpa.selectTab(1);
                    BottomPlayFragment.setPanelExpanded(mcpa, false);
                    MusicContentPagersActivity a1 = ActivityStack.getInstance().getMusicContentActivity();
                    Thread playbackStartThread = new Thread(new PlaybackStartTask(f, a1));
                    playbackStartThread.start();
                }
            }
        }
    }
}
