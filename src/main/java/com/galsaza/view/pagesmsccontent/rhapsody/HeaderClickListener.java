/*
 * Handles taps on the list screen's header controls. One listener instance is shared by the back,
 * more, play and preset buttons, and it tells them apart by comparing the clicked view with the
 * fragment's button fields. Back pops the fragment back stack, and more pushes a search screen.
 * Play either toggles playback of the list already on the device or starts the list from its first
 * track. Preset packs the current list into an ActivityContext for the preset editor. All state
 * comes from the owning RhapsodyFragment, so its buttons, tracks, mode and page must be set before
 * clicks arrive.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

final class HeaderClickListener implements View.OnClickListener
{
    /**
     * Owning fragment. The identity checks below read its button fields, so a button that is still
     * null (the header buttons before initHeader runs) never matches a click.
     */
    final RhapsodyFragment fragment;

    @Override
    public final void onClick(View v)
    {
        if (v == this.fragment.backButton)
        {
            FragmentActivity activity = this.fragment.getActivity();
            // The activity is null once the fragment is detached, so going back is skipped in that
            // case.
            if ((activity != null) && (activity.getSupportFragmentManager() != null))
            {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (v == this.fragment.moreButton)
        {
            RhapsodySearchFragment fragment = new RhapsodySearchFragment();
            RhapsodyContentFragment.pushFragment(this.fragment.getActivity(), fragment);
        } else if (v == this.fragment.playButton)
        {
            // in alarm mode the first track is picked directly
            if (!this.fragment.alarmMode)
            {
                // Without an active device there is nothing to toggle or queue, so the click is
                // dropped.
                DeviceItem device = WAApplication.instance.activeDevice;
                if (device == null)
                {
                    return;
                }

                PlayerStatus ps = device.playerStatus;
                // True only when the device source is this service and one of the listed tracks is
                // current; the tap then toggles that playback instead of requeuing. STOPPED and
                // PAUSED_PLAYBACK send play, PLAYING sends pause, and any other status sends
                // nothing and is passed on unchanged.
                if (this.fragment.handleTrackListPlayback(this.fragment.tracks))
                {
                    String status = ps.getPlayStatus();
                    if (status.equals("STOPPED"))
                    {
                        WAApplication.instance.getDeviceListener().play();
                        status = "PLAYING";
                    } else if (status.equals("PLAYING"))
                    {
                        WAApplication.instance.getDeviceListener().pause();
                        status = "PAUSED_PLAYBACK";
                    } else if (status.equals("PAUSED_PLAYBACK"))
                    {
                        WAApplication.instance.getDeviceListener().play();
                        status = "PLAYING";
                    }
                    // The expected status is written to the shared PlayerStatus at once, so the
                    // button image and the next tap agree with the command just sent.
                    ps.updatePlayStatusFromDevice(status);
                    this.fragment.updatePlayButton(status);
                    return;
                } else
                {
                    // else queue up the list and start playback from the
                    // first track
                    if ((this.fragment.tracks == null) || (this.fragment.tracks.size() == 0))
                    {
                        return;
                    }
                }
            }

            // Reached in alarm mode, or when the list is not already playing and holds at least
            // one track; playTrack returns early for an index outside the list.
            this.fragment.playTrack(0);
        } else if (v == this.fragment.presetButton)
        {
            // cannot preset empty playlist or another screen
            if (((this.fragment.mode == 2) ||
                    (this.fragment.mode == 0) ||
                    (this.fragment.mode == 1)) &&
                    (this.fragment.tracks != null) &&
                    (this.fragment.tracks.size() != 0))
            {
                ActivityContext ac = new ActivityContext();
                ac.activity = this.fragment.getActivity();
                ac.view = this.fragment.contentView;
                ac.lastTime = 0L;
                if (this.fragment.mode == 0)
                {
                    // The description is the paged query for the page now shown, at 100 items per
                    // page, so page 3 gives offset (3 - 1) * 100 = 200.
                    int offset = (this.fragment.page - 1) *
                            100;
                    ac.description = String.format("https://api.rhapsody.com/v1/me/favorites?limit=%s&offset=%s",
                            100, offset);
                    ac.name = "Napster favorite tracks";
                    ac.extraA = "Napster favorite tracks";
                } else if (this.fragment.mode == 2)
                {
                    // This branch pages by 200, so page 3 gives offset (3 - 1) * 200 = 400.
                    int offset = (this.fragment.page - 1) *
                            200;
                    ac.description = String.format("https://api.rhapsody.com/v1/me/library/tracks?limit=%s&offset=%s",
                            200, offset);
                    ac.name = "Napster my tracks";
                    ac.extraA = "Napster my tracks";
                } else if (this.fragment.mode == 1)
                {
                    // The listening history is saved without paging parameters.
                    ac.description = String.format("https://api.rhapsody.com/v1/me/listens");
                    ac.name = "Napster listening history";
                    ac.extraA = "Napster listening history";
                }
                ac.state = 0;
                ac.flags = 0;

                // The preset artwork comes from the first track's album id; the list was checked
                // non-empty above, so get(0) exists.
                String albumUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1",
                        this.fragment.tracks.get(0).album.id);
                ac.tag = albumUrl;

                ac.songs = null;
                ac.extraB = "Rhapsody";
                ac.subtitle = null;
                ac.extraC = null;
                ac.selected = false;
                LoginStore.getInstance();
                // The stored login for this fragment's source supplies the user name saved with
                // the preset.
                RhapsodyGetUserInfoItem info = LoginStore.loadLoginInfo(this.fragment.sourceName);
                String userName = info.username;
                ac.extraE = userName;
                new PresetEditFragment()
                        .onReplacePreset(ac);
            }
        }
    }

    HeaderClickListener(RhapsodyFragment f)
    {
        this.fragment = f;
    }

}
