// Part of the radio services' stand-ins (TuneIn, vTuner, radio.net, iHeartRadio servers, which can't be had here): a
// catalogue read from a small JSON file in stubs/standin/data: folders ("children") holding folders or stations
// (a station has a "stream", the URL the speaker plays).
package standin.radio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIns;

public final class Catalogue {
	public final String id, name, stream, image, about, genre, country, city;
	public final List<Catalogue> children = new ArrayList<Catalogue>();

	private Catalogue(JSONObject o) throws JSONException {
		id = o.getString("id");
		name = o.getString("name");
		stream = o.optString("stream", null);
		image = o.optString("image", "");
		about = o.optString("about", "");
		genre = o.optString("genre", "");
		country = o.optString("country", "");
		city = o.optString("city", "");
		JSONArray kids = o.optJSONArray("children");
		for (int i = 0; kids != null && i < kids.length(); i++) children.add(new Catalogue(kids.getJSONObject(i)));
	}

	/** A folder holding these nodes (a catalogue that also groups its stations another way builds these). */
	public Catalogue(String id, String name, List<Catalogue> children) {
		this.id = id;
		this.name = name;
		stream = null;
		image = about = genre = country = city = "";
		this.children.addAll(children);
	}

	/** The catalogue in stubs/standin/data/file. */
	public static Catalogue load(String file) throws IOException {
		try {
			return new Catalogue(new JSONObject(StandIns.data(file)));
		} catch (JSONException e) {
			throw new IOException(file + ": " + e.getMessage());
		}
	}

	public boolean isStation() {
		return stream != null;
	}

	/** The node with this id under (or being) this one; null when there is none. */
	public Catalogue find(String id) {
		if (this.id.equals(id)) return this;
		for (Catalogue c : children) {
			Catalogue found = c.find(id);
			if (found != null) return found;
		}
		return null;
	}

	/** Every station under this node, in catalogue order, each once. */
	public List<Catalogue> stations() {
		List<Catalogue> out = new ArrayList<Catalogue>();
		collect(out);
		return out;
	}

	private void collect(List<Catalogue> out) {
		for (Catalogue c : children) {
			if (!c.isStation()) c.collect(out);
			else if (out.stream().noneMatch(s -> s.id.equals(c.id))) out.add(c);
		}
	}

	/** The stations whose name, description, genre or country holds the keyword (case ignored). */
	public List<Catalogue> search(String keyword) {
		List<Catalogue> out = new ArrayList<Catalogue>();
		for (Catalogue s : stations())
			if (Replies.matches(s.name + "\n" + s.about + "\n" + s.genre + "\n" + s.country, keyword)) out.add(s);
		return out;
	}

	/** count entries of list from offset on (fewer at the end; none past it). */
	public static <T> List<T> page(List<T> list, int offset, int count) {
		int from = Math.max(0, Math.min(offset, list.size()));
		return new ArrayList<T>(list.subList(from, Math.max(from, Math.min(list.size(), from + Math.max(0, count)))));
	}

	/** text with XML's special characters escaped. */
	public static String xml(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The request's integer parameter, or fallback when it is missing or not a number. */
	public static int number(String value, int fallback) {
		try {
			return value == null ? fallback : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
}
