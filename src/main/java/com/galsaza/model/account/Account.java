/*
 * Serializable login credentials holding a username and a password, both empty by default.
 */
package com.galsaza.model.account;

import java.io.Serializable;

public final class Account implements Serializable {
  public String username = "";
  public String password = "";
}
