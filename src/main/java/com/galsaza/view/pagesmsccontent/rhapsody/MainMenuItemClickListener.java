/*
 * Opens My Music or Featured from the slide menu list, marking the chosen entry in the menu
 * adapter by its title before pushing the page.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    private final MusicListFragment fragment;

    MainMenuItemClickListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The list index counts header views, so they are subtracted. With the one header added in
        // setupViews, index 1 becomes position 0, My Music, and a tap on the header gives a
        // negative position and is ignored. Positions past 1 do nothing.
        int position = index - this.fragment.slideMenuList.getHeaderViewsCount();
        if (position >= 0) {
            if (position == 0) {
                this.fragment.menuAdapter.setSelectedName(this.fragment.resources.getString(R.string.My_Music));
                MyMusicFragment myMusic = new MyMusicFragment();
                RhapsodyContentFragment.pushFragment(this.fragment.getActivity(), myMusic);
                return;
            }
            if (position == 1) {
                this.fragment.menuAdapter.setSelectedName(this.fragment.resources.getString(R.string.Featured));
                RhapsodyFeaturedFragment featured = new RhapsodyFeaturedFragment();
                RhapsodyContentFragment.pushFragment(this.fragment.getActivity(), featured);
            }
        }
    }
}
