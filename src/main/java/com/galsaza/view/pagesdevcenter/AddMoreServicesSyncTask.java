package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.event.MenuModel;

/**
 * Makes the activity's device the current one, then asks the menu model to refresh its sources.
 */
final class AddMoreServicesSyncTask implements Runnable {
  final AddMoreServicesActivity activity;

  AddMoreServicesSyncTask(AddMoreServicesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    WAApplication.instance.deviceState.saveUserSources(AddMoreServicesActivity.getSelectedServices(this.activity));
    MenuModel.getInstance().refreshSources();
  }
}
