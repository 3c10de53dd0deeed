// Stand-in for the UPnP library's HTTP response status of a device call, written from this app's callers.
package org.teleal.cling.model.message;

public class UpnpResponse {
	private final int statusCode;
	private final String statusMessage;

	public UpnpResponse(int statusCode, String statusMessage) {
		this.statusCode = statusCode;
		this.statusMessage = statusMessage == null ? "" : statusMessage;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public boolean isFailed() {
		return statusCode >= 300;
	}

	@Override
	public String toString() {
		return "(HTTP/1.1 " + statusCode + " " + statusMessage + ")";
	}
}
