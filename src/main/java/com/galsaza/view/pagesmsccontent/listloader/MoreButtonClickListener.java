/*
 * Each click builds a new MoreMenuDialog, replacing fragment.menuPopup, wires it to the fragment's
 * menuListener and shows it. The offsets use integer math: a 120 px more button gives 30, and a 50
 * px back button gives 50*3/4 = 37.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;

import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.dialog.MoreMenuDialog;

final class MoreButtonClickListener implements View.OnClickListener
{

    final SearchFragment fragment;

    MoreButtonClickListener(SearchFragment searchfragment)
    {
        fragment = searchfragment;
    }

    @Override
    public final void onClick(View view)
    {
        boolean flag = LocaleUtils.isChinaRegion();
        fragment.menuPopup = new MoreMenuDialog(fragment.getActivity(), fragment.moreButton.getWidth() / 4, fragment.backButton.getHeight() * 3 / 4, false, flag);
        fragment.menuPopup.setListener(fragment.menuListener);
        fragment.menuPopup.showAtAnchor();
    }
}
