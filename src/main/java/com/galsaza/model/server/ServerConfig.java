/*
 * Serializable server connection settings: name, token, server URL, API key and secret.
 */
package com.galsaza.model.server;

import java.io.Serializable;

/**
 * 服务器配置
 */
public final class ServerConfig implements Serializable {
  public String name = "";
  public String token = "";
  public String serverUrl = "https://api.server.example:3000";
  public String apiKey = "";
  public String secret = "";
}
