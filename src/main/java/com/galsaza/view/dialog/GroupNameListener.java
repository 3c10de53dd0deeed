/*
 * Receives the chosen devices and the group name typed in GroupNameDialog when its confirm button
 * is tapped.
 */
package com.galsaza.view.dialog;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

import java.util.List;

public interface GroupNameListener
{
  public abstract void onGroupNamed(List<DeviceConfig> items, String name);
}
