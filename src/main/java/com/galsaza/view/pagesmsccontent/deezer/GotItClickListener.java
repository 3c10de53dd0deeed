/*
 * Handles the button of the notice shown by DeezerFragment.hideLoadingDialog: it closes the
 * notice, clears the back stack, then puts DeezerLoginFragment into R.id.vfrag.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class GotItClickListener
  implements View.OnClickListener
{
  final DeezerFragment fragment;
  
  GotItClickListener(DeezerFragment pandoraF)
  {
    fragment = pandoraF;
  }
  
  @Override
  public final void onClick(View view)
  {
    fragment.logoutNoticeDialog.dismiss();
    ((MusicContentPagersActivity)fragment.getActivity()).popAllBackStack();
    DeezerLoginFragment deezerLoginFragment = new DeezerLoginFragment();
    FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, deezerLoginFragment, false);
  }
}
