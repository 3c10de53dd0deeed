package com.galsaza.service;

import org.teleal.cling.support.c.a.c.b;

import java.util.List;

public interface QueueCallback2 {
   public void onSuccess(List<b> list);

   public void onFailure();
}
