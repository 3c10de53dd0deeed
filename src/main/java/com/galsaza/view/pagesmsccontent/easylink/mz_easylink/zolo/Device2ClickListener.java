/*
 * Registered on the second speaker row of ZoloSelectFragment. It compares the tapped view with
 * both rows, so its logic does not depend on which row it is attached to.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.zolo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class Device2ClickListener
  implements View.OnClickListener
{
  final ZoloSelectFragment fragment;

  Device2ClickListener(ZoloSelectFragment fragment)
  {
    this.fragment = fragment;
  }

  // Checks the tapped device, clears the other one and remembers the selection
  @Override
  public final void onClick(View view)
  {
    LinearLayout[] arrayOfLinearLayout = new LinearLayout[2];
    arrayOfLinearLayout[0] = fragment.device1Layout;
    arrayOfLinearLayout[1] = fragment.device2Layout;
    for (int x = 0; x < arrayOfLinearLayout.length; x++)
    {
    	ImageView[] arrayOfImageView = new ImageView[2];
    	arrayOfImageView[0] = fragment.check1;
    	arrayOfImageView[1] = fragment.check2;
      // Rows are matched by identity. Tapping device2Layout gives x = 1, so check2 gets the icon,
      // check1 is cleared and the index becomes 1. A view that matches neither row clears both
      // marks and keeps the old index.
      if (arrayOfLinearLayout[x] == view) {
        arrayOfImageView[x].setImageDrawable(fragment.checkedIcon);
        LinkDeviceAddActivity.selectedDeviceIndex = x;
      }
      else {
    	  arrayOfImageView[x].setImageDrawable(null);
      } 
    }
  }
}
