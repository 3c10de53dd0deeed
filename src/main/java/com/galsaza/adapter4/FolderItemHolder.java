/*
 * Cached row views for FolderPickerAdapter; root receives the row's click handler.
 */
package com.galsaza.adapter4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class FolderItemHolder {
    View root;
    ImageView icon = null;
    TextView title = null;

    FolderItemHolder() {
        root = null;
    }
}
