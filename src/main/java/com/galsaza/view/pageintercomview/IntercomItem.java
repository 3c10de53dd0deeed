package com.galsaza.view.pageintercomview;

import java.net.Socket;

/**
 * Connection state for one device, shared by ConnectTask and IntercomSender.
 */
public final class IntercomItem
{
  public Socket socket = null;
  public String host = "";
  public String name = "";
  // port is used in sample rate mode 0, altPort in mode 1
  public int port = 19100;
  public int altPort = 18100;
  public String tag = "";
  public boolean enabled = true;
  public String status = "FREE";
  /**
   * 0 while connecting or reset, 1 once connected, 2 after a failed connect.
   */
  public int state = 0;

  public IntercomItem(String host)
  {
    this.host = host;
  }
}
