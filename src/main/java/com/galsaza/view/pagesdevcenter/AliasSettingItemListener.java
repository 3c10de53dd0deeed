/*
 * Handles taps on the alias list. Row 0 clears and opens the editor dialog only when it is not
 * already showing, so typed text is not wiped. Any other row is selected through the adapter.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;
import android.widget.AdapterView;

final class AliasSettingItemListener implements AdapterView.OnItemClickListener {
  final AliasSettingActivity activity;

  AliasSettingItemListener(AliasSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if(position == 0) {
      if(!this.activity.editorDialog.isShowing()) {
        this.activity.editorDialog.clearInput();
        this.activity.editorDialog.show();
      }
    } else {
      this.activity.adapter.select(position);
    }
  }
}
