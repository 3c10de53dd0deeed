/*
 * Serializable image record: name, MIME type, and raw bytes that stay null until set.
 */
package com.galsaza.model.m;

import java.io.Serializable;

public final class ImagePayload implements Serializable {
	public String name = "";
	public String mimeType = "";
	public byte[] data;
}
