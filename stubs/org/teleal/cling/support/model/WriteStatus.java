// Stand-in for the UPnP library's DIDL-Lite write status, written from this app's callers.
package org.teleal.cling.support.model;

public enum WriteStatus {
	WRITABLE, PROTECTED, NOT_WRITABLE, UNKNOWN, MIXED
}
