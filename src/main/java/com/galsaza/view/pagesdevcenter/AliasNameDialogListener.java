/*
 * Handles the alias typed in the editor dialog. A name not already in the list and not taken is
 * added, made the only selected entry, scrolled into view and reported to the adapter listener. A
 * duplicate keeps the dialog open and shows a toast.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.DialogCallback;

final class AliasNameDialogListener implements DialogCallback {
  final AliasSettingActivity activity;

  AliasNameDialogListener(AliasSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDialogChoice(Dialog dialog, String alias) {
    if(!this.activity.adapter.getAliases().contains(alias) && !AliasSettingActivity.isAliasTaken(alias)) {
      dialog.dismiss();
      // A blank name only closes the dialog and leaves the list unchanged.
      if(alias.trim().length() > 0) {
        // The loop starts at 1, so the entry at index 0 keeps its selection mark.
        for(int index = 1; index < this.activity.adapter.getAliases().size(); ++index) {
          this.activity.adapter.getSelectionMap().put(this.activity.adapter.getAliases().get(index), false);
        }

        this.activity.adapter.getAliases().add(alias);
        this.activity.adapter.getSelectionMap().put(alias, true);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.setSelection(this.activity.adapter.getCount() - 1);
        if(this.activity.adapterListener != null) {
          this.activity.adapterListener.onAliasChanged(alias);
        }
      }
    } else {
      WAApplication.instance.showToast(this.activity, this.activity.getString(R.string.dev_alias_exist));
    }
  }
}
