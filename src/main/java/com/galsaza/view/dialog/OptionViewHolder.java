/*
 * Per-row holder kept in a row view's tag, caching its title TextView for reuse.
 */
package com.galsaza.view.dialog;

import android.widget.TextView;

public final class OptionViewHolder {
    final OptionListDialog dialog;
    
    public TextView  nameView;
    
    public OptionViewHolder(OptionListDialog dialog) {
        this.dialog = dialog;
    }
}
