package com.galsaza.action.qobuz;

import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.Article;
import com.galsaza.model.data.qobuz.FeaturedTag;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.alarm.TextUtils2;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CatalogJsonParser {

	/**
	 * Returns null, not an empty list, when json is null, has no "items", or any element fails to
	 * parse. The list is assigned only after the whole loop finishes, so one bad element discards
	 * every genre.
	 */
	static List<DeviceModelBase> parseGenres(JSONObject json) {
		List<DeviceModelBase> list = null;
		if (json != null) {
			try {
				if (json.has("items")) {
					JSONArray array = json.getJSONArray("items");
					if (array != null) {
						final int count = array.length();
						// Genres that parseGenre rejects are skipped, so the result can be shorter
						// than the "items" array.
						List<DeviceModelBase> genres = new ArrayList<DeviceModelBase>();
						for (int i = 0; i < count; i++) {
							final Genre genre = parseGenre(array.getJSONObject(i));
							if (genre != null) {
								genres.add(genre);
							}
						}
						list = genres;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	/**
	 * Always returns a non-null list, empty when there is no "albums.items". Unlike parseGenres, a
	 * JSONException mid-loop keeps the albums already added.
	 */
	static List<DeviceModelBase> parseAlbums2(JSONObject json) {
		List<DeviceModelBase> list = new ArrayList<DeviceModelBase>();
		if (json != null) {
			try {
				JSONObject objalbums = null;
				if (json.has("albums")) {
					objalbums = json.getJSONObject("albums");
				}
				JSONArray array = null;
				if (objalbums != null && objalbums.has("items")) {
					array = objalbums.getJSONArray("items");
				}
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						// Never null. parseAlbum5 always returns a SongInfo, so every element up
						// to the first non-object entry is added.
						final DeviceModelBase album = parseAlbum5(array.getJSONObject(i));
						list.add(album);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	/**
	 * Always returns a SongInfo, even for null json, which yields one with no fields set here. On
	 * a JSONException, fields set before the failing key keep their values and later keys are
	 * skipped, so the order of these blocks decides what survives. JSON keys land in SongInfo
	 * fields whose names differ from the key. For example, "title" goes to name, "released_at" to
	 * albumName, "id" to albumArt and "hires" to isExplicit. Consumers must read them by this
	 * mapping.
	 */
	private static DeviceModelBase parseAlbum5(JSONObject json) {
		DeviceModelBase album = new SongInfo();
		try {
			if (json != null) {

				if (json.has("image")) {
					JSONObject imgobj = json.getJSONObject("image");
					if (imgobj.has("thumbnail")) {
						((SongInfo) album).streamUrl = imgobj.getString("thumbnail");
					}
					if (imgobj.has("small")) {
						((SongInfo) album).cover = imgobj.getString("small");
					}
					if (imgobj.has("large")) {
						((SongInfo) album).sourceId = imgobj.getString("large");
					}
				}

				if (json.has("media_count")) {
					((SongInfo) album).quality2 = json.getInt("media_count");
				}

				if (json.has("artist")) {
					JSONObject artobj = json.getJSONObject("artist");
					if (artobj.has("name")) {
						((SongInfo) album).artistName = artobj.getString("name");
					}
					if (artobj.has("id")) {
						((SongInfo) album).lyricsId = artobj.getString("id");
					}
					if (artobj.has("albums_count")) {
						((SongInfo) album).rank2 = artobj.getInt("albums_count");
					}
					if (artobj.has("slug")) {
						((SongInfo) album).lyricUrl = artobj.getString("slug");
					}

				}

				if (json.has("label")) {
					JSONObject labeobj = json.getJSONObject("label");
					if (labeobj.has("name")) {
						((SongInfo) album).coverUrl = labeobj.getString("name");
					}
					if (labeobj.has("id")) {
						((SongInfo) album).year = labeobj.getInt("id");
					}
					if (labeobj.has("albums_count")) {
						((SongInfo) album).rating = labeobj.getInt("albums_count");
					}
					if (labeobj.has("supplier_id")) {
						((SongInfo) album).playCount = labeobj.getInt("supplier_id");
					}
					if (labeobj.has("slug")) {
						((SongInfo) album).artistId = labeobj.getString("slug");
					}

				}

				if (json.has("released_at")) {
					((SongInfo) album).albumName = json.getString("released_at");
				}

				if (json.has("title")) {
					((SongInfo) album).name = json.getString("title");
				}
				// Read as a long, so ids beyond the int range still fit.
				if (json.has("qobuz_id")) {
					((SongInfo) album).timestamp = json.getLong("qobuz_id");
				}
				if (json.has("duration")) {
					((SongInfo) album).sizeBytes = json.getLong("duration");
				}

				if (json.has("tracks_count")) {
					((SongInfo) album).position = json.getInt("tracks_count");
				}

				if (json.has("popularity")) {
					((SongInfo) album).subtitle3 = json.getString("popularity");
				}

				if (json.has("genre")) {
					JSONObject genreobj = json.getJSONObject("genre");
					if (genreobj.has("name")) {
						((SongInfo) album).title5 = genreobj.getString("name");
					}
					if (genreobj.has("id")) {
						((SongInfo) album).trackIndex = genreobj.getInt("id");
					}
					if (genreobj.has("path")) {
						// Each path id is appended to tagIds in JSON order. A non-integer entry
						// throws and ends parsing of the remaining album keys.
						JSONArray pathobj = genreobj.getJSONArray("path");
						if (pathobj != null) {
							final int count = pathobj.length();
							for (int i = 0; i < count; i++) {
								int langid = pathobj.getInt(i);
								((SongInfo) album).tagIds.add(langid);
							}
						}
					}

					if (genreobj.has("color")) {
						((SongInfo) album).description3 = genreobj.getString("color");
					}
					if (genreobj.has("slug")) {
						((SongInfo) album).lyrics = genreobj.getString("slug");
					}

				}

				if (json.has("id")) {
					((SongInfo) album).albumArt = json.getString("id");
				}

				if (json.has("streamable_at")) {
					((SongInfo) album).genre3 = json.getString("streamable_at");
				}
				if (json.has("purchasable")) {
					((SongInfo) album).isFavorite = json.getBoolean("purchasable");
				}
				if (json.has("previewable")) {
					((SongInfo) album).isPlaying = json.getBoolean("previewable");
				}
				if (json.has("streamable")) {
					((SongInfo) album).isLocal = json.getBoolean("streamable");
				}
				if (json.has("sampleable")) {
					((SongInfo) album).isSelected = json.getBoolean("sampleable");
				}
				if (json.has("downloadable")) {
					((SongInfo) album).isHidden = json.getBoolean("downloadable");
				}
				if (json.has("displayable")) {
					((SongInfo) album).isDownloaded = json.getBoolean("displayable");
				}
				if (json.has("maximum_sampling_rate")) {
					((SongInfo) album).album2 = json.getString("maximum_sampling_rate");
				}
				if (json.has("maximum_bit_depth")) {
					((SongInfo) album).maximumBitDepth = json.getString("maximum_bit_depth");
				}
				if (json.has("articles")) {
					JSONArray array = json.getJSONArray("articles");
					if (array != null) {
						final int count = array.length();
						for (int i = 0; i < count; i++) {
							// Null articles are skipped. parseArticle drops the whole article if
							// any of its fields fails.
							Article article = parseArticle(array.getJSONObject(i));
							if (article != null) {
								((SongInfo) album).items.add(article);
							}
						}
					}
				}
				if (json.has("hires")) {
					((SongInfo) album).isExplicit = json.getBoolean("hires");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return album;
	}

	/**
	 * Returns null for null json or when any present field throws, never a partially filled
	 * Article.
	 */
	private static Article parseArticle(JSONObject json) {
		Article article = null;
		if (json != null) {
			Article parsed = new Article();
			try {
				if (json.has("id")) {
					parsed.id = json.getString("id");
				}

				if (json.has("label")) {
					parsed.label = json.getString("label");
				}

				if (json.has("price")) {
					parsed.price = json.getString("price");
				}

				if (json.has("type")) {
					parsed.type = json.getString("type");
				}
				if (json.has("url")) {
					parsed.url = json.getString("url");
				}
				if (json.has("description")) {
					parsed.description = json.getString("description");
				}

				if (json.has("currency")) {
					parsed.currency = json.getString("currency");
				}
				article = parsed;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return article;
	}

	/**
	 * Always returns a non-null list. Playlists parsed before a JSONException are kept, later ones
	 * are lost.
	 */
	static List<DeviceModelBase> parsePlaylists(JSONObject json) {
		List<DeviceModelBase> list = new ArrayList<DeviceModelBase>();
		if (json != null) {
			try {
				JSONObject objPlaylists = null;
				if (json.has("playlists")) {
					objPlaylists = json.getJSONObject("playlists");
				}
				// Also skips a "playlists" value whose string form is "null".
				if (objPlaylists != null && !objPlaylists.toString().equals("null")) {

					if (objPlaylists.has("items")) {
						JSONArray array = objPlaylists.getJSONArray("items");
						if (array != null) {
							final int count = array.length();
							for (int i = 0; i < count; i++) {
								JSONObject objPlaylist = array.getJSONObject(i);
								if (objPlaylist != null) {
									DeviceModelBase value = parsePlaylist2(objPlaylist);
									if (value != null) {
										list.add(value);
									}
								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Returns null only for null json. Otherwise it returns a DeviceDetail that may be only partly
	 * filled if a key throws.
	 */
	private static DeviceModelBase parsePlaylist2(JSONObject json) {
		if (json == null)
			return null;
		DeviceModelBase playlist = new DeviceDetail();
		try {
			if (json.has("tags")) {
				JSONArray array = json.getJSONArray("tags");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						// A non-object tag entry throws here and stops parsing of every later key
						// in this playlist.
						JSONObject objtag = array.getJSONObject(i);
						if (objtag != null) {
							FeaturedTag value = parseFeaturedTag(objtag);
							if (value != null) {
								((DeviceDetail) playlist).tags.add(value);
							}
						}
					}
				}
			}
			if (json.has("tracks_count")) {
				((DeviceDetail) playlist).tracksCount = json.getString("tracks_count");
			}

			if (json.has("public_at")) {
				((DeviceDetail) playlist).publicAt = json.getString("public_at");
			}

			if (json.has("genres")) {
				JSONArray array = json.getJSONArray("genres");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						JSONObject objgenre = array.getJSONObject(i);
						if (objgenre != null) {
							Genre value = parseGenre(objgenre);
							if (value != null) {
								((DeviceDetail) playlist).genres.add(value);
							}
						}
					}
				}
			}

			// Each URL keeps its JSON index in images150. Empty entries leave that slot as it was,
			// so the array can have gaps. For example, ["", "b"] fills only index 1.
			if (json.has("images150")) {
				JSONArray array = json.getJSONArray("images150");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						String value = array.getString(i);
						if (!TextUtils2.StringUtils.isEmpty(value)) {
							((DeviceDetail) playlist).images150[i] = value;
						}
					}
				}
			}

			if (json.has("is_collaborative")) {
				((DeviceDetail) playlist).isCollaborative = json.getBoolean("is_collaborative");
			}

			// Same index-preserving rule as images150.
			if (json.has("images300")) {
				JSONArray array = json.getJSONArray("images300");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						String value = array.getString(i);
						if (!TextUtils2.StringUtils.isEmpty(value)) {
							((DeviceDetail) playlist).images300[i] = value;
						}
					}
				}
			}

			if (json.has("users_count")) {
				((DeviceDetail) playlist).usersCount = json.getString("users_count");
			}
			if (json.has("id")) {
				((DeviceDetail) playlist).id = json.getString("id");
			}

			if (json.has("duration")) {
				((DeviceDetail) playlist).duration = json.getString("duration");
			}

			if (json.has("updated_at")) {
				((DeviceDetail) playlist).updatedAt = json.getString("updated_at");
			}

			if (json.has("is_featured")) {
				((DeviceDetail) playlist).isFeatured = json.getBoolean("is_featured");
			}
			if (json.has("is_public")) {
				((DeviceDetail) playlist).isPublic = json.getBoolean("is_public");
			}

			if (json.has("description")) {
				((DeviceDetail) playlist).description = json.getString("description");
			}

			if (json.has("is_published")) {
				((DeviceDetail) playlist).isPublished = json.getBoolean("is_published");
			}

			if (json.has("name")) {
				((DeviceDetail) playlist).name = json.getString("name");
			}

			// Same index-preserving rule as images150.
			if (json.has("images")) {
				JSONArray array = json.getJSONArray("images");
				if (array != null) {
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						String value = array.getString(i);
						if (!TextUtils2.StringUtils.isEmpty(value)) {
							((DeviceDetail) playlist).images[i] = value;
						}
					}
				}
			}
			if (json.has("created_at")) {
				((DeviceDetail) playlist).createdAt = json.getString("created_at");
			}
			if (json.has("owner")) {
				JSONObject objowner = json.getJSONObject("owner");
				if (objowner.has("id")) {
					((DeviceDetail) playlist).ownerId = objowner.getString("id");
				}
				if (objowner.has("name")) {
					((DeviceDetail) playlist).ownerName = objowner.getString("name");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playlist;
	}

	/**
	 * Returns null for null json or when any field throws. For example, a non-integer entry in
	 * "path" drops the whole genre rather than just that entry.
	 */
	private static Genre parseGenre(JSONObject json) {
		Genre genre = null;
		if (json != null) {
			Genre parsed = new Genre();
			try {
				if (json.has("id")) {
					parsed.id = json.getString("id");
				}

				if (json.has("percent")) {
					parsed.percent = json.getString("percent");
				}

				if (json.has("name")) {
					parsed.name = json.getString("name");
				}

				if (json.has("slug")) {
					parsed.slug = json.getString("slug");
				}

				if (json.has("color")) {
					parsed.color = json.getString("color");
				}

				if (json.has("path")) {
					JSONArray array = json.getJSONArray("path");
					final int count = array.length();
					for (int i = 0; i < count; i++) {
						// Path ids are appended in JSON order.
						parsed.path.add(array.getInt(i));
					}
				}
				genre = parsed;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return genre;
	}

}
