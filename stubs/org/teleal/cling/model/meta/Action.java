// Stand-in for the UPnP library's action description (name and arguments from the service's SCPD), written from this app's callers.
package org.teleal.cling.model.meta;

import java.util.ArrayList;
import java.util.List;

public class Action {
	public static final class Argument {
		public final String name;
		public final boolean input;
		public Argument(String name, boolean input) {
			this.name = name;
			this.input = input;
		}
	}

	private final String name;
	private final List<Argument> arguments = new ArrayList<Argument>();
	Service service;

	public Action(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Argument> getArguments() {
		return arguments;
	}

	public Service getService() {
		return service;
	}

	@Override
	public String toString() {
		return "(Action) " + name;
	}
}
