/*
 * Dismiss listener for the preset popup, attached in showPlayInfoLoading and holding the
 * MusicSelectFragment that created it.
 */
package com.galsaza.view.pagesmsccontent;

import android.widget.PopupWindow;

final class DialogDismissListener
  implements PopupWindow.OnDismissListener
{
  final MusicSelectFragment owner;

  DialogDismissListener(MusicSelectFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onDismiss()
  {
    this.owner.getActivity();
  }
}
