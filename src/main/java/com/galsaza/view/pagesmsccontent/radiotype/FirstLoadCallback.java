/*
 * Result callback given to the player when an item from the first list is played; both outcomes
 * are ignored, so playback success or failure changes nothing here.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class FirstLoadCallback implements ResultCallback {
 final FirstLoadListener owner;

 FirstLoadCallback(FirstLoadListener owner) {
 this.owner = owner;
 }

 @Override
 public final void onSuccess(Map response) {
 }

 @Override
 public final void onError(Throwable error) {
 }
}
