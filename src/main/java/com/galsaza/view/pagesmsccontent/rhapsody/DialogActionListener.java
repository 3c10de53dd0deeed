/*
 * Button handler for the fragment's upgrade dialog. Cancel only dismisses the dialog. Confirm
 * dismisses it and then starts an ACTION_VIEW intent for a fixed account web page, which Android
 * hands to an app that handles that address.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Intent;
import android.net.Uri;

import com.galsaza.view.dialog.MessageDialogActionListener;

final class DialogActionListener
  implements MessageDialogActionListener
{
  
  final RhapsodyContentFragment fragment;
  
  DialogActionListener(RhapsodyContentFragment aw)
  {
    fragment = aw;
  }
  
  @Override
  public final void onCancel()
  {
    fragment.upgradeDialog.dismiss();
  }
  
  @Override
  public final void onConfirm()
  {
    fragment.upgradeDialog.dismiss();
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse("http://account.rhapsody.com"));
    fragment.startActivity(intent);
  }
}
