/*
 * Holds the Pandora login in static fields shared by the whole process and writes it through
 * PandoraPrefs on save. The fields start empty. clear resets them without touching the persisted
 * copy.
 */
package com.galsaza.action.pandora;

import java.io.Serializable;

public final class PandoraAccount implements Serializable {

  public static String username;

  public static String password;

  public static String credentials;

  public PandoraAccount()
  {
  }

  public static void save(String user, String password1, String credentials1)

  {
    username = user;
    password = password1;
    credentials = credentials1;
    PandoraPrefs.savePrefs(user, password1, credentials1);
  }

  public static String[] getCredentials()
  {
    return parseCredentials(credentials);
  }

  /**
   * Splits at the last colon, so "a:b:c" gives ["a:b", "c"]. Null or colon-free input gives two
   * empty strings.
   */
  public static String[] parseCredentials(String s)

  {
    if (s == null || !s.contains(":"))
      return (new String[] {
          "", ""
      });


    return (new String[] {
        s.substring(0, s.lastIndexOf(":")), s.substring(s.lastIndexOf(":") + 1)
    });

  }

  public static boolean hasCredentials()
  {
    boolean flag;
    // Only username and password are checked, and values made only of whitespace count as missing.
    if (username != null && username.trim().length() > 0 && password != null && password.trim().length() > 0)
      flag = true;
    else
      flag = false;
    return flag;
  }

  public static void clear()
  {
    username = "";
    password = "";
    credentials = "";
  }

static
  {
    username = "";
    password = "";
    credentials = "";
  }

  public static String[] loadPersisted()
  {
    return PandoraPrefs.loadPrefs();
  }
}
