/*
 * Routes every click on the main Rhapsody page through one listener that compares the clicked view
 * with the fragment's fields. Navigation targets push a new content fragment. The two play actions
 * build a SourceItemBase whose searchUrl names the tracks to request, then either hand it to the
 * alarm picker through selectAlarmSource or start a queue and the fragment's loading timeout.
 * Logout opens a confirmation dialog whose buttons LogoutActionListener handles.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

import config.ThemeColors;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.dialog.MessageDialog;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;

final class MainClickListener implements View.OnClickListener {
    private final MusicListFragment fragment;

    MainClickListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // name: title, source: source name, searchUrl: request URL of the tracks
        SourceItemBase source;

        // Views are matched by identity, so only the views found in setupViews and registered in
        // setupListeners take effect; any other view falls through with no effect.
        if (view == fragment.backButton) {
            fragment.goBack();
        } else if (view == fragment.moreButton) {
            RhapsodySearchFragment search = new RhapsodySearchFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), search);
        } else if (view == fragment.slideMenuButton) {
            // The menu button toggles the slide menu, while a tap on the menu's own backdrop
            // layout always hides it.
            if (fragment.slideMenuLayout.getVisibility() == View.VISIBLE) {
                fragment.slideMenuLayout.setVisibility(View.GONE);
            } else {
                fragment.slideMenuLayout.setVisibility(View.VISIBLE);
            }
        } else if (view == fragment.slideMenuLayout) {
            fragment.slideMenuLayout.setVisibility(View.GONE);
        } else if (view == fragment.logoutView) {
            // Any confirmation still on screen is closed first, so repeated taps never leave two
            // dialogs stacked.
            if (fragment.logoutDialog != null && fragment.logoutDialog.isShowing()) {
                fragment.logoutDialog.dismiss();
                fragment.logoutDialog = null;
            }

            // show() comes before the setters, so texts, buttons and the listener are applied to
            // the dialog already on screen.
            fragment.logoutDialog = new MessageDialog(fragment.getActivity(), R.style.CustomDialog);
            fragment.logoutDialog.show();
            fragment.logoutDialog.setTitleText(fragment.resources.getString(R.string.sourcemanage_iheart_custom_011));
            fragment.logoutDialog.setMessageText(fragment.resources.getString(R.string.sourcemanage_iheart_custom_012));
            fragment.logoutDialog.setCancelButton(fragment.resources.getString(R.string.global_cancel), ThemeColors.buttonColor);
            fragment.logoutDialog.setConfirmButton(fragment.resources.getString(R.string.Log_Out), ThemeColors.buttonColor);
            fragment.logoutDialog.setTwoButtonMode(true);
            fragment.logoutDialog.setCanceledOnTouchOutside(false);
            fragment.logoutDialog.setActionListener(new LogoutActionListener(fragment));
        } else if (view == fragment.listenerNetworkLayout || view == fragment.listenerNetworkPlay) {
            // Alarm selection skips the subscription check; elsewhere the click ends here if the
            // upgrade dialog was shown instead.
            if (!fragment.alarmMode && fragment.showUpgradeDialogIfExpired()) {
                return;
            }
            // Requires a non-null first loaded track. The tracks themselves are not passed on,
            // because the queue comes from the request in source.searchUrl.
            if ((fragment.tracks == null) || (fragment.tracks.size() == 0) || (fragment.tracks.get(0) == null)) {
                return;
            }

            source = new SourceItemBase();
            source.name = "rhapsody top tracks";
            source.source = "Rhapsody";
            // Requests the first page of top tracks: up to 100 items starting at offset 0.
            source.searchUrl = String.format("http://api.rhapsody.com/v1/tracks/top?apikey=%s&limit=%s&offset=%s", "YOUR_RHAPSODY_API_KEY", 100, 0);

            if (fragment.alarmMode) {
                fragment.selectAlarmSource(source);
            } else {
                // A single empty AlbumInfo is passed with start index 0, so the queue starts from
                // its first entry.
                QueueUtils.playQueueFrom(source,
                        Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[0]);
                fragment.startLoadingTimeout();
            }
        } else if (view == fragment.featuredTitle) {
            // The title opens a detail page only once a featured item has been chosen.
            if (fragment.detailModel != null) {
                RhapsodyPostDetailFragment overview = new RhapsodyPostDetailFragment();
                overview.setItem(fragment.detailModel);
                RhapsodyContentFragment.pushFragment(fragment.getActivity(), overview);
            }
        } else if (view == fragment.featuredPlay) {
            if (fragment.detailModel == null) {
                return;
            }

            // In alarm mode playback proceeds without the upgrade check; otherwise it proceeds
            // only when no upgrade dialog was shown.
            if (fragment.alarmMode || !fragment.showUpgradeDialogIfExpired()) {
                // Details already cached in detailsById are used directly without a request; a
                // cached item without playlists falls through to the fetch below.
                if (fragment.detailsById.get(fragment.detailModel.id) != null) {
                    DetailModel details = fragment.detailsById.get(fragment.detailModel.id);
                    if ((details.playlists != null) && (details.playlists.size() != 0)) {
                        source = new SourceItemBase();
                        source.name = details.name;
                        source.source = "Rhapsody";
                        // Only the first playlist of the featured item is queued.
                        source.searchUrl = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s", details.playlists.get(0).id, "YOUR_RHAPSODY_API_KEY");
                        if (fragment.alarmMode) {
                            fragment.selectAlarmSource(source);
                        } else {
                            QueueUtils.playQueueFrom(source,
                                    Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[0]);
                            fragment.startLoadingTimeout();
                        }
                        return;
                    }
                }

                // Fetches the featured post on demand; unlike the prefetch in loadFeaturedDetails,
                // the callback gets true and the request gets false.
                MusicServiceApi.getPost(fragment.detailModel.id, new PlaylistItemCallback(fragment, true), false);
            }
        } else if (view == fragment.featuredViewMore || view == fragment.featuredLayout) {
            RhapsodyFeaturedFragment featured = new RhapsodyFeaturedFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), featured);
        } else if (view == fragment.newForYouLayout) {
            RhapsodyGridFragment grid = new RhapsodyGridFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), grid);
        } else if (view == fragment.popularLayout) {
            RhapsodyPopularFragment popular = new RhapsodyPopularFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), popular);
        }
    }
}
