// Stand-in for one networked speaker (a device, not rebuilt): it keeps the state that the app's commands set and
// answers its reads from that state.
package standin.speaker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Speaker {
	/** Parts that answer commands beside the speaker's own (registered by StandIns.start()). */
	public static final List<SpeakerPart> parts = new CopyOnWriteArrayList<SpeakerPart>();

	public String name;
	public String uuid;
	/** The speaker's address on this run's subnet. */
	public String ip;
}
