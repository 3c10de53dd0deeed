// Stand-in speaker (a device, not rebuilt): its sign-in to the streaming services TIDAL, Napster (the app's
// "Rhapsody") and Qobuz, the PlayQueue actions UserLoginTask (who is signed in), UserLogin and UserLogout. An account
// of the service's catalogue file signs in with its password (the app sends it scrambled), and the sign-in gives out
// the session or token that the service's stand-in server then checks; the reply is the JSON each service's pages
// read. A wrong password is refused as each login callback expects: TIDAL a status that the app shows, Napster a
// code and message, Qobuz (whose callback takes any reply as signed in) a UPnP fault, thrown here.
// A Napster or Qobuz list handed over by its address (CreateQueue) is read with the sign-in's token (AddressQueue).
package standin.streaming;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import standin.speaker.AddressQueue;
import standin.speaker.Speaker;
import standin.speaker.SpeakerPart;

public final class SignIns implements SpeakerPart {
	/** The services and their catalogue files. */
	static final String TIDAL = "Tidal", NAPSTER = "Rhapsody", QOBUZ = "Qobuz";

	/** "speaker uuid service" → the signed-in account and its token. */
	private final Map<String, Object[]> signedIn = new ConcurrentHashMap<String, Object[]>();

	static String file(String service) {
		return service == null ? null : service.equals(TIDAL) ? "tidal.json" : service.equals(NAPSTER) ? "napster.json" : service.equals(QOBUZ) ? "qobuz.json" : null;
	}

	@Override
	public String httpapi(Speaker speaker, String command) {
		return null;
	}

	@Override
	public String action(Speaker speaker, String service, String action, Map<String, String> args) throws Exception {
		if (action.equals("UserLoginTask") && file(args.get("UserID")) != null) {
			Object[] in = signedIn.get(speaker.uuid + " " + args.get("UserID"));
			return result(in == null ? new JSONObject().put("msg", "not login") : info(args.get("UserID"), (JSONObject) in[0], (String) in[1]));
		}
		if (action.equals("UserLogin") && file(args.get("UserName")) != null) {
			String svc = args.get("UserName");
			JSONObject account = Catalogue.account(file(svc), String.valueOf(args.get("LoginType")));
			if (account == null || !Catalogue.scramble(account.getString("password")).equals(args.get("Password"))) {
				if (svc.equals(TIDAL)) return result(new JSONObject().put("status", "Invalid username or password").put("userMessage", "Invalid username or password"));
				if (svc.equals(NAPSTER)) return result(new JSONObject().put("code", "UnauthorizedError").put("message", "Invalid username or password"));
				throw new IllegalArgumentException("Invalid username or password");
			}
			String token = Catalogue.issue(svc, account);
			Object[] old = signedIn.put(speaker.uuid + " " + svc, new Object[] { account, token });
			if (old != null) Catalogue.revoke(svc, (String) old[1]);
			if (svc.equals(TIDAL)) return result(new JSONObject().put("userId", account.getString("id")).put("sessionId", token)
					.put("countryCode", account.optString("countryCode")).put("status", "OK"));
			return result(info(svc, account, token));
		}
		if (action.equals("CreateQueue")) { // a Napster or Qobuz list handed over by its address: the speaker reads it with its sign-in's token
			Object[] napster = signedIn.get(speaker.uuid + " " + NAPSTER), qobuz = signedIn.get(speaker.uuid + " " + QOBUZ);
			String r = AddressQueue.read(speaker, NAPSTER, String.valueOf(args.get("QueueContext")), napster == null ? null : (String) napster[1]);
			return r != null ? r : AddressQueue.read(speaker, QOBUZ, String.valueOf(args.get("QueueContext")), qobuz == null ? null : (String) qobuz[1]);
		}
		if (action.equals("UserLogout") && file(args.get("UserID")) != null) {
			Object[] old = signedIn.remove(speaker.uuid + " " + args.get("UserID"));
			if (old != null) Catalogue.revoke(args.get("UserID"), (String) old[1]);
			return result(new JSONObject().put("msg", "ok"));
		}
		return null;
	}

	/** What the service's pages read of the signed-in user. */
	static JSONObject info(String service, JSONObject a, String token) throws Exception {
		if (service.equals(TIDAL)) return new JSONObject().put("id", a.getString("id")).put("username", a.getString("username"))
				.put("firstName", a.optString("firstName")).put("lastName", a.optString("lastName")).put("email", a.optString("email"))
				.put("countryCode", a.optString("countryCode")).put("sessionId", token);
		if (service.equals(NAPSTER)) return new JSONObject().put("username", a.getString("username")).put("catalog", a.optString("catalog"))
				.put("access_token", token).put("refresh_token", "r" + token).put("expires_in", "86400").put("guid", a.getString("id"))
				.put("isSuspended", false).put("state", a.optString("state", "ACTIVE"));
		return new JSONObject().put("user", new JSONObject().put("id", a.getString("id")).put("email", a.optString("email"))
				.put("login", a.getString("username")).put("firstname", a.optString("firstName")).put("lastname", a.optString("lastName"))
				.put("country_code", a.optString("countryCode")).put("zone", a.optString("countryCode")).put("store", a.optString("store")))
				.put("user_auth_token", token);
	}

	private static String result(JSONObject json) {
		return "<Result>" + standin.radio.Catalogue.xml(json.toString()) + "</Result>";
	}
}
