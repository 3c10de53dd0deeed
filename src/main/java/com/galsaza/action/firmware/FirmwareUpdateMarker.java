/*
 * Empty interface declaring no methods, so implementing it adds no behavior.
 */
package com.galsaza.action.firmware;

public interface FirmwareUpdateMarker {
}
