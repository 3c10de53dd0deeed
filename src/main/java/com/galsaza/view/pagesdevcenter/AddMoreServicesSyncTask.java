package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.equalizer.EqualizerBand;
import com.galsaza.model.event.MenuModel;

import java.util.List;

/**
 * Saves the services switched on or off on the screen, then asks the menu model to refresh its sources.
 */
final class AddMoreServicesSyncTask implements Runnable {
  final AddMoreServicesActivity activity;

  AddMoreServicesSyncTask(AddMoreServicesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // The screen lists only part of the saved services (not Pandora): the others keep their saved state.
    List<EqualizerBand> shown = AddMoreServicesActivity.getSelectedServices(this.activity);
    List<EqualizerBand> bands = WAApplication.instance.deviceState.hasUserSources() ? WAApplication.instance.deviceState.loadUserSources() : shown;
    for (EqualizerBand band : bands)
      for (EqualizerBand item : shown)
        if (item.id == band.id)
          band.selected = item.selected;
    WAApplication.instance.deviceState.saveUserSources(bands);
    MenuModel.getInstance().refreshSources();
  }
}
