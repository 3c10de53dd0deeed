/*
 * Handles the two actions of a message dialog. Cancel only dismisses it through DialogHelper.
 * Confirm adds an ExplicitContentFragment into R.id.vfrag of the owner's activity, collapses the
 * bottom play panel and then dismisses the dialog.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;
import com.galsaza.view.pagesmsccontent.iheart.ExplicitContentFragment;

final class ReplaceFragmentDialogListener
  implements MessageDialogActionListener
{
  final DefaultPlayControlFragment owner;
  
  @Override
  public final void onCancel()
  {
    DialogHelper.dismissDialog();
  }
  
  @Override
  public final void onConfirm()
  {
    ExplicitContentFragment fragment = new ExplicitContentFragment();
    FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, fragment, true);
    // The cast requires the owner's activity to be a MusicContentPagersActivity. The fragment is
    // added before the panel collapses, and the dialog is dismissed last.
    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)owner.getActivity(), false);
    DialogHelper.dismissDialog();
  }
  
  ReplaceFragmentDialogListener(DefaultPlayControlFragment fragment) {
      this.owner = fragment;
   }
   
}
