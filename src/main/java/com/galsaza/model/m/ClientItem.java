/*
 * Client record whose id, error count and first error are strings defaulting to "0"; toString
 * lists all four fields.
 */
package com.galsaza.model.m;

public final class ClientItem {
	public String clientInstanceId = "0";
	public String duration = "";
	public String errorCount = "0";
	public String firstError = "0";

	@Override
	public final String toString() {
		return "IHRClientItem [clientInstanceId=" + this.clientInstanceId
				+ ", duration=" + this.duration + ", errors="
				+ this.errorCount + ", firstError=" + this.firstError + "]";
	}
}
