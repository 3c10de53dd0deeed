// Stand-in speaker (a device, not rebuilt): its firmware upgrade. Whenever the speaker is asked something it looks up
// its firmware server (standin.FirmwareServer, data/firmware.json), and its status (VersionUpdate, NewVer, GetInfoEx's
// VerUpdateFlag) names a newer firmware offered to its line. getMvRemoteUpdateStart starts the upgrade to it; each
// status poll moves it on a step: getMvRomDownloadStatus (JSON read by action.firmware.UpdateStatus: download status
// 1 file by file, write 3, written 4, then 6 with count 0), or the older getMvRemoteUpdateStatus codes (10, 25, 40,
// then 32) followed by getMvRomBurnPrecent ({"progress":..} up to 100). At the end the speaker runs the new firmware
// and reboots. GetUpdateServer names no server of its own, so the app uses the one it names.
package standin.speaker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.FirmwareServer;

public final class FirmwarePart implements SpeakerPart {
	/** An upgrade under way: the firmware it goes to and how far each way of polling it has got. */
	static final class Upgrade {
		JSONObject product;
		String from;
		int step;
		int legacyStep;
		int burn;
	}

	final Map<Speaker, Upgrade> upgrades = new ConcurrentHashMap<Speaker, Upgrade>();

	/** The newest firmware the server offers to this speaker's line when it is newer than the speaker's, else null. */
	static JSONObject newer(Speaker speaker) throws Exception {
		JSONArray products = FirmwareServer.products();
		String firmware = speaker.firmware.replaceAll("\\s*", ""), line = firmware.substring(0, Math.min(8, firmware.length()));
		JSONObject best = null;
		for (int i = 0; i < products.length(); i++) {
			JSONObject p = products.getJSONObject(i);
			if (p.getString("project").equals(speaker.project) && p.getJSONArray("lines").toString().contains("\"" + line + "\"")
					&& Long.parseLong(p.getString("release")) > Long.parseLong(best == null ? speaker.release : best.getString("release")))
				best = p;
		}
		return best;
	}

	/** The speaker checks its firmware server whenever it is asked something: its status then names the newer firmware. */
	static void check(Speaker speaker) throws Exception {
		JSONObject to = newer(speaker);
		speaker.newVersion = to == null ? "0" : to.getString("firmware");
	}

	@Override
	public String httpapi(Speaker speaker, String command) throws Exception {
		check(speaker);
		if (command.equals("GetUpdateServer")) return "unknown command";
		if (command.equals("StartCheck")) return "OK"; // About's firmware row asks for the check just made
		if (command.equals("getMvRemoteUpdateStart") || command.startsWith("getMvRemoteUpdateStart:")) {
			JSONObject to = newer(speaker);
			if (to == null) return "FAIL";
			Upgrade u = new Upgrade();
			u.product = to;
			u.from = speaker.firmware;
			upgrades.put(speaker, u);
			return "OK";
		}
		Upgrade u = upgrades.get(speaker);
		if (command.equals("getMvRomDownloadStatus")) return u == null ? idle(speaker) : downloadStatus(speaker, u);
		if (command.equals("getMvRemoteUpdateStatus")) {
			if (u == null) return "20";
			int files = u.product.getJSONArray("files").length();
			int s = u.legacyStep++;
			return s == 0 ? "10" : s <= files ? "25" : s == files + 1 ? "40" : "32";
		}
		if (command.equals("getMvRomBurnPrecent")) {
			if (u == null) return "{\"progress\":0}";
			u.burn = Math.min(100, u.burn + 50);
			if (u.burn == 100) finish(speaker, u);
			return "{\"progress\":" + u.burn + "}";
		}
		return null;
	}

	@Override
	public String action(Speaker speaker, String service, String action, Map<String, String> args) throws Exception {
		check(speaker);
		return null;
	}

	static String idle(Speaker speaker) {
		return "{\"status\":0,\"count\":0,\"dcount\":0,\"tsize\":0,\"dsize\":0,\"csize\":0,\"progress\":0,\"name\":\"\",\"ver\":\""
				+ speaker.firmware + "\",\"new_ver\":\"\",\"wsize\":0}";
	}

	/** Each file downloads in two polls (half, whole), then the image is written in two, then written, then done. */
	String downloadStatus(Speaker speaker, Upgrade u) throws Exception {
		JSONArray files = u.product.getJSONArray("files");
		int n = files.length(), s = u.step++;
		long total = 0;
		for (int i = 0; i < n; i++) total += files.getJSONObject(i).getLong("size");
		JSONObject out = new JSONObject().put("count", n).put("tsize", total).put("ver", u.from)
				.put("new_ver", u.product.getString("firmware")).put("csize", 0).put("progress", 0).put("wsize", 0);
		if (s < 2 * n) {
			int file = s / 2;
			long before = 0;
			for (int i = 0; i < file; i++) before += files.getJSONObject(i).getLong("size");
			JSONObject f = files.getJSONObject(file);
			out.put("status", 1).put("dcount", s % 2 == 0 ? file : file + 1).put("dsize", before)
					.put("csize", f.getLong("size")).put("progress", s % 2 == 0 ? 50 : 100).put("name", f.getString("name"));
		} else if (s < 2 * n + 2) {
			out.put("status", 3).put("dcount", n).put("dsize", 0).put("wsize", total * (s - 2 * n + 1) / 2).put("name", "");
		} else if (s == 2 * n + 2) {
			out.put("status", 4).put("dcount", n).put("dsize", total).put("wsize", total).put("name", "");
		} else {
			out.put("status", 6).put("count", 0).put("dcount", 0).put("dsize", 0).put("name", "");
			finish(speaker, u);
		}
		return out.toString();
	}

	/** The new firmware is in: the speaker runs it from now on and reboots. */
	void finish(Speaker speaker, Upgrade u) throws Exception {
		if (upgrades.remove(speaker) == null) return;
		speaker.firmware = u.product.getString("firmware");
		speaker.release = u.product.getString("release");
		check(speaker);
		speaker.reboot();
	}
}
