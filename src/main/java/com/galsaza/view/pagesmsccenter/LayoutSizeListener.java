/*
 * Sizes the cover image once, on the first layout pass, to a square half as tall as the rl_info
 * layout.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.galsaza.MusicMecca.R;

final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CreativePlayControlFragment owner;
    
    LayoutSizeListener(CreativePlayControlFragment owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
    	// A lastState of -1 means the size is not yet computed; once it is set, later layout
    	// passes do nothing. Example: an rl_info height of 401 gives 200.5, truncated to 200, so
    	// the cover becomes 200 by 200.
    	if(this.owner.lastState == -1) {
            int height = ((RelativeLayout)this.owner.rootView.findViewById(R.id.rl_info)).getHeight();
            this.owner.lastState = (int)(height / 2.0F);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.owner.coverImage.getLayoutParams();
            layoutParams.width = this.owner.lastState;
            layoutParams.height = layoutParams.width;
            this.owner.coverImage.setLayoutParams(layoutParams);
        }
    }
}
