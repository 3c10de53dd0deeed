// Stand-in speaker (a device, not rebuilt): its Alexa and weather commands, keeping what the app sets.
// getAlexaProfile gives the profile of data/alexa.json ({"name","client_id","client_secret"}); the tokens sent with
// setAmazonAccessToken:<token>:<refresh> sign Alexa in (PlayQueue UserLoginTask, UserID "ALEXA", then answers
// {"msg":"login"} instead of {"msg":"not login"}) until alexaLogOut; alexaGetLanguage / alexaSetLanguage:<xx-XX>,
// getAsrStatus ({"hands_free":1,"have_prompt":..}) / talksetPrompt:<0|1>, getWeatherInfo ({"zipcode":..}) /
// setWeatherLocation:<zip>: ({"status":"ok"}).
package standin.speaker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import standin.StandIns;

public final class AlexaPart implements SpeakerPart {
	/** What one speaker holds. */
	public static final class State {
		public String accessToken;
		public String refreshToken;
		public String language;
		public int prompt = 1;
		public String zipcode;
	}

	private final Map<String, State> states = new ConcurrentHashMap<String, State>();

	public State state(Speaker speaker) throws Exception {
		State st = states.get(String.valueOf(speaker.uuid));
		if (st == null) {
			JSONObject data = new JSONObject(StandIns.data("alexa.json"));
			st = new State();
			st.language = data.getString("language");
			st.zipcode = data.getString("zipcode");
			states.put(String.valueOf(speaker.uuid), st);
		}
		return st;
	}

	@Override
	public String httpapi(Speaker speaker, String command) throws Exception {
		State st = state(speaker);
		if (command.equals("getAlexaProfile")) return new JSONObject(StandIns.data("alexa.json")).getJSONObject("profile").toString();
		if (command.startsWith("setAmazonAccessToken:")) {
			String[] parts = command.split(":", 3);
			if (parts.length < 3 || parts[1].isEmpty()) return "Failed";
			st.accessToken = parts[1];
			st.refreshToken = parts[2];
			return "OK";
		}
		if (command.equals("alexaLogOut")) {
			st.accessToken = null;
			st.refreshToken = null;
			return "OK";
		}
		if (command.equals("alexaGetLanguage")) return st.language;
		if (command.startsWith("alexaSetLanguage:")) {
			st.language = command.substring("alexaSetLanguage:".length());
			return "OK";
		}
		if (command.equals("getAsrStatus")) return "{\"hands_free\":1,\"have_prompt\":" + st.prompt + "}";
		if (command.startsWith("talksetPrompt:")) {
			st.prompt = Integer.parseInt(command.substring("talksetPrompt:".length()).trim());
			return "OK";
		}
		if (command.equals("getWeatherInfo")) return new JSONObject().put("zipcode", st.zipcode).toString();
		if (command.startsWith("setWeatherLocation:")) {
			st.zipcode = command.substring("setWeatherLocation:".length()).replaceAll(":$", "");
			return "{\"status\":\"ok\"}";
		}
		return null;
	}

	@Override
	public String action(Speaker speaker, String service, String action, Map<String, String> args) throws Exception {
		if (action.equals("UserLoginTask") && "ALEXA".equals(args.get("UserID")))
			return ServiceSignIns.out("Result", state(speaker).accessToken == null ? "{\"msg\":\"not login\"}" : "{\"msg\":\"login\"}");
		return null;
	}
}
