// Stand-in for Amazon's sign-in (a sign-in service, not rebuilt): the login page www.amazon.com/ap/oa that the Alexa
// sign-in opens in its WebView, Amazon's token service api.amazon.com/auth/o2/token, and the Alexa redirect servers
// the code names (a000..a011.speaker-cloud.example/alexa.php). The login page takes an account of data/alexa.json
// and sends the browser to redirect_uri?code=<code>&scope=alexa%3Aall; the redirect page's body is
// {"state":"ok","code":<code>}, which the app reads from the URL or through the page's local_obj.showSource; the
// token service trades a code it gave for an access and a refresh token.
package standin;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

public final class AmazonSignIn {
	/** Codes given by the login page, with the client they were given to. */
	static final Map<String, String> codes = new ConcurrentHashMap<String, String>();

	private AmazonSignIn() {
	}

	public static void register(WebServer web) {
		web.handle("www.amazon.com", AmazonSignIn::loginPage);
		web.handle("api.amazon.com", AmazonSignIn::tokenService);
		for (String n : new String[] {"a000", "a002", "a003", "a004", "a011"})
			web.handle(n + ".speaker-cloud.example", AmazonSignIn::redirectPage);
	}

	static void loginPage(HttpExchange ex) throws IOException {
		Map<String, String> p = WebServer.params(ex);
		String path = ex.getRequestURI().getPath();
		if (path.equals("/ap/oa") && p.get("client_id") != null && p.get("redirect_uri") != null) {
			WebServer.send(ex, 200, "text/html", form(p, ""));
		} else if (path.equals("/ap/signin") && ex.getRequestMethod().equals("POST")) {
			if (!known(p.get("email"), p.get("password"))) {
				WebServer.send(ex, 200, "text/html", form(p, "<p id=\"error\">Wrong e-mail address or password</p>"));
				return;
			}
			String code = "ANcode" + UUID.randomUUID().toString().replace("-", "");
			codes.put(code, p.get("client_id"));
			ex.getResponseHeaders().set("Location", p.get("redirect_uri") + "?code=" + code + "&scope=alexa%3Aall");
			WebServer.send(ex, 302, "text/html", "");
		} else {
			WebServer.send(ex, 400, "text/html", "<html><body>MissingParams</body></html>");
		}
	}

	private static String form(Map<String, String> p, String error) throws IOException {
		StringBuilder f = new StringBuilder("<html><head><title>Amazon Sign-In</title></head><body>").append(error)
				.append("<form id=\"signIn\" method=\"post\" action=\"/ap/signin\">");
		for (String k : new String[] {"client_id", "redirect_uri", "scope", "scope_data", "response_type"})
			if (p.get(k) != null) f.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"")
					.append(p.get(k).replace("&", "&amp;").replace("\"", "&quot;")).append("\"/>");
		return f.append("<input type=\"email\" name=\"email\"/><input type=\"password\" name=\"password\"/>")
				.append("<input type=\"submit\" id=\"signInSubmit\" value=\"Sign in\"/></form></body></html>").toString();
	}

	private static boolean known(String email, String password) throws IOException {
		try {
			JSONArray accounts = new JSONObject(StandIns.data("alexa.json")).getJSONArray("accounts");
			for (int i = 0; i < accounts.length(); i++) {
				JSONObject a = accounts.getJSONObject(i);
				if (a.getString("email").equals(email) && a.getString("password").equals(password)) return true;
			}
			return false;
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	static void redirectPage(HttpExchange ex) throws IOException {
		String code = WebServer.params(ex).get("code");
		String state = code != null && codes.containsKey(code) ? "ok" : "fail";
		WebServer.send(ex, 200, "text/html", "<html><head></head><body>{\"state\":\"" + state + "\",\"code\":\""
				+ (code == null ? "" : URLEncoder.encode(code, "UTF-8")) + "\"}</body></html>");
	}

	static void tokenService(HttpExchange ex) throws IOException {
		Map<String, String> p = WebServer.params(ex);
		String code = p.get("code");
		if (!ex.getRequestURI().getPath().equals("/auth/o2/token") || !"authorization_code".equals(p.get("grant_type"))
				|| code == null || !String.valueOf(p.get("client_id")).equals(codes.remove(code))) {
			WebServer.send(ex, 400, "application/json", "{\"error\":\"invalid_grant\"}");
			return;
		}
		String id = UUID.randomUUID().toString().replace("-", "");
		WebServer.send(ex, 200, "application/json", "{\"access_token\":\"Atza" + id + "\",\"refresh_token\":\"Atzr" + id
				+ "\",\"token_type\":\"bearer\",\"expires_in\":3600}");
	}
}
