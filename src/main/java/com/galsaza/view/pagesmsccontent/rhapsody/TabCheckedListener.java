/*
 * Radio-group listener that maps the checked button to a tab index, title and fragment on the
 * popular screen. Each tab's fragment is created on its first selection, seeded with the owner's
 * item (and, for albums, the album list), stored back on the owner, and reused on later
 * selections. Every branch highlights the tab, sets the upper-cased title and swaps the fragment
 * into the container.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final RhapsodyPopularFragment owner;

    TabCheckedListener(RhapsodyPopularFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            this.owner.highlightTab(0);
            this.owner.titleView.setText(this.owner.resources.getString(R.string.Tracks).toUpperCase());
            // Normally already created by applyTheme; this branch covers the case where it is
            // still null.
            if (this.owner.tracksFragment == null) {
                this.owner.tracksFragment = new RhapsodyAlarmSelectFragment();
                if (this.owner.item != null) {
                    this.owner.tracksFragment.setCategory(this.owner.item);
                }
            }
            FragmentNavigator.replaceFragment(this.owner.getActivity(), R.id.container, this.owner.tracksFragment, false);
        } else if (checkedId == R.id.radio_two) {
            this.owner.highlightTab(1);
            this.owner.titleView.setText(this.owner.resources.getString(R.string.Albums).toUpperCase());
            // The albums fragment is built once; item and albums present at that moment are copied
            // in, and later changes to either on the owner are not passed to the cached fragment.
            if (this.owner.albumsFragment == null) {
                this.owner.albumsFragment = new GenreGridFragment();
                if (this.owner.item != null) {
                    this.owner.albumsFragment.setSelectedGenre(this.owner.item);
                }
                // A null album list leaves the genre fragment without genres rather than passing
                // null.
                if (this.owner.albums != null) {
                    this.owner.albumsFragment.setGenres(this.owner.albums);
                }
            }
            FragmentNavigator.replaceFragment(this.owner.getActivity(), R.id.container, this.owner.albumsFragment, false);
        } else if (checkedId == R.id.radio_three) {
            this.owner.highlightTab(2);
            this.owner.titleView.setText(this.owner.resources.getString(R.string.Artists).toUpperCase());
            // As with albums, the item is only applied on creation, so a cached artists fragment
            // keeps its original summary.
            if (this.owner.artistsFragment == null) {
                this.owner.artistsFragment = new ArtistGridFragment();
                if (this.owner.item != null) {
                    this.owner.artistsFragment.setSummary(this.owner.item);
                }
            }
            // Any checked id other than the three radio buttons falls through all branches and
            // changes nothing.
            FragmentNavigator.replaceFragment(this.owner.getActivity(), R.id.container, this.owner.artistsFragment, false);
        }
    }
}
