/*
 * Holds a named byte payload with its MIME type; data starts as null.
 */
package com.galsaza.model;

public final class BinaryData {
    public String name = "";
    public byte[] data;
    public String mimeType = "";
}
