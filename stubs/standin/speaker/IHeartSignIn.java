// Stand-in speaker part (a device, not rebuilt): the speaker's iHeartRadio sign-in. The PlayQueue's UserLoginTask for
// "iHeartRadio" answers the account signed in on the speaker (each stand-in speaker starts signed in with the account
// of stubs/standin/data/iheart.json) or {"msg":"not login"}; UserLogout for "iHeartRadio" signs it out.
package standin.speaker;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import standin.StandIns;
import standin.radio.Catalogue;

public final class IHeartSignIn implements SpeakerPart {
	static final String SERVICE = "iHeartRadio";

	/** Speakers (by uuid) whose iHeartRadio user signed out. */
	final Set<String> signedOut = ConcurrentHashMap.newKeySet();

	@Override
	public String httpapi(Speaker speaker, String command) {
		return null;
	}

	@Override
	public String action(Speaker speaker, String service, String action, Map<String, String> args) throws Exception {
		if (!SERVICE.equals(args.get("UserID"))) return null;
		if (action.equals("UserLogout")) {
			signedOut.add(speaker.uuid);
			return "<Result>" + Catalogue.xml("{\"msg\":\"ok\"}") + "</Result>";
		}
		if (!action.equals("UserLoginTask")) return null;
		String reply = signedOut.contains(speaker.uuid) ? "{\"msg\":\"not login\"}"
				: new JSONObject(StandIns.data("iheart.json")).getJSONObject("speakerAccount").toString();
		return "<Result>" + Catalogue.xml(reply) + "</Result>";
	}
}
