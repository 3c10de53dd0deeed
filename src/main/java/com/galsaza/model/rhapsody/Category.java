/*
 * Category node that may nest subcategories of its own type, forming a tree.
 */
package com.galsaza.model.rhapsody;

import java.util.List;

public final class Category {
    public String name = null;
    public List<Category> subcategories = null;
    public String id = null;
    public String imageUrl = null;

}
