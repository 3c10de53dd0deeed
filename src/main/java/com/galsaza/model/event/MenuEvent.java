/*
 * Notification pairing an EventType with an optional payload, which MenuModel sets directly
 * through package access after construction.
 */
package com.galsaza.model.event;

import java.io.Serializable;

public final class MenuEvent implements Serializable
	{
		Object payload;

		EventType type;

		public MenuEvent(EventType type) {
			this.type = type;
		}

		public final Object getPayload() {
			return payload;
		}

		public final EventType getType() {
			return type;
		}
	}
