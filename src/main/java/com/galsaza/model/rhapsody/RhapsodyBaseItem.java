/*
 * Status, message and request id shared by the service replies that extend it.
 */
package com.galsaza.model.rhapsody;

public class RhapsodyBaseItem {
    public String status = "";
    public String message = "";
    public String requestId = "";

}
