/*
 * Callback for a tapped more button with the row index and list.
 */
package com.galsaza.adapter4;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public interface OnMoreClickListener {
    void onMoreClick(int position, List<AlbumInfo> albums);
}
