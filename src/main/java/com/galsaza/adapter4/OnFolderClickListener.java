/*
 * Callback for a tapped folder row with its index and the folder list.
 */
package com.galsaza.adapter4;

import com.galsaza.action.ximalaya.Category;

import java.util.List;

public interface OnFolderClickListener {
    void onFolderClick(int position, List<Category> folders);
}
