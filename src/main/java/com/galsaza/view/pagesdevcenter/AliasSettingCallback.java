/*
 * Adapter callbacks for the alias screen. A changed alias is stored in the activity's newAlias
 * field, and a duplicate alias only shows an "already exists" toast.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.AdapterListener;
import com.galsaza.app.WAApplication;

final class AliasSettingCallback implements AdapterListener {
  final AliasSettingActivity activity;

  AliasSettingCallback(AliasSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAliasChanged(String alias) {
    this.activity.newAlias = alias;
  }

  @Override
  public final void onAliasDuplicate() {
    WAApplication.instance.showToast(this.activity, this.activity.getString(R.string.alias_has_existed));
  }
}
