/*
 * Connects the options popup's cancel event to SongOptionsFragment.onOptionsCancelled, a static
 * method whose body is empty.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.view.dialog.OptionsCancelListener;

final class OptionsDismissListener implements OptionsCancelListener {
    
    final SongOptionsFragment owner;
    
    OptionsDismissListener(SongOptionsFragment owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onCancel() {
        SongOptionsFragment.onOptionsCancelled();
    }
    
}
