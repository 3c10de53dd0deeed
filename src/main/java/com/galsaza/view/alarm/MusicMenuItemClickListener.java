/*
 * Opens the alarm music source picked in the menu, matching the item's key case-insensitively.
 * TuneIn and Tidal open AlarmMusicSelectActivity at once. Ximalaya and Qingtingfm open it only if
 * CapabilityChecker accepts the selected device for their id; otherwise a download-firmware toast
 * is shown. Douban, iHeartRadio and Rhapsody pass the same check, then show a wait dialog, post a
 * 20-second timeout task on the fragment's handler and start an account query whose callback opens
 * the selector. PresetSongs pushes a FavoritePresetFragment, and MyFavouriteQueue and the phone
 * music key do nothing.
 */
package com.galsaza.view.alarm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.douban.DoubanPlaylistManager;
import com.galsaza.action.iheart2.IHeartClient;
import com.galsaza.action.rhapsody.UserManager;
import com.galsaza.capability.CapabilityChecker;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.alarm.model.MusicMenuItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MusicMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MusicMenuFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the fragment's adapter, so position indexes the list built in
        // MusicMenuFragment.setupViews.
        MusicMenuItem item = (MusicMenuItem) fragment.adapter.getItem(position);
        String menuKey = item.getKey();

        if (menuKey.equalsIgnoreCase("MyFavouriteQueue")) {


        } else if (menuKey.equalsIgnoreCase("PresetSongs")) {
            FavoritePresetFragment presetFragment = new FavoritePresetFragment();
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, presetFragment, true);
        } else if (menuKey.equalsIgnoreCase("TuneIn")) {
            Intent intent = new Intent(fragment.getActivity(), AlarmMusicSelectActivity.class);
            intent.putExtra("MusicSourceType", "TuneIn");
            fragment.startActivity(intent);
        } else if (menuKey.equalsIgnoreCase("Douban")) {
            // 11 is the same id that MusicMenuFragment maps to the Douban entry. The 17, 15, 14
            // and 23 checks below likewise match the ids of their own entries.
            if (CapabilityChecker.isFormatSupported(11,
                    WAApplication.instance.selectedDevice)) {
                String message = fragment.getActivity().getString(R.string.pleasewait);
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
                // The timeout is not cancelled when the callback answers first, so it still runs
                // later and hides the dialog again.
                fragment.handler.postDelayed(new DoubanTimeoutTask(fragment), 20000L);
                new DoubanPlaylistManager();
                DoubanPlaylistManager.loadPlaylist(WAApplication.instance.selectedDevice, new DoubanLoginCallback(fragment));
            } else {
                MusicMenuFragment.showDownloadFirmwareToast();
            }
        } else if (menuKey.equalsIgnoreCase("iHeartRadio")) {
            if (CapabilityChecker.isFormatSupported(17,
                    WAApplication.instance.selectedDevice)) {
                // Without player status the click is ignored before any dialog appears, because
                // the login callback needs this status for its uuid.
                PlayerStatus status = WAApplication.instance.selectedDevice.playerStatus;
                if (status == null) {
                    return;
                }
                String message = WAApplication.instance.getString(R.string.pleasewait);
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
                fragment.handler.postDelayed(new IHeartTimeoutTask(fragment), 20000L);
                IHeartClient.getInstance().logIn(WAApplication.instance
                        .selectedDevice, "iHeartRadio", new IHeartLoginCallback(fragment, status));
            } else {
                MusicMenuFragment.showDownloadFirmwareToast();
            }
        } else if (menuKey.equalsIgnoreCase("Ximalaya")) {
            if (CapabilityChecker.isFormatSupported(15,
                    WAApplication.instance.selectedDevice)) {
                Intent intent = new Intent(fragment.getActivity(), AlarmMusicSelectActivity.class);
                intent.putExtra("MusicSourceType", "Ximalaya");
                fragment.startActivity(intent);
            } else {
                MusicMenuFragment.showDownloadFirmwareToast();
            }
        } else if (menuKey.equalsIgnoreCase("Qingtingfm")) {
            if (CapabilityChecker.isFormatSupported(14, WAApplication.instance.selectedDevice)) {
                Intent intent = new Intent(fragment.getActivity(), AlarmMusicSelectActivity.class);
                intent.putExtra("MusicSourceType", "Qingtingfm");
                fragment.startActivity(intent);
            } else {
                MusicMenuFragment.showDownloadFirmwareToast();
            }
        } else if (menuKey.equalsIgnoreCase("Rhapsody")) {
            if (CapabilityChecker.isFormatSupported(23, WAApplication.instance.selectedDevice)) {
                // Rhapsody shows the loading text, unlike the please-wait text used by Douban and
                // iHeartRadio.
                String message = fragment.getActivity().getString(R.string.loading);
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
                fragment.handler.postDelayed(new RhapsodyTimeoutTask(fragment), 20000L);
                // The user lookup is keyed by the selected device's UUID (the speaker's PlayQueue
                // service), the key the callback saves the login under and the Napster pages read.
                UserManager.getInstance().
                        getUserInfo(WAApplication.instance.selectedDevice.
                                        uuid,
                                "Rhapsody",
                                new RhapsodyLoginCallback(fragment));
            } else {
                MusicMenuFragment.showDownloadFirmwareToast();
            }
        } else if (menuKey.equalsIgnoreCase("Tidal")) {
            // Like TuneIn, Tidal opens the selector without a capability check.
            Intent intent = new Intent(fragment.getActivity(), AlarmMusicSelectActivity.class);
            intent.putExtra("MusicSourceType", "Tidal");
            fragment.startActivity(intent);
        } else if (menuKey.equalsIgnoreCase(org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC)) {

        }
    }

    MusicMenuItemClickListener(MusicMenuFragment fragment) {
        this.fragment = fragment;
    }
}
