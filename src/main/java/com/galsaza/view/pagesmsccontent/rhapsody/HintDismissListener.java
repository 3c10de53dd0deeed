package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

import com.galsaza.view.pagesmsccontent.menu.dialog.DialogHelper;

final class HintDismissListener
  implements View.OnClickListener
{
  final RhapsodyLoginFragment owner;

  HintDismissListener(RhapsodyLoginFragment paramRhapsodyLoginFragment)
  {
    owner = paramRhapsodyLoginFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    DialogHelper.dismissDialog();
  }
}
