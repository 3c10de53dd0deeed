package com.galsaza.model.tidal;

/**
 * The Tidal account of a speaker, as the Tidal login returns it.
 */
public class TidalUserInfo {
	public String countryCode = "";
	public String created = "";
	public String dateOfBirth = "";
	public String email = "";
	public long facebookUid;
	public String firstName = "";
	public String gender = "";
	public String lastName = "";
	public String msg = "";
	public String name = "";
	public boolean newsletter;
	public String password = "";
	public String picture = "";
	public String sessionId = "";
	public String userId = "";
	public String username = "";
}
