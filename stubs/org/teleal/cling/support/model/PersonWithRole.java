// Stand-in for the UPnP library's DIDL-Lite person with a role (e.g. an artist as "Performer"), written from this app's callers.
package org.teleal.cling.support.model;

public class PersonWithRole {
	private final String name;
	private final String role;

	public PersonWithRole(String name, String role) {
		this.name = name;
		this.role = role;
	}

	public String getName() {
		return name;
	}

	public String getRole() {
		return role;
	}

	@Override
	public String toString() {
		return name;
	}
}
