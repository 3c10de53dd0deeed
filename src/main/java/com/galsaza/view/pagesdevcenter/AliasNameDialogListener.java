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
    // A duplicate or reserved alias keeps the dialog open and shows a toast. Otherwise the dialog
    // closes.
    if(!this.activity.aliasAdapter.getAliases().contains(alias) && !AliasSettingActivity.isReservedAlias(alias)) {
      dialog.dismiss();
      // A blank alias closes the dialog but adds nothing.
      if(alias.trim().length() > 0) {
        // Starts at 1, leaving entry 0 untouched. It deselects the rest so the new alias is the
        // only selected one.
        for(int index = 1; index < this.activity.aliasAdapter.getAliases().size(); ++index) {
          this.activity.aliasAdapter.getSelectionMap().put(this.activity.aliasAdapter.getAliases().get(index), false);
        }

        this.activity.aliasAdapter.getAliases().add(alias);
        this.activity.aliasAdapter.getSelectionMap().put(alias, true);
        this.activity.aliasAdapter.notifyDataSetChanged();
        this.activity.listView.setSelection(this.activity.aliasAdapter.getCount() - 1);
        if(this.activity.aliasListener != null) {
          this.activity.aliasListener.onAliasChanged(alias);
        }
      }
    } else {
      WAApplication.instance.showToast(this.activity, this.activity.getString(R.string.dev_alias_exist));
    }
  }
}
