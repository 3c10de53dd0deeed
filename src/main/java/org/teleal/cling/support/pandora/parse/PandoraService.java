/*
 * Passes the given UPnP service, with the fixed name "Pandora", to NamedServiceBase.
 */
package org.teleal.cling.support.pandora.parse;

import org.teleal.cling.model.meta.Service;

public abstract class PandoraService extends NamedServiceBase {
	public PandoraService(Service service) {
		this(service, "Pandora");
	}

	private PandoraService(Service service, String glassName) {
		super(service, glassName);
	}
}
