// Stand-in for the UPnP library's GENA event subscription of a remote service (SID, sequence, last event values), written from this app's callers.
package org.teleal.cling.model.gena;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.teleal.cling.model.meta.Service;

public class GENASubscription {
	private final Service service;
	private String subscriptionId;
	private int actualDurationSeconds;
	private long currentSequence = -1;
	private Map<String, String> currentValues = Collections.emptyMap();

	public GENASubscription(Service service) {
		this.service = service;
	}

	public Service getService() {
		return service;
	}

	/** The subscription id (SID) the device gave. */
	public String getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(String sid) {
		this.subscriptionId = sid;
	}

	public int getActualDurationSeconds() {
		return actualDurationSeconds;
	}

	public void setActualDurationSeconds(int seconds) {
		this.actualDurationSeconds = seconds;
	}

	/** Sequence number of the last event received, -1 before the first. */
	public long getCurrentSequence() {
		return currentSequence;
	}

	public void setCurrentSequence(long seq) {
		this.currentSequence = seq;
	}

	/** The state variables of the last event, by name, as the device sent them (e.g. "LastChange"). */
	public Map<String, String> getCurrentValues() {
		return currentValues;
	}

	public void setCurrentValues(Map<String, String> values) {
		this.currentValues = Collections.unmodifiableMap(new LinkedHashMap<String, String>(values));
	}

	@Override
	public String toString() {
		return "(GENASubscription) SID: " + subscriptionId + ", SEQ: " + currentSequence + ", " + service;
	}
}
