/*
 * Reply to a login request: token fields, the connected user's names and guid, and the catalog,
 * plus the status fields inherited from RhapsodyBaseItem.
 */
package com.galsaza.model.rhapsody;

public final class RhapsodyLoginItem extends RhapsodyBaseItem {
    // token
    public String accessToken = "";
    public String refreshToken = "";
    public String expiresIn = "";
    public String tokenType = "";

    // user connect
    public String username = "";
    public String firstName = "";
    public String lastName = "";
    public String guid = "";

    // catalog
    public String catalog = "";

    /**
     * Prints every field declared here, tokens included, under snake_case keys; the inherited
     * status, message and requestId are left out of the string.
     */
    @Override
    public String toString() {
        return "RhapsodyLoginItem{" +
                "access_token='" + accessToken + '\'' +
                ", refresh_token='" + refreshToken + '\'' +
                ", expires_in='" + expiresIn + '\'' +
                ", token_type='" + tokenType + '\'' +
                ", username='" + username + '\'' +
                ", first_name='" + firstName + '\'' +
                ", last_name='" + lastName + '\'' +
                ", guid='" + guid + '\'' +
                ", catalog='" + catalog + '\'' +
                '}';
    }
}
