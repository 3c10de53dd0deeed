/*
 * Runs when skin resources have loaded. It stores the path, resources and package name on the
 * activity, where the finish button later commits them, and previews the colours.
 */
package com.galsaza.view.pagesdevcenter;

import android.content.res.Resources;

import com.galsaza.action.theme.ResourceLoadListener;

final class ChangeColorSkinCallback implements ResourceLoadListener {
  final ChangeColorActivity activity;

  ChangeColorSkinCallback(ChangeColorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResourcesLoaded(String skinPath, Resources resources, String packageName) {
    this.activity.pendingColor = skinPath;
    this.activity.resources = resources;
    this.activity.savedColor = packageName;
    this.activity.applyColors(resources, packageName);
  }
}
