/*
 * Handles the two buttons of a confirmation dialog. Cancel only closes the stored dialog. Confirm
 * closes it and then passes the stored station id, item and position to
 * DefaultPlayControlFragment.removeFavorite. Neither handler uses the dialog argument it is given.
 */
package com.galsaza.view.pagesmsccenter;

import android.app.Dialog;

import com.galsaza.model.AlbumInfo;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.dialog.OkDialogListener;

final class ConfirmDialogListener
  implements OkDialogListener
{
  final OkDialog dialog;
  final String stationId;
  final AlbumInfo item;
  final long position;
  final DefaultPlayControlFragment owner;
  
  @Override
  public final void onCancel(Dialog shownDialog)
  {
    dialog.dismiss();
  }
  
  @Override
  public final void onConfirm(Dialog shownDialog)
  {
    // Dismissing first means the dialog is already gone however removeFavorite then ends.
    dialog.dismiss();
    DefaultPlayControlFragment.removeFavorite(owner, stationId, item, position);
  }
  
  ConfirmDialogListener(DefaultPlayControlFragment fragment, OkDialog okDialog, String id, AlbumInfo albumInfo, long pos) {
      this.owner = fragment;
      this.dialog = okDialog;
      this.stationId = id;
      this.item = albumInfo;
      this.position = pos;
   }
   
}
