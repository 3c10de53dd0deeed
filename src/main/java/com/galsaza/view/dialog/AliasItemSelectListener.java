/*
 * Handles a tap on one alias row: it stores the row's name as the dialog's alias, marks only that
 * row selected, redraws the list and sends message 0 so AliasHandler writes the name into the
 * input.
 */
package com.galsaza.view.dialog;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.SelectableName;

final class AliasItemSelectListener implements View.OnClickListener {
  final AliasAdapter adapter;
  final String alias;
  final int position;

  AliasItemSelectListener(AliasAdapter adapter, String alias, int position) {
    this.adapter = adapter;
    this.alias = alias;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    adapter.owner.alias = alias;
    for (int i = 0; i < adapter.items.size(); i++) {
      SelectableName option = adapter.items.get(i);
      if (i == position) {
        option.setSelected(true);
      } else {
        option.setSelected(false);
      }
    }

    adapter.notifyDataSetChanged();
    // The highlight needs the input to equal the name, so it appears once this text is set and the
    // resulting change redraws the list again.
    adapter.owner.uiHandler.sendEmptyMessage(0);
  }
}
