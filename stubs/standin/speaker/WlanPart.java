// Stand-in speaker (a device, not rebuilt): the Wi-Fi side of its soft-AP set-up, from stubs/standin/data/wifi.json.
// wlanGetApListEx lists the networks the speaker sees (ssid in hex); wlanConnectApEx:ssid=<hex>:...:pwd=<hex>:... makes
// it join the named network when the password is that network's (open networks take none): it answers OK and the
// network becomes its essid; otherwise it stays on its own hotspot and the request fails. wlanGetConnectState tells
// how the last join went: OK, PAIRFAIL for a wrong password, FAIL for a network it does not see.
package standin.speaker;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.StandIns;

public final class WlanPart implements SpeakerPart {
	/** A join the speaker could not make: its httpapi request fails. */
	public static final class JoinFailed extends RuntimeException {
		JoinFailed(String state) {
			super(state);
		}
	}

	final Map<Speaker, String> states = new ConcurrentHashMap<Speaker, String>();

	static JSONArray networks() throws Exception {
		return new JSONObject(StandIns.data("wifi.json")).getJSONArray("networks");
	}

	@Override
	public String httpapi(Speaker speaker, String command) throws Exception {
		if (command.equals("wlanGetApListEx")) {
			JSONArray list = new JSONArray();
			for (int i = 0; i < networks().length(); i++) {
				JSONObject n = networks().getJSONObject(i);
				list.put(new JSONObject().put("ssid", Speaker.hex(n.getString("ssid"))).put("bssid", n.getString("bssid"))
						.put("rssi", String.valueOf(n.getInt("rssi"))).put("channel", String.valueOf(n.getInt("channel")))
						.put("auth", n.getString("auth")).put("encry", n.getString("encry")).put("extch", "1"));
			}
			return new JSONObject().put("res", String.valueOf(list.length())).put("aplist", list).toString();
		}
		if (command.startsWith("wlanConnectApEx:")) {
			String ssid = "", pwd = "";
			for (String field : command.substring("wlanConnectApEx:".length()).split(":")) {
				if (field.startsWith("ssid=")) ssid = new String(Speakers.unhex(field.substring(5)), StandardCharsets.UTF_8);
				if (field.startsWith("pwd=")) pwd = new String(Speakers.unhex(field.substring(4)), StandardCharsets.UTF_8);
			}
			states.put(speaker, join(ssid, pwd));
			if (!states.get(speaker).equals("OK")) throw new JoinFailed(states.get(speaker));
			speaker.essid = ssid;
			return "OK";
		}
		if (command.equals("wlanGetConnectState")) return states.getOrDefault(speaker, "OK");
		return null;
	}

	/** How a speaker's join of the named network with this password goes: OK, PAIRFAIL for a wrong password, FAIL for a network it does not see. */
	public static String join(String ssid, String pwd) throws Exception {
		for (int i = 0; i < networks().length(); i++) {
			JSONObject n = networks().getJSONObject(i);
			if (n.getString("ssid").equals(ssid)) return n.getString("password").equals(pwd) ? "OK" : "PAIRFAIL";
		}
		return "FAIL";
	}

	@Override
	public String action(Speaker speaker, String service, String action, Map<String, String> args) {
		return null;
	}
}
