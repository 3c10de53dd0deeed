/*
 * Starts a Pandora login by sending the device a playlist XML that carries the credentials and the
 * proxy, through PlayQueueController.backUpQueue. The reply goes to LoginCallbackAdapter, which
 * then starts polling for the outcome.
 */
package com.galsaza.action.pandora;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayQueueController;

public final class PandoraLogin
{

  final String serviceName = "Pandora";

  public PandoraLogin()
  {
  }

  public final void login(String user, String pass, String proxy, PandoraCallback callback)
  {

    PlayQueueController ctrler = WAApplication.instance.getDeviceListener();

    // Without a controller nothing is sent, and the callback gets onError at once.
    if (ctrler == null)
    {
      if (callback != null)
      {
        new Exception("dlna service is null");
        callback.onError();
      }
      return;
    } else
    {
      // Track number, quality and update time are sent as 0. Only the proxy, username and password
      // come from the caller, and each is escaped.
      String content = (new StringBuilder()).append("<?xml version=\"1.0\"?><PlayList><ListName>").append(serviceName).append("</ListName>").append("<ListInfo><TrackNumber>").append("0").append("</TrackNumber>").append("<SearchUrl>").append("tuner.pandora.com").append("</SearchUrl>").append("<Quality>").append("0").append("</Quality>").append("<UpdateTime>").append("0").append("</UpdateTime>").append("<Http_proxy>").append(escapeXml(proxy)).append("</Http_proxy>").append("<Login_username>").append(escapeXml(user)).append("</Login_username>").append("<Login_password>").append(escapeXml(pass)).append("</Login_password>").append("</ListInfo></PlayList>").toString();

      LoginCallbackAdapter loginCallbackAdapter = new LoginCallbackAdapter(PandoraLogin.this, callback);
      ctrler.backUpQueue(content, loginCallbackAdapter);
    }
  }

  // Escapes markup characters so the values cannot change the structure of the request XML
  private static String escapeXml(String value)
  {
    if (value == null)
      return null;
    // The ampersand is replaced first so the entities added next are not escaped twice; for
    // example, "a<b&c" becomes "a&lt;b&amp;c".
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
