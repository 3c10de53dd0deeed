/*
 * Shows the My Music menu as a pull-to-refresh list built from a string array. Each label is
 * wrapped in an AudioFormat whose bitrate holds its position and whose codec holds its text. Item
 * clicks reach openMenuItem through MyMusicItemClickListener, which pushes either a
 * RhapsodyFragment in a chosen mode or a PlaylistsFragment. The back and more buttons share one
 * ButtonClickListener, which compares the clicked view against this fragment's button fields.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.rhapsody.RhapsodyMenuAdapter;
import com.galsaza.model.rhapsody.AudioFormat;

import java.util.ArrayList;
import java.util.List;

public final class MyMusicFragment extends RhapsodyContentFragment {
  /**
   * Package-private so ButtonClickListener can tell the two header buttons apart by identity.
   */
  Button backButton;
  View header;
  Button moreButton;
  /**
   * Stays null until setupViews runs. MyMusicItemClickListener range-checks clicks against its
   * size.
   */
  List<AudioFormat> items = null;
  private RhapsodyMenuAdapter adapter = null;
  /**
   * A single instance serves both header buttons.
   */
  private View.OnClickListener clickListener = new ButtonClickListener(this);
  private TextView titleView;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The inflated layout is kept in contentView, so a later onCreateView call returns the same
    // views instead of inflating and wiring listeners a second time.
    if (this.contentView == null) {
      this.contentView = layoutInflater.inflate(R.layout.frag_rhapsody_listview, null);
      setupViews();
      setupListeners();
      // This class's applyTheme only delegates to the superclass, so calling super here gives the
      // same result.
      super.applyTheme();
    }
    return this.contentView;
  }

  @Override
  public final void setupViews() {
    this.header = this.contentView.findViewById(R.id.vheader);
    this.header.setVisibility(View.VISIBLE);
    this.backButton = (Button) this.contentView.findViewById(R.id.vback);
    this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
    this.titleView.setText(this.resources.getString(R.string.My_Music).toUpperCase());
    this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
    this.moreButton.setVisibility(View.VISIBLE);
    super.style(this.contentView);
    this.listView = (PTRListView) this.contentView.findViewById(R.id.vlist);
    // Dividers are turned off on the inner list that the pull-to-refresh view wraps.
    this.listView.getRefreshableView().setDividerHeight(0);
    // The array order has to match the switch in openMenuItem, because the switch reads the
    // position that bitrate records. With a seven-entry array, the labels get bitrates 0 through
    // 6.
    this.items = new ArrayList();
    String[] stringArray = this.resources.getStringArray(R.array.rhapsody_mymusic);
    for (int i = 0; i < stringArray.length; i++) {
      AudioFormat audioFormat = new AudioFormat();
      audioFormat.bitrate = i;
      audioFormat.codec = stringArray[i];
      this.items.add(audioFormat);
    }
    this.adapter = new RhapsodyMenuAdapter();
    this.adapter.setItems(this.items);
    this.listView.setAdapter(this.adapter);
  }

  // Opens the page behind the given entry of the "My Music" menu.
  static void openMenuItem(MyMusicFragment fragment, int position) {
    // Menu positions map to modes out of order. Position 0 opens mode 0, 1 opens mode 2, 3 opens
    // mode 3, 4 opens mode 4, 5 opens mode 6 and 6 opens mode 1. Position 2 opens a
    // PlaylistsFragment instead. Positions outside 0 to 6 do nothing, and mode 5 is never
    // requested from here.
    switch (position) {
      case 0: {
        RhapsodyFragment rhapsodyFragment = new RhapsodyFragment();
        rhapsodyFragment.setMode(0);
        pushFragment(fragment.getActivity(), rhapsodyFragment);
        break;
      }
      case 1: {
        RhapsodyFragment rhapsodyFragment = new RhapsodyFragment();
        rhapsodyFragment.setMode(2);
        pushFragment(fragment.getActivity(), rhapsodyFragment);
        break;
      }
      case 2: {
        PlaylistsFragment playlistsFragment = new PlaylistsFragment();
        pushFragment(fragment.getActivity(), playlistsFragment);
        break;
      }
      case 3: {
        RhapsodyFragment rhapsodyFragment = new RhapsodyFragment();
        rhapsodyFragment.setMode(3);
        pushFragment(fragment.getActivity(), rhapsodyFragment);
        break;
      }
      case 4: {
        RhapsodyFragment rhapsodyFragment = new RhapsodyFragment();
        rhapsodyFragment.setMode(4);
        pushFragment(fragment.getActivity(), rhapsodyFragment);
        break;
      }
      case 5: {
        RhapsodyFragment rhapsodyFragment = new RhapsodyFragment();
        rhapsodyFragment.setMode(6);
        pushFragment(fragment.getActivity(), rhapsodyFragment);
        break;
      }
      case 6: {
        RhapsodyFragment rhapsodyFragment = new RhapsodyFragment();
        rhapsodyFragment.setMode(1);
        pushFragment(fragment.getActivity(), rhapsodyFragment);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void setupListeners() {
    // The superclass listeners are registered first, and then the header buttons and the list get
    // this fragment's own listeners.
    super.setupListeners();
    this.backButton.setOnClickListener(this.clickListener);
    this.moreButton.setOnClickListener(this.clickListener);
    // MyMusicItemClickListener subtracts one for the header row and checks the range before
    // calling openMenuItem.
    this.listView.setOnItemClickListener(new MyMusicItemClickListener(this));
  }

  @Override
  public final void applyTheme() {
    super.applyTheme();
  }

  @Override
  public final void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
  }
}
