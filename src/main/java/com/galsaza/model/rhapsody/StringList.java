/*
 * Wraps a list of strings that starts empty rather than null.
 */
package com.galsaza.model.rhapsody;

import java.util.ArrayList;

public final class StringList {
    public ArrayList<String> values = new ArrayList<>();

}
