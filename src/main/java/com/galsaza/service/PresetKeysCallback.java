/*
 * Receives the parsed list of preset keys, or a failure with no detail.
 */
package com.galsaza.service;

import org.teleal.cling.support.c.a.c.PresetKey;

import java.util.List;

public interface PresetKeysCallback {
   public void onSuccess(List<PresetKey> list);

   public void onFailure();
}
