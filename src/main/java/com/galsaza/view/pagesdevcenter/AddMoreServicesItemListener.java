/*
 * Handles the services menu. Tapping an icon flips one entry's selected flag, swaps its drawable
 * and gives the whole list back to the activity. Tapping row 0 or row 1 puts the About or
 * quality-choice fragment into the vcontent container.
 */
package com.galsaza.view.pagesdevcenter;

import android.widget.ImageView;

import com.galsaza.MusicMecca.R;
import com.galsaza.ui.localmenu.MenuGroupListener;
import com.galsaza.model.equalizer.EqualizerBand;
import com.galsaza.view.pagesdevcenter.local.AboutFragment;
import com.galsaza.view.pagesdevcenter.local.QualityChooseFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

final class AddMoreServicesItemListener implements MenuGroupListener {
  final AddMoreServicesActivity activity;

  AddMoreServicesItemListener(AddMoreServicesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onIconClick(int position, List<EqualizerBand> items, ImageView icon) {
    AddMoreServicesActivity.requestFinish(this.activity);
    EqualizerBand item = items.get(position);
    // The icon shows the state the item is about to take: a selected item gets the closed drawable
    // because the flag is flipped below.
    if(item.selected) {
      icon.setBackgroundResource(R.drawable.icon_alarm_close);
    } else {
      icon.setBackgroundResource(R.drawable.icon_alarm_open);
    }

    boolean selected;
    if(item.selected) {
      selected = false;
    } else {
      selected = true;
    }

    item.selected = selected;
    // The activity keeps this list reference, so later reads of selectedServices see the flipped
    // flag.
    this.activity.selectedServices = items;
  }

  @Override
  public final void onItemSelected(int position) {
    // Any position other than 0 or 1 does nothing.
    if(position == 0) {
      AboutFragment aboutFragment = new AboutFragment();
      FragmentNavigator.replaceFragment(this.activity, R.id.vcontent, aboutFragment, true);
    } else if(position == 1) {
      QualityChooseFragment qualityFragment = new QualityChooseFragment();
      FragmentNavigator.replaceFragment(this.activity, R.id.vcontent, qualityFragment, true);
    }
  }
}
