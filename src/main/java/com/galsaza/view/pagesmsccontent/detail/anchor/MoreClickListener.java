/*
 * Opens the choose-sets popup under the clicked button.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.view.View;

import com.galsaza.view.dialog.XmlyChooseSetsPopup;

final class MoreClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
      // The popup drops 10 px below the view, with no horizontal offset.
      new XmlyChooseSetsPopup(fragment.getActivity()).showAsDropDown(view, 0, 10);
  }

  MoreClickListener(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
