/*
 * Item-click handler for GroupNameDialog's device list; it takes no action on a tap.
 */
package com.galsaza.view.dialog;

import android.view.View;
import android.widget.AdapterView;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {
  final GroupNameDialog dialog;

  GroupItemClickListener(GroupNameDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  }
}
