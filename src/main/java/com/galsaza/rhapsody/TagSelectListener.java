/*
 * Callback receiving a clicked tag's position together with the whole tag list.
 */
package com.galsaza.rhapsody;

import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

public interface TagSelectListener {
    void onTagAction(int position, List<TrackNode> tags);
}
