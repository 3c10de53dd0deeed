package com.galsaza.service;

import org.teleal.cling.support.c.a.c.PresetKey;

import java.util.List;

public interface QueueCallback2 {
   public void onSuccess(List<PresetKey> list);

   public void onFailure();
}
