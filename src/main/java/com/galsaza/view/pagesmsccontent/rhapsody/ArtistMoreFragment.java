/*
 * Shows an artist page with three tabs for tracks, albums and similar artists. The content of each
 * tab is a child fragment placed in one container. Callers set the artist, the three data sets and
 * the starting tab before the view is built. setupViews then shows only the starting tab's
 * fragment; ArtistTabCheckListener creates the others on first selection and reuses them
 * afterwards. Tab index 0, 1 or 2 picks both the checked radio button and which button gets the
 * tinted highlight; any other value shows no tab content.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.SearchResults;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import config.ThemeColors;

import java.util.List;

public final class ArtistMoreFragment extends RhapsodyContentFragment {
   /**
    * Compared by identity in ArtistMoreClickListener to tell which header button was clicked.
    */
   Button backButton = null;
   TextView titleView = null;
   Button moreButton = null;
   private TextView artistNameView = null;
   Artist artist;
   /**
    * The three child fragments stay null until their tab is first shown. They are then kept, so
    * switching back reuses the same instance and its scroll state.
    */
   ArtistTracksFragment tracksFragment = null;
   AlbumGridFragment albumsFragment = null;
   SimilarArtistsFragment similarArtistsFragment = null;
   private RadioGroup tabGroup;
   private RadioButton tabOneButton;
   private RadioButton tabTwoButton;
   private RadioButton tabThreeButton;
   /**
    * Stays -1 unless setTabIndex is called. With -1, setupViews adds no child fragment and
    * applyTheme highlights no tab.
    */
   private int tabIndex = -1;
   FrameLayout moreContainer = null;
   /**
    * Built once, on the first highlight, and then moved between buttons. Only one button holds it
    * at a time because all three backgrounds are cleared first.
    */
   Drawable selectedTabBackground = null;
   List<Track> tracks;
   List<Album> albums;
   SearchResults similarArtists;
   /**
    * One listener instance serves both header buttons.
    */
   private View.OnClickListener clickListener = new ArtistMoreClickListener(this);

   /**
    * Clears all three tab backgrounds, then gives the tinted drawable to the tab at index. Index 0
    * is the first tab, 1 the second and 2 the third; any other value leaves all three plain. The
    * drawable is tinted with the theme tab colour only when it is first created, so a later theme
    * change does not retint it.
    */
   void updateTabHighlight(int index) {
      if (this.selectedTabBackground == null) {
         this.selectedTabBackground = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(com.galsaza.MusicMecca.R.drawable.select_rhapsody_tab));
         DrawableCompat.setTint(this.selectedTabBackground, ThemeColors.tabBackgroundColor);
      }

      this.tabOneButton.setBackground(null);
      this.tabTwoButton.setBackground(null);
      this.tabThreeButton.setBackground(null);
      if (this.selectedTabBackground != null) {
         if (index == 0) {
            this.tabOneButton.setBackground(this.selectedTabBackground);
         } else if (1 == index) {
            this.tabTwoButton.setBackground(this.selectedTabBackground);
         } else if (2 == index) {
            this.tabThreeButton.setBackground(this.selectedTabBackground);
         }

      }
   }

   public final void setAlbums(List<Album> albums) {
      this.albums = albums;
   }

   public final void setSimilarArtists(SearchResults similarArtists) {
      this.similarArtists = similarArtists;
   }

   public final void setTracks(List<Track> tracks) {
      this.tracks = tracks;
   }

   /**
    * Read only while the view is being built, so it must be set before the first onCreateView.
    */
   public final void setTabIndex(int tabIndex) {
      this.tabIndex = tabIndex;
   }

   public final void setArtist(Artist artist) {
      this.artist = artist;
   }

   @Override
   public final void setupViews() {
      this.backButton = (Button)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.vback);
      this.titleView = (TextView)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.vtitle);
      this.moreButton = (Button)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.vmore);
      this.moreButton.setVisibility(View.VISIBLE);
      this.style(this.contentView);
      // Found by tag rather than by id because its id is replaced on the next line.
      this.moreContainer = (FrameLayout)this.contentView.findViewWithTag("artist_more_container");
      // Gives the container a runtime id taken from the uptime clock in milliseconds and cast to
      // int. Child fragments are replaced into that id, so two of these fragments built in
      // different milliseconds target their own containers.
      this.moreContainer.setId((int)SystemClock.uptimeMillis());
      this.artistNameView = (TextView)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.artist_name);
      if (this.artist != null) {
         this.artistNameView.setText(this.artist.name);
      }

      this.tabGroup = (RadioGroup)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.rg_tab);
      this.tabOneButton = (RadioButton)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.radio_one);
      this.tabTwoButton = (RadioButton)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.radio_two);
      this.tabThreeButton = (RadioButton)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.radio_three);
      this.tabOneButton.setText(this.resources.getString(com.galsaza.MusicMecca.R.string.Tracks));
      this.tabTwoButton.setText(this.resources.getString(com.galsaza.MusicMecca.R.string.Albums));
      this.tabThreeButton.setText(this.resources.getString(com.galsaza.MusicMecca.R.string.similar_artists));
      // Only the starting tab's fragment is created here. This check happens before setupListeners
      // attaches ArtistTabCheckListener, so it does not trigger a second replace.
      if (this.tabIndex == 0) {
         this.tabGroup.check(com.galsaza.MusicMecca.R.id.radio_one);
         this.titleView.setText(this.resources.getString(com.galsaza.MusicMecca.R.string.Tracks).toUpperCase());
         this.tracksFragment = new ArtistTracksFragment();
         this.tracksFragment.setArtist(this.artist);
         this.tracksFragment.setTracks(this.tracks);
         FragmentNavigator.replaceFragment(this.getActivity(), this.moreContainer.getId(), this.tracksFragment, false);
      } else if (this.tabIndex == 1) {
         this.tabGroup.check(com.galsaza.MusicMecca.R.id.radio_two);
         this.titleView.setText(this.resources.getString(com.galsaza.MusicMecca.R.string.Albums).toUpperCase());
         this.albumsFragment = new AlbumGridFragment();
         this.albumsFragment.setAlbums(this.albums);
         FragmentNavigator.replaceFragment(this.getActivity(), this.moreContainer.getId(), this.albumsFragment, false);
      } else if (this.tabIndex == 2) {
         this.tabGroup.check(com.galsaza.MusicMecca.R.id.radio_three);
         this.titleView.setText(this.resources.getString(com.galsaza.MusicMecca.R.string.similar_artists).toUpperCase());
         this.similarArtistsFragment = new SimilarArtistsFragment();
         this.similarArtistsFragment.setSimilarArtists(this.similarArtists);
         FragmentNavigator.replaceFragment(this.getActivity(), this.moreContainer.getId(), this.similarArtistsFragment, false);
      }

   }

   @Override
   public final void setupListeners() {
      this.backButton.setOnClickListener(this.clickListener);
      this.moreButton.setOnClickListener(this.clickListener);
      this.tabGroup.setOnCheckedChangeListener(new ArtistTabCheckListener(this));
   }

   @Override
   public final void applyTheme() {
      // Each tab's text colour switches between the normal and checked theme colours as its radio
      // state changes.
      this.tabOneButton.setTextColor(DrawableUtils.colorStateList(ThemeColors.textNormalColor, ThemeColors.textCheckedColor));
      this.tabTwoButton.setTextColor(DrawableUtils.colorStateList(ThemeColors.textNormalColor, ThemeColors.textCheckedColor));
      this.tabThreeButton.setTextColor(DrawableUtils.colorStateList(ThemeColors.textNormalColor, ThemeColors.textCheckedColor));
      // Highlights the starting tab; ArtistTabCheckListener moves the highlight on later changes.
      this.updateTabHighlight(this.tabIndex);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // setupViews must run first because setupListeners and applyTheme use the views it looks up.
      if (this.contentView == null) {
         this.contentView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_rhapsody_artist_more, (ViewGroup)null);
         this.setupViews();
         this.setupListeners();
         this.applyTheme();
      }

      return this.contentView;
   }
}
