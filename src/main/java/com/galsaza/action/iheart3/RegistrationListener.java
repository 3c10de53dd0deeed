/*
 * Marker interface with no methods, used as the type of the registration handler's listener.
 */
package com.galsaza.action.iheart3;

public interface RegistrationListener {

}
