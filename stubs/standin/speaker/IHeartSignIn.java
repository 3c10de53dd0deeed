// Stand-in speaker part (a device, not rebuilt): the speaker's iHeartRadio sign-in. The PlayQueue's UserLoginTask for
// "iHeartRadio" answers the account signed in on the speaker (each stand-in speaker starts signed in with the account
// of stubs/standin/data/iheart.json) or {"msg":"not login"}; UserLogout for "iHeartRadio" signs it out. UserLogin
// (UserName "iHeartRadio", LoginType the e-mail, Password as the app encodes it) signs in an account of the content
// server (its data's "users" and the accounts made there, standin.radio.IHeartAccounts) and answers its user
// info, or {"msg":"login failed"} for a wrong e-mail or password. The user info's "customRadio" is the account's explicit
// content setting as the content server keeps it. A live station
// comes as an iHeartRadio queue without tracks whose SearchUrl is the station's address on the content server: the
// speaker reads the station there (standin.radio.IHeartServer) and queues its stream, its metadata naming the station.
package standin.speaker;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import com.galsaza.view.pagesmsccontent.dialogutil.KeyedStringCodec;

import standin.StandIns;
import standin.radio.Catalogue;
import standin.radio.IHeartAccounts;

public final class IHeartSignIn implements SpeakerPart {
	static final String SERVICE = "iHeartRadio";

	/** Speakers (by uuid) whose iHeartRadio user signed out. */
	final Set<String> signedOut = ConcurrentHashMap.newKeySet();
	/** Speakers (by uuid) signed in with UserLogin: the user info they answer. */
	final Map<String, JSONObject> signedIn = new ConcurrentHashMap<String, JSONObject>();

	@Override
	public String httpapi(Speaker speaker, String command) {
		return null;
	}

	@Override
	public String action(Speaker speaker, String service, String action, Map<String, String> args) throws Exception {
		if (action.equals("CreateQueue")) return liveStation(speaker, String.valueOf(args.get("QueueContext")));
		if (action.equals("UserLogin") && SERVICE.equals(args.get("UserName"))) {
			JSONObject account = IHeartAccounts.account(String.valueOf(args.get("LoginType")));
			if (account == null || !KeyedStringCodec.decodeString(account.getString("password"), '\u1e00').equals(args.get("Password")))
				return "<Result>" + Catalogue.xml("{\"msg\":\"login failed\"}") + "</Result>";
			JSONObject info = new JSONObject().put("name", account.getString("name")).put("userName", account.getString("email"))
					.put("userId", account.getString("profileId")).put("profileId", account.getString("profileId"))
					.put("sessionId", "s-" + account.getString("profileId") + "-standin");
			signedIn.put(speaker.uuid, info);
			signedOut.remove(speaker.uuid);
			return "<Result>" + Catalogue.xml(new JSONObject(info.toString()).put("customRadio", IHeartAccounts.customRadio(account.getString("profileId"))).toString()) + "</Result>";
		}
		if (!SERVICE.equals(args.get("UserID"))) return null;
		if (action.equals("UserLogout")) {
			signedOut.add(speaker.uuid);
			signedIn.remove(speaker.uuid);
			return "<Result>" + Catalogue.xml("{\"msg\":\"ok\"}") + "</Result>";
		}
		if (!action.equals("UserLoginTask")) return null;
		JSONObject user = signedIn.containsKey(speaker.uuid) ? signedIn.get(speaker.uuid)
				: new JSONObject(StandIns.data("iheart.json")).getJSONObject("speakerAccount");
		String reply = signedOut.contains(speaker.uuid) ? "{\"msg\":\"not login\"}"
				: new JSONObject(user.toString()).put("customRadio", IHeartAccounts.customRadio(user.getString("profileId"))).toString();
		return "<Result>" + Catalogue.xml(reply) + "</Result>";
	}

	/** Queues the stream of the live station a CreateQueue names (null for any other queue, which the speaker keeps as sent). */
	static String liveStation(Speaker speaker, String context) throws Exception {
		Speaker.Queue q = Speaker.parse(context);
		String url = Speaker.text(context, "SearchUrl");
		if (!SERVICE.equals(Speaker.text(context, "SourceName")) || !q.tracks.isEmpty() || url.isEmpty()) return null;
		JSONObject station;
		try (InputStream in = new URL(url).openStream()) {
			station = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("hits").getJSONObject(0);
		}
		// the track's metadata names the station as the item's id on a line of its own, as a station service's do (ServiceSignIns)
		String id = station.getString("id"), stream = station.getJSONObject("streams").getString("shoutcast_stream");
		String didl = Speaker.didl(id, station.getString("name"), "", "", "", stream, "00:03:00")
				.replace("<item id=\"" + Speaker.escape(id) + "\" parentID=\"0\" restricted=\"1\">", "\n<item id=\"" + Speaker.escape(id) + "\">\n");
		q.tracks.add("<Source>" + SERVICE + "</Source><URL>" + Speaker.escape(stream) + "</URL><Id>" + Speaker.escape(id) + "</Id><Metadata>" + Speaker.escape(didl) + "</Metadata>");
		synchronized (speaker) {
			speaker.queues.put(q.name, q);
		}
		speaker.changed("PlayQueue");
		return "";
	}
}
