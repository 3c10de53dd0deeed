// Stand-in speaker (a device, not rebuilt): a part that answers some of the speaker's commands (a service's
// sign-in, the firmware upgrade, ...); the speaker asks each registered part before its own answers.
package standin.speaker;

import java.util.Map;

public interface SpeakerPart {
	/** The reply to an httpapi command (the text after "command="), or null when this part does not answer it. */
	String httpapi(Speaker speaker, String command) throws Exception;

	/** The output elements (escaped XML) of a SOAP action's reply, or null when this part does not answer it. */
	String action(Speaker speaker, String service, String action, Map<String, String> args) throws Exception;
}
