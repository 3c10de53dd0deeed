/*
 * Keeps the registered track entries in one static map keyed by id, shared by all callers, and
 * lazily builds a single root entry. That root wraps a searchable, read-only container with id 2
 * under parent 0.
 */
package org.dalradex;

import java.util.concurrent.ConcurrentHashMap;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.WriteStatus;
import org.teleal.cling.support.model.container.Container;

/**
 * The phone tracks AudioLibrary has listed, by MediaStore id; ServerInfo serves their files.
 */
public final class TrackRegistry {
	private static final ConcurrentHashMap<String, TrackEntry> entries = new ConcurrentHashMap<String, TrackEntry>();
	private static TrackEntry root;

	public static synchronized TrackEntry getRootEntry() {
		// The check and the creation both run under the class lock of this synchronized method, so
		// concurrent first calls end up with the same root.
		if (root == null) {
			Container container = new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
			container.setSearchable(true);
			container.setWriteStatus(WriteStatus.NOT_WRITABLE);
			root = new TrackEntry(container);
		}
		return root;
	}

	/**
	 * Registering an id a second time replaces the earlier entry.
	 */
	public static void register(String id, TrackEntry entry) {
		entries.put(id, entry);
	}

	/**
	 * Returns null for an id that was never registered.
	 */
	static TrackEntry get(String id) {
		return entries.get(id);
	}
}
