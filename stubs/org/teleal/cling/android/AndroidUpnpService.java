// Stand-in for the UPnP library's Android service handle (registry and control point), written from this app's callers.
package org.teleal.cling.android;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public interface AndroidUpnpService {
	Registry getRegistry();

	ControlPoint getControlPoint();
}
