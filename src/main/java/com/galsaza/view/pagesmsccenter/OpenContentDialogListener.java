/*
 * Answers the explicit-content dialog opened from the play controls. Cancel only dismisses it.
 * Confirm adds an ExplicitContentFragment into the R.id.vfrag container, collapses the bottom play
 * panel and then dismisses the dialog.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.iheart.ExplicitContentFragment;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

final class OpenContentDialogListener implements MessageDialogActionListener {
    final CreativePlayControlFragment owner;
    
    OpenContentDialogListener(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public void onCancel() {
        DialogHelper.dismissDialog();
    }

    @Override
    public void onConfirm() {
        FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, new ExplicitContentFragment(), true);
        // The cast needs the owner fragment to be hosted in a MusicContentPagersActivity; any
        // other host throws ClassCastException here.
        BottomPlayFragment.setPanelExpanded(((MusicContentPagersActivity)this.owner.getActivity()), false);
        DialogHelper.dismissDialog();
    }
}
