/*
 * Node of a track tree, linked upward by parent and downward by children; both start null, so a
 * fresh node is unlinked.
 */
package com.galsaza.model.rhapsody;

import java.util.List;

public final class TrackNode {
    public String id = "";
    public String title = "";
    public String imageUrl = "";
    public TrackNode parent = null;
    public List<TrackNode> children = null;
    public boolean explicit = false;
    public String type = "";
    public List<Category> categories = null;

}
