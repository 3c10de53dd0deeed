/*
 * Fetches the playlist item named by the fragment's playlist subtitle, retrying on error. Errors 1
 * to 3 re-request the same subtitle, and the fourth consecutive error resets the counter and asks
 * for user info through UserInfoCallback. A non-null result resets the counter and is passed to
 * setPlaylist.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;

final class AddToPlaylistCallback implements ResultCallback {
   final AddToPlaylistFragment fragment;
   /**
    * Counts consecutive errors since the last success or fallback; it is compared with 3 after
    * incrementing, giving at most three retries.
    */
   private int retryCount;

   @Override
   public final void onError() {
      ++this.retryCount;
      if(this.retryCount <= 3) {
         DeezerClient.requestItem(this.fragment.playlist.subtitle, this);
      } else {
         this.retryCount = 0;
         Log.i("Deezer", "FragDeezerAddToPlaylist中获取insertAction失败超过3次");
         AddToPlaylistFragment fragment = this.fragment;
         DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(fragment));
      }

   }

   /**
    * A null result is ignored and leaves retryCount unchanged.
    */
   @Override
   public final void onResult(Object result) {
      DeezerItem item = (DeezerItem)result;
      if(item != null) {
         this.retryCount = 0;
         this.fragment.setPlaylist(item);
      }

   }

   AddToPlaylistCallback(AddToPlaylistFragment fragment) {
      this.fragment = fragment;
      this.retryCount = 0;
   }
}
