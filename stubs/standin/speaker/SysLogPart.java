// Stand-in speaker (a device, not rebuilt): its system log for feedback (action/log, DebugLogFragment): a line for
// each httpapi command and UPnP action the speaker got. getprivatesyslog puts its log into /data/sys.log, which the
// app then fetches; getprivatesyslog:ip:<ip> puts there the log of the speaker grouped under it at that address;
// getDebugInfo answers with the speaker's name, firmware and the number of lines in its log.
package standin.speaker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class SysLogPart implements SpeakerPart {
	final Map<Speaker, StringBuffer> logs = new ConcurrentHashMap<Speaker, StringBuffer>();

	StringBuffer log(Speaker speaker) {
		return logs.computeIfAbsent(speaker, s -> new StringBuffer());
	}

	void add(Speaker speaker, String what) {
		log(speaker).append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append(' ').append(speaker.name)
				.append(' ').append(what).append('\n');
	}

	@Override
	public String httpapi(Speaker speaker, String command) throws Exception {
		add(speaker, "httpapi " + command);
		if (command.equals("getprivatesyslog")) {
			speaker.sysLog = log(speaker).toString();
			return "OK";
		}
		if (command.startsWith("getprivatesyslog:ip:")) {
			Speaker peer = Speakers.network.byIp(command.substring("getprivatesyslog:ip:".length()));
			if (peer == null || peer.master != speaker) return "Failed";
			speaker.sysLog = log(peer).toString();
			return "OK";
		}
		if (command.equals("getDebugInfo"))
			return new JSONObject().put("DeviceName", speaker.name).put("firmware", speaker.firmware)
					.put("log_lines", log(speaker).toString().split("\n").length).toString();
		return null;
	}

	@Override
	public String action(Speaker speaker, String service, String action, Map<String, String> args) {
		add(speaker, "upnp " + service + " " + action);
		return null;
	}
}
