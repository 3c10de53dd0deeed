/*
 * Payload for drag-UI and firmware events: a name, plus a lock object created separately for each
 * tag.
 */
package com.galsaza.model.event2;

import java.io.Serializable;

public final class EventTag implements Serializable{
	public String name = "";
	public Object lock = new Object();
}
