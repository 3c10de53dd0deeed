// Stand-in for the UPnP library's action invocation (action, input and output values), written from this app's callers.
package org.teleal.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.teleal.cling.model.meta.Action;
import org.teleal.cling.model.meta.Service;

public class ActionInvocation {
	private final Action action;
	private final Map<String, String> input = new LinkedHashMap<String, String>();
	private final Map<String, String> output = new LinkedHashMap<String, String>();
	private String failure;

	public ActionInvocation(Action action) {
		if (action == null) throw new IllegalArgumentException("No such action on the service");
		this.action = action;
	}

	/** The invocation of the named action of the service; throws when the service has no such action. */
	public ActionInvocation(Service service, String actionName) {
		this(service.getAction(actionName));
	}

	public Action getAction() {
		return action;
	}

	/** Sets an input argument; the value is sent as its string form. */
	public void setInput(String name, Object value) {
		input.put(name, value == null ? "" : value.toString());
	}

	public Map<String, String> getInput() {
		return input;
	}

	/** The output values the device returned, by argument name. */
	public Map<String, String> getOutputMap() {
		return output;
	}

	/** The output value of this argument, or null. */
	public String getOutput(String name) {
		return output.get(name);
	}

	public void setOutput(String name, String value) {
		output.put(name, value);
	}

	public String getFailure() {
		return failure;
	}

	public void setFailure(String failure) {
		this.failure = failure;
	}

	@Override
	public String toString() {
		return "(ActionInvocation) " + action.getName() + " " + input;
	}
}
