/*
 * Turns clicks from the adapter's rows into navigation. Each handler pushes a new fragment into
 * R.id.vfrag through FragmentNavigator, passing true, and only while the host fragment still has
 * an activity. Device storage rows open a track list built from the tracks that
 * PlaylistLoadCallback loaded, and named rows open a detail screen. The phone row opens
 * PhoneMusicFragment, and the other handlers open the server, history and folder screens.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import config.RuntimeConfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.MyMusicListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ItemType;
import com.galsaza.model.MusicList;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.mymusic.artistdetails.PhoneMusicFragment;

final class MyMusicNavListener implements MyMusicListener {
    final MyMusicHomeFragment fragment;


    /**
     * Acts only when the row's count is positive. refreshItems gives device rows -1 and a failed
     * browse leaves 0, so such rows ignore the click. The new fragment receives the row's items
     * list as its tracks.
     */
    @Override
    public final void onItemClick(MusicList item) {
        if (item.count > 0) {
            UsbDiskFragment usbDiskFragment = new UsbDiskFragment();
            // getActivity() returns null once the fragment is detached, so every navigation here
            // checks it before adding a fragment.
            if (fragment.getActivity() != null) {
                usbDiskFragment.tracks = item.items;
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, usbDiskFragment, true);
                fragment.getActivity();
            }
        }
    }

    /**
     * The row's name becomes the detail screen's title, queue name and favourite tag; a row with a
     * null name does nothing.
     */
    @Override
    public final void onItemOpen(MusicList item) {
        String title = item.name;
        if (item.name == null || title == null) return;
        
        MyMusicDetailFragment detailFragment = new MyMusicDetailFragment();
        if (fragment.getActivity() != null) {
            detailFragment.setDetailTitle(title);
            detailFragment.setQueueName(title);
            detailFragment.setFavoriteTag(title);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detailFragment, true);
            fragment.getActivity();
        }
    }

    /**
     * Only the phone row plays, by opening the same screen as onSongsClick; any other row shows
     * the empty-playlist toast instead.
     */
    @Override
    public final void onItemPlay(MusicList item) {
        if (item.id == ItemType.PHONE) {
            onSongsClick();
            return;
        }
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.msg_empty_playlist));
    }

    @Override
    public final void onSongsClick() {
        PhoneMusicFragment frag = new PhoneMusicFragment();
        // The folder tab is shown unless RuntimeConfig.hideFolderTab is set.
        frag.setShowFolderTab(true);
        if (RuntimeConfig.hideFolderTab) {
            frag.setShowFolderTab(false);
        }
        if (fragment.getActivity() != null) {
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, frag, true);
            fragment.getActivity();
        }
    }

    @Override
    public final void onAccountsClick() { // Go to UPnP servers
        String title = fragment.getString(R.string.my_music_upnp_servers);
        FolderPlayingDetailsFragment folderFragment = new FolderPlayingDetailsFragment();
        if (fragment.getActivity() != null) {
            folderFragment.detailTitle = title;
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, folderFragment, true);
            fragment.getActivity();
        }
    }

    /**
     * Opens the play history screen, titled with the last-played string.
     */
    @Override
    public final void onDownloadClick() {
        String title = fragment.getString(R.string.my_music_lastplayed);
        PlayHistoryFragment historyFragment = new PlayHistoryFragment();
        if (fragment.getActivity() != null) {
            historyFragment.setTitle(title);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, historyFragment, true);
            fragment.getActivity();
        }
    }

    /**
     * Opens MyMusicFragment, titled with the all-songs string.
     */
    @Override
    public final void onFoldersClick() {
        String title = fragment.getString(R.string.my_music_allsongs);
        MyMusicFragment myMusicFragment = new MyMusicFragment();
        if (fragment.getActivity() != null) {
            myMusicFragment.title = title;
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, myMusicFragment, true);
            fragment.getActivity();
        }
    }

    private MyMusicNavListener(MyMusicHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte parameter is ignored; this constructor only gives the package access to the private
     * one.
     */
    MyMusicNavListener(MyMusicHomeFragment fragment, byte flag) {
        this(fragment);
    }
}
