// Stand-in for the UPnP library's DIDL-Lite resource (URI with protocol info, size and duration), written from this app's callers.
package org.teleal.cling.support.model;

import org.teleal.common.util.MimeType;

public class Res {
	private String protocolInfo;
	private Long size;
	private String duration;
	private String value;

	public Res(String protocolInfo, Long size, String value) {
		this.protocolInfo = protocolInfo;
		this.size = size;
		this.value = value;
	}

	/** A resource served over HTTP GET with this MIME type. */
	public Res(MimeType mimeType, Long size, String value) {
		this("http-get:*:" + mimeType + ":*", size, value);
	}

	/** Sets the duration string ("H:MM:SS"). */
	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDuration() {
		return duration;
	}

	public String getProtocolInfo() {
		return protocolInfo;
	}

	public Long getSize() {
		return size;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "(Res) " + value;
	}
}
