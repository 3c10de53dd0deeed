// Stand-in for the maker's soft-AP Wi-Fi setup SDK's result listener, written from this app's callers.
package com.wiimusoftapsdklibrary;

public interface ProvisionListener {
	/** state 1: the speaker joined the network; name is its name. */
	void onProvisionResult(int state, String name);

	void onProvisionFailed(String reason);
}
