/*
 * Receives progress messages for LinkConfigFragment. While the fragment is attached and both its
 * progress bar and status text exist, it sets the bar to message.arg1 and writes the percentage
 * into the status string; for example, arg1 40 shows "40%".
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.os.Handler;
import android.os.Message;

import com.galsaza.MusicMecca.R;

final class ProgressHandler extends Handler {
   final LinkConfigFragment fragment;
   ProgressHandler(LinkConfigFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void handleMessage(Message message) {
      super.handleMessage(message);
      if(this.fragment.getActivity() != null && this.fragment.progressBar != null && this.fragment.statusText != null) {
         this.fragment.progressBar.setProgress(message.arg1);
         this.fragment.statusText.setText(String.format(this.fragment.getActivity().getString(R.string.varo_easy_link_txt_018), new Object[]{message.arg1 + "%"}));
      }

   }
}
