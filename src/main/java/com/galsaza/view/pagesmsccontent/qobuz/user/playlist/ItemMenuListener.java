/*
 * Opens a two-button delete confirmation for the playlist at the tapped row. Any dialog still
 * showing is dismissed first, and the new one is stored in the fragment's shared dialog field,
 * which DeleteDialogListener later dismisses. The listener is given the item and its position, so
 * the confirm step acts on that row.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter3.OnRowClickListener;
import com.galsaza.model.data.DeviceDetail;
import com.galsaza.view.dialog.MessageDialog;
import config.ThemeColors;

final class ItemMenuListener implements OnRowClickListener {
    final PlaylistFragment fragment;
    
    ItemMenuListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(int position) {
        // Replaces any open dialog, so at most one is tracked in fragment.dialog at a time.
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
            fragment.dialog = null;
        }

        DeviceDetail item = (DeviceDetail) fragment.playlists.get(position);

        fragment.dialog = new MessageDialog(fragment.getActivity(),
                R.style.CustomDialog);
        fragment.dialog.show();

        fragment.dialog.setTitleText(fragment.resources.getString(R.string.Please_note));
        fragment.dialog.setMessageText(fragment.resources.getString(R.string.Are_you_sure_want_to));
        fragment.dialog.setCancelButton(fragment.resources.getString(R.string.global_cancel),
                ThemeColors.dialogButtonColor);
        fragment.dialog.setConfirmButton(fragment.resources.getString(R.string.global_delete),
                ThemeColors.dialogButtonColor);
        fragment.dialog.setTwoButtonMode(true);
        // Touches outside do not cancel it, so the dialog closes only through its two buttons.
        fragment.dialog.setCanceledOnTouchOutside(false);
        fragment.dialog.setActionListener(
                new DeleteDialogListener(fragment, item, position));
    }
}
