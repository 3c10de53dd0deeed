package com.galsaza.model.vtuner;

// Not available: the code keeps the partner's EncryptedToken but does not show how the mac parameter is derived from it, so no token is given.
/**
 * The vTuner partner token: account holds the EncryptedToken the token request returns.
 */
public final class VTunerToken {
	private static final VTunerToken INSTANCE = new VTunerToken();

	public String account = "";

	public static VTunerToken getInstance() {
		return INSTANCE;
	}

	/** The mac value of the vTuner requests; "" (none), so the server refuses them. */
	public String generateToken() {
		return "";
	}
}
