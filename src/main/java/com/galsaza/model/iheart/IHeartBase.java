/*
 * Common station fields; id and count are kept as strings defaulting to "0".
 */
package com.galsaza.model.iheart;

public class IHeartBase {
  public String name = "";
  public String id = "0";
  public String logo = "";
  public String count = "0";
}
