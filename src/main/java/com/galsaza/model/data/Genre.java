/*
 * A flat holder of public fields that are not validated or linked to each other. Every string
 * starts as "" and path starts as an empty list, so an unset field never reads as null.
 */
package com.galsaza.model.data;

/**
 * A genre entry.
 */
public class Genre {
	public String authToken = "";
	public String avatar = "";
	public String color = "";
	public String country = "";
	public String countryCode = "";
	public String currency = "";
	public String description = "";
	public String deviceId = "";
	public String email = "";
	public String firstName = "";
	public String guid = "";
	public String id = "";
	public String label = "";
	public String languageCode = "";
	public String lastName = "";
	public String login = "";
	public String message = "";
	public String name = "";
	public String password = "";
	/**
	 * path is a raw list, so its elements need a cast when read.
	 */
	public java.util.List path = new java.util.ArrayList();
	public String percent = "";
	public String playerStatus = "";
	public String price = "";
	public String slug = "";
	public String store = "";
	public String type = "";
	public String url = "";
	public String username = "";
	public String zone = "";
}
