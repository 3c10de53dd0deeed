/*
 * Serializable pair of a string key and a byte array that starts null.
 */
package com.galsaza.model.data;

import java.io.Serializable;

public final class SerializedBytes implements Serializable {
    public String key = "";
    public byte[] bytes;
}
