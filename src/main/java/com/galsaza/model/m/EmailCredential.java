package com.galsaza.model.m;

/**
 * A login made with an e-mail address; token is what the service returned for it.
 */
public class EmailCredential extends ContentHolder {
	public String email = "";
	public String password = "";
	public String token = "";
}
