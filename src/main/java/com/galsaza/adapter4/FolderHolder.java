/*
 * Cached icon and title views for one FolderAdapter row.
 */
package com.galsaza.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

final class FolderHolder {
    ImageView icon = null;
    TextView title = null;
}
