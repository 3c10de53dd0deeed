package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class MyMusicItemClickListener implements AdapterView.OnItemClickListener {
  final MyMusicFragment owner;

  MyMusicItemClickListener(MyMusicFragment myMusicFragment) {
    this.owner = myMusicFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // the list has a header row in front of the menu entries
    i--;
    // After the shift, row 1 opens entry 0. The header itself (now -1) and any row past the last
    // item are ignored.
    if (i >= 0 && i < this.owner.items.size()) {
      MyMusicFragment.openMenuItem(this.owner, i);
    }
  }
}
