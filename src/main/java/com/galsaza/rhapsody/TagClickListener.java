/*
 * Reports a click on a tag row to the adapter's TagSelectListener with the row position and the
 * full tag list. It is attached only after that listener is set.
 */
package com.galsaza.rhapsody;

import android.view.View;

final class TagClickListener implements View.OnClickListener {
    final TagAdapter outer;
    final int position;
    
    TagClickListener(TagAdapter tagAdapter, int position) {
        this.outer = tagAdapter;
        this.position = position;
    }
    
    public final void onClick(View view) {
        outer.listener.onTagAction(position, outer.tags);
    }
}
