/*
 * When the attached view is clicked, starts the smart link by calling startSmartLink on
 * LinkConfigFragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class StartClickListener implements View.OnClickListener {
   final LinkConfigFragment fragment;
   StartClickListener(LinkConfigFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.startSmartLink();
   }
}
