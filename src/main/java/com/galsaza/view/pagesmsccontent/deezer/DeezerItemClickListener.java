/*
 * Maps taps on DeezerFragment's menu rows to actions. The first three rows open charts,
 * recommendations and mixes only once those entries hold items. The next two always open genres
 * and library, and the last opens a logout confirmation.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.MessageDialog;

import config.ThemeColors;

final class DeezerItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DeezerFragment fragment;
  
  DeezerItemClickListener(DeezerFragment DeezerF)
  {
    fragment = DeezerF;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int pos, long id)
  {
    // Positions include list headers, so their count is subtracted. With one header, the first
    // menu row arrives as 1 and becomes 0, while a tap on the header itself becomes -1 and matches
    // no branch.
    pos -= fragment.listView.getRefreshableView().getHeaderViewsCount();
    if (pos == 0)
    {
      // Taps before the charts entry holds a non-empty page are ignored; the same check guards
      // recommendations and mixes below.
      if ((fragment.chartsEntry != null) && (fragment.chartsEntry.page != null) && (fragment.chartsEntry.page.items != null) && (fragment.chartsEntry.page.items.size() > 0)) {
        DeezerChartsFragment cf = new DeezerChartsFragment();
        cf.setCharts(fragment.chartsEntry);
        TrackListFragment.pushFragment(fragment.getActivity(), cf);
      }
      
    }
    else if (pos == 1)
    {
      if ((fragment.recommendationsEntry != null) && (fragment.recommendationsEntry.page != null) && (fragment.recommendationsEntry.page.items != null) && (fragment.recommendationsEntry.page.items.size() > 0)) {
        RecommendationFragment rf = new RecommendationFragment();
        rf.setPlaylist(fragment.recommendationsEntry);
        TrackListFragment.pushFragment(fragment.getActivity(), rf);
      }
    }
    else if (pos == 2)
    {
      if ((fragment.mixesEntry != null) && (fragment.mixesEntry.page != null) && (fragment.mixesEntry.page.items != null) && (fragment.mixesEntry.page.items.size() > 0)) {
        DeezerMixesFragment mf = new DeezerMixesFragment();
        mf.setEntry(fragment.mixesEntry);
        TrackListFragment.pushFragment(fragment.getActivity(), mf);
      }
    }
    else if (pos == 3)
    {
      DeezerGenresFragment gf = new DeezerGenresFragment();
      // Genres and library are pushed even when their entries are still null.
      gf.setGenre(fragment.genresEntry);
      TrackListFragment.pushFragment(fragment.getActivity(), gf);
    }
    else if (pos == 4)
    {
      DeezerMyLibraryFragment lf = new DeezerMyLibraryFragment();
      lf.setLibraryEntry(fragment.libraryEntry);
      TrackListFragment.pushFragment(fragment.getActivity(), lf);
    }else if(pos == 5){//Log Out
      // A confirmation still showing is dismissed before a new one replaces it.
      if((fragment.logoutDialog!=null)&&(fragment.logoutDialog.isShowing())){
        fragment.logoutDialog.dismiss();
        fragment.logoutDialog = null;
      }
      fragment.logoutDialog = new MessageDialog(fragment.getActivity(),R.style.CustomDialog);
      fragment.logoutDialog.show();
      fragment.logoutDialog.setTitleText(fragment.resources3.getString(R.string.Logout));
      fragment.logoutDialog.setMessageText(fragment.resources3.getString(R.string.sourcemanage_iheart_custom_012));
      fragment.logoutDialog.cancelButton.setText(fragment.resources3.getString(R.string.global_cancel));
      fragment.logoutDialog.setConfirmButton(fragment.resources3.getString(R.string.Log_Out), ThemeColors.accentColor);
      fragment.logoutDialog.setTwoButtonMode(true);
      fragment.logoutDialog.setCanceledOnTouchOutside(false);
      // LogoutDialogListener dismisses through fragment.logoutDialog, so this field must still
      // hold this dialog when a button is pressed.
      fragment.logoutDialog.setActionListener(new LogoutDialogListener(fragment));
    }
    
  }
}
