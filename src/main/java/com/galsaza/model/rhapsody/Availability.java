package com.galsaza.model.rhapsody;

/**
 * An image entry of an album or station as the parser reads it. Every value is kept as text,
 * width and height included; a missing key becomes "".
 */
public final class Availability {
    public String width = "";
    public String height = "";
    public String url = "";
    public String medium = "";
    public String large = "";
}
