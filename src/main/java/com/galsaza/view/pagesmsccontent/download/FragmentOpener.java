package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.download.adapters.OnPlayListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * Opens the download detail fragment.
 *
 * <p>Creates a DownloadDetailFragment, initializes it with the two given strings and adds it to
 * the activity.</p>
 */
final class FragmentOpener implements OnPlayListener {
    final DownloadMainFragment fragment;

    FragmentOpener(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlay(String name, String singer) {
        // A new detail fragment is created on every play event. Both strings are passed through
        // unchanged, in name then singer order, before it is added.
        DownloadDetailFragment frag = new DownloadDetailFragment();
        frag.setAlbum(name, singer);
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, frag, true);
    }
}
