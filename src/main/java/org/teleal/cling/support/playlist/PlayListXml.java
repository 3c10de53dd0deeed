/*
 * Builds playlist documents as XML strings from a list of AlbumInfo tracks described either by a
 * SourceItemBase or by a MediaResource. Each method appends to a single StringBuffer, in order: an
 * XML declaration, a PlayList root, a ListName, a ListInfo block of list-wide fields and, in most
 * layouts when tracks exist, a Tracks block with one element per track named Track1, Track2 and so
 * on. Text values pass through XmlEscape.unescape and then XmlEscape.escape. Per-track metadata
 * comes from DidlParser.buildMetadata, except in toXmlWithDidl, which writes its own DIDL-Lite
 * text. Every method that takes a SourceItemBase rewrites that object's searchUrl field, and some
 * also rewrite its quality field, so the caller's object changes during the call.
 */
package org.teleal.cling.support.playlist;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import org.teleal.cling.support.c.a.e.MediaResource;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.playlist.xml.util.DidlParser;
import org.teleal.cling.support.c.a.f.SelectedQuality;
import org.teleal.cling.support.c.a.f.XmlEscape;

/**
 * 根据单个音源xml前缀的定义，完成相应的xml生成
 */
public final class PlayListXml {

    /**
     * Builds the playlist xml with a search key for every track.
     */
    public static String toXmlWithKey(final SourceItemBase sourceItem, List<AlbumInfo> list) {
        // The document is assembled in one buffer in a fixed order: declaration, PlayList,
        // ListName, ListInfo, then Tracks only when the list has entries, and finally the closing
        // PlayList tag. Reordering these appends changes the element order that the receiving side
        // sees.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        // Most text fields in this class follow the same pattern: the raw value goes to
        // XmlEscape.unescape and the result goes to XmlEscape.escape before it is placed between
        // tags.
        stringBuffer.append("<ListName>" + XmlEscape.escape(XmlEscape.unescape(sourceItem.name)) + "</ListName>");
        stringBuffer.append("<ListInfo>");
        // The boolean radio flag is written as the digit 1 or 0, not as true or false.
        stringBuffer.append("<Radio>" + (sourceItem.radio ? 1 : 0) + "</Radio>");
        // A null list is treated like an empty one, so TrackNumber becomes 0. For a list of 3
        // items it is 3, which matches the Track1 to Track3 elements written below.
        int nTotleLen = (list == null) ? 0 : list.size();
        // The caller's searchUrl field is overwritten here with its escaped form, or with an empty
        // string when it was null, so null never reaches the SearchUrl element below. The change
        // stays on the passed object after this method returns.
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape.escape(sourceItem.searchUrl);
        stringBuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescape(sourceItem.source)) + "</SourceName>");
        stringBuffer.append("<TrackNumber>" + nTotleLen + "</TrackNumber>");
        stringBuffer.append("<SearchUrl>" + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl)) + "</SearchUrl>");
        // Quality is the global SelectedQuality.level minus one, read at call time. A level of 3
        // writes 2 and a level of 0 writes -1.
        stringBuffer.append("<Quality>" + (SelectedQuality.level - 1) + "</Quality>");
        stringBuffer.append("</ListInfo>");

        // Both null and empty lists skip the whole Tracks block, leaving ListInfo followed
        // directly by the closing PlayList tag.
        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);
                // Each track is built in its own buffer and appended to the document only once it
                // is complete.
                StringBuffer sbTemp = new StringBuffer();
                // Track elements carry their 1-based position in the tag name: index 0 becomes
                // Track1 and index 4 becomes Track5. The closing tag must use the same i + 1
                // expression or the document no longer nests.
                sbTemp.append("<Track" + (i + 1) + ">");
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(item.sourceType)) + "</Source>");
                sbTemp.append("<URL>" + XmlEscape.escape(XmlEscape.unescape(item.playUri)) + "</URL>");
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(item.sourceType)) + "</Source>");
                // songId is added by plain string concatenation, so a null reference would appear
                // as the text null.
                sbTemp.append("<Id>" + item.songId + "</Id>");
                // URLEncoder.encode throws NullPointerException on a null title or artist, and
                // only UnsupportedEncodingException is caught, so each item needs a non-null title
                // and artist. UTF-8 is a charset every Java platform must support, so the empty
                // catches are not reached in practice.
                String keyWord = "";
                try {
                    // URLEncoder applies form encoding: a space becomes '+' and reserved
                    // characters such as '&' become percent escapes, so the title cannot split the
                    // query string. A title of Song A gives Song+A.
                    keyWord = URLEncoder.encode(item.title, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                String artist = "";
                try {
                    artist = URLEncoder.encode(item.artist, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                // The format places a literal space between the encoded title and artist. With
                // keyWord Song+A and artist Singer+B the result is the fixed search URL ending in
                // ?q=Song+A Singer+B&size=50&page=1.
                String key = String.format(
                        "http://so.ard.iyyin.com/s/song_with_out?q=%s %s&size=50&page=1",
                        keyWord, artist);

                // URLEncoder has already turned every space inside title and artist into '+', so
                // the only space left is the separator from the format string. Continuing the
                // example, it becomes q=Song+A%20Singer+B. replaceAll takes a regex, but a single
                // space matches only itself.
                key = key.replaceAll(" ", "%20");

                // The key is escaped after the %20 replacement, so the '&' separators reach the
                // XML as &amp;. The replacement must stay first, or it would run on
                // already-escaped text.
                key = XmlEscape.escape(key);
                key = "<Key>" + key + "</Key>";
                sbTemp.append(key);

                sbTemp.append("<Metadata>");
                // Any exception from DidlParser.buildMetadata is printed and swallowed. This
                // leaves an empty Metadata element while the track itself is still written, so one
                // bad item does not abort the whole list.
                try {
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml with search keys, last play index, parent source and picture url.
     */
    public static String toXmlWithSourceInfo(final SourceItemBase sourceItem, List<AlbumInfo> list) {
        // Shares its header and track layout with toXmlWithKey, adding RealIndex, LastPlayIndex,
        // SrcParent and PicUrl at the end of ListInfo.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>" + XmlEscape.escape(XmlEscape.unescape(sourceItem.name)) + "</ListName>");
        stringBuffer.append("<ListInfo>");
        stringBuffer.append("<Radio>" + (sourceItem.radio ? 1 : 0) + "</Radio>");
        int nTotleLen = (list == null) ? 0 : list.size();
        // As in the other SourceItemBase methods, the passed object's searchUrl is replaced in
        // place by its escaped form, or by an empty string when null.
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape.escape(sourceItem.searchUrl);
        stringBuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescape(sourceItem.source)) + "</SourceName>");
        stringBuffer.append("<TrackNumber>" + nTotleLen + "</TrackNumber>");
        stringBuffer.append("<SearchUrl>" + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl)) + "</SearchUrl>");
        stringBuffer.append("<Quality>" + (SelectedQuality.level - 1) + "</Quality>");
        // RealIndex is always written as 0 by this method.
        stringBuffer.append("<RealIndex>" + 0 + "</RealIndex>");
        // lastPlayIndex is copied from the source item as it stands, unlike toXmlWithLogin and
        // toXmlPlain, which write a fixed 1.
        stringBuffer.append("<LastPlayIndex>" + sourceItem.lastPlayIndex + "</LastPlayIndex>");
        // String.valueOf accepts srcParent of any type. If it is a null reference, it becomes the
        // text null rather than an empty element.
        stringBuffer.append("<SrcParent>" + XmlEscape.escape(XmlEscape.unescape(String.valueOf(sourceItem.srcParent))) + "</SrcParent>");
        // picUrl goes through the same String.valueOf step, so a null reference is written as the
        // text null.
        stringBuffer.append("<PicUrl>" + XmlEscape.escape(XmlEscape.unescape(String.valueOf(sourceItem.picUrl))) + "</PicUrl>");
        stringBuffer.append("</ListInfo>");

        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            // The track loop matches toXmlWithKey. It uses the same element order, the same search
            // Key built from the URL-encoded title and artist, and the same empty-Metadata
            // fallback.
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);
                StringBuffer sbTemp = new StringBuffer();
                sbTemp.append("<Track" + (i + 1) + ">");
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(item.sourceType)) + "</Source>");
                sbTemp.append("<URL>" + XmlEscape.escape(XmlEscape.unescape(item.playUri)) + "</URL>");
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(item.sourceType)) + "</Source>");
                sbTemp.append("<Id>" + item.songId + "</Id>");
                String keyWord = "";
                try {
                    // As in toXmlWithKey, a null title or artist makes URLEncoder throw
                    // NullPointerException, which is not caught here and leaves the method.
                    keyWord = URLEncoder.encode(item.title, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                String artist = "";
                try {
                    artist = URLEncoder.encode(item.artist, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                String key = String.format(
                        "http://so.ard.iyyin.com/s/song_with_out?q=%s %s&size=50&page=1",
                        keyWord, artist);

                // Worked example: title Song A and artist Singer B give a Key text ending in
                // q=Song+A%20Singer+B&size=50&page=1 before the XML escape on the next step.
                key = key.replaceAll(" ", "%20");

                key = XmlEscape.escape(key);
                key = "<Key>" + key + "</Key>";
                sbTemp.append(key);

                sbTemp.append("<Metadata>");
                try {
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml including the logged-in user name.
     */
    public static String toXmlWithLogin(final SourceItemBase sourceItem,
                                        List<AlbumInfo> list) {
        // Writes a header with the active login user name and fixed paging fields. The tracks have
        // no search key.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.name))
                + "</ListName>");
        stringBuffer.append("<ListInfo>");
        stringBuffer.append("<Radio>" + (sourceItem.radio ? 1 : 0) + "</Radio>");
        int nTotleLen = (list == null) ? 0 : list.size();
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape
                .escape(sourceItem.searchUrl);
        // The source item's quality field is overwritten with the text of SelectedQuality.level
        // minus one, so both the Quality element and the caller's object carry the current global
        // level. A level of 2 stores "1".
        sourceItem.quality = "" + (SelectedQuality.level - 1);
        stringBuffer.append("<SourceName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.source))
                + "</SourceName>");
        stringBuffer.append("<SearchUrl>"
                + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl))
                + "</SearchUrl>");
        // In this layout TrackNumber comes after SearchUrl rather than after SourceName.
        stringBuffer.append("<TrackNumber>" + nTotleLen + "</TrackNumber>");

        // The getInstance result is discarded; the user name is then read through the static
        // getActiveLoginStatus.
        TidalAccount.getInstance();
        // getActiveLoginStatus must return a non-null status, or reading username throws
        // NullPointerException and no document is returned. A null username is written as the text
        // null, because String.valueOf is applied before escaping.
        String username = TidalAccount.getActiveLoginStatus().username;
        stringBuffer.append("<Login_username>"
                + XmlEscape.escape(XmlEscape.unescape(String.valueOf(username)))
                + "</Login_username>"); // 保存链接登录的用户名
        stringBuffer.append("<Quality>" + sourceItem.quality + "</Quality>");
        // UpdateTime, SwitchPageMode, CurrentPage and TotalPages are fixed at 0, and LastPlayIndex
        // is fixed at 1, whatever the source item holds.
        stringBuffer.append("<UpdateTime>" + 0 + "</UpdateTime>");
        stringBuffer.append("<LastPlayIndex>" + 1 + "</LastPlayIndex>");
        stringBuffer.append("<SwitchPageMode>" + 0 + "</SwitchPageMode>");
        stringBuffer.append("<CurrentPage>" + 0 + "</CurrentPage>");
        stringBuffer.append("<TotalPages>" + 0 + "</TotalPages>");
        stringBuffer.append("</ListInfo>");

        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);
                StringBuffer sbTemp = new StringBuffer();
                // Tracks here hold URL, Metadata, Id and Source in that order, and carry no search
                // Key.
                sbTemp.append("<Track" + (i + 1) + ">");
                sbTemp
                        .append("<URL>"
                                + XmlEscape
                                .escape(XmlEscape
                                        .unescape(item.playUri))
                                + "</URL>");
                sbTemp.append("<Metadata>");
                try {
                    // A failure in buildMetadata leaves this track's Metadata empty, but Id and
                    // Source are still written after it.
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                sbTemp.append("<Id>" + item.songId + "</Id>");
                sbTemp
                        .append("<Source>"
                                + XmlEscape
                                .escape(XmlEscape
                                        .unescape(item.sourceType))
                                + "</Source>");
                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml with DIDL-Lite metadata written inline for each track.
     */
    public static String toXmlWithDidl(final SourceItemBase sourceItem,
                                       List<AlbumInfo> list) {
        // Uses the same header as toXmlPlain. Instead of calling DidlParser, it writes its own
        // DIDL-Lite block for each track from fields of RhapsodyMediaItem.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.name))
                + "</ListName>");
        stringBuffer.append("<ListInfo>");
        stringBuffer.append("<Radio>" + (sourceItem.radio ? 1 : 0) + "</Radio>");
        int nTotleLen = (list == null) ? 0 : list.size();
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape
                .escape(sourceItem.searchUrl);
        // quality on the source item is replaced by the current SelectedQuality.level minus one
        // before it is written below, as in toXmlWithLogin.
        sourceItem.quality = "" + (SelectedQuality.level - 1);
        stringBuffer.append("<SourceName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.source))
                + "</SourceName>");
        stringBuffer.append("<SearchUrl>"
                + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl))
                + "</SearchUrl>");
        stringBuffer.append("<TrackNumber>" + nTotleLen + "</TrackNumber>");
        stringBuffer.append("<Quality>" + sourceItem.quality + "</Quality>");
        stringBuffer.append("<UpdateTime>" + 0 + "</UpdateTime>");
        // LastPlayIndex is fixed at 1 and the paging fields at 0, as in toXmlWithLogin and
        // toXmlPlain.
        stringBuffer.append("<LastPlayIndex>" + 1 + "</LastPlayIndex>");
        stringBuffer.append("<SwitchPageMode>" + 0 + "</SwitchPageMode>");
        stringBuffer.append("<CurrentPage>" + 0 + "</CurrentPage>");
        stringBuffer.append("<TotalPages>" + 0 + "</TotalPages>");
        stringBuffer.append("</ListInfo>");

        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);
                StringBuffer sbTemp = new StringBuffer();
                sbTemp.append("<Track" + (i + 1) + ">");
                sbTemp
                        .append("<URL>"
                                + XmlEscape
                                .escape(XmlEscape
                                        .unescape(item.playUri))
                                + "</URL>");
                // The Metadata element is opened before the try, so it is always closed below even
                // when building the DIDL text fails.
                sbTemp.append("<Metadata>");
                try {
                    // The cast requires every item to be a RhapsodyMediaItem. Any other AlbumInfo
                    // throws ClassCastException, which the catch below takes, leaving this track's
                    // Metadata empty.
                    RhapsodyMediaItem rmi = (RhapsodyMediaItem) item;
                    // The DIDL text is built in a local string and appended only at the end. A
                    // failure part-way, such as a null trackItem, artist or album reference,
                    // therefore adds nothing partial to the track.
                    String sDidl_Lite = "";
                    sDidl_Lite += "<DIDL-Lite ";
                    sDidl_Lite += "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" ";
                    sDidl_Lite += "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" ";
                    sDidl_Lite += "xmlns:song=\"www.vendor.example/song/\" ";
                    sDidl_Lite += "xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"> ";
                    sDidl_Lite += "<upnp:class>object.item.audioItem.musicTrack</upnp:class> ";
                    sDidl_Lite += "<item> ";
                    // bitrate, the track key and the artist and album ids are concatenated
                    // directly, without the unescape and escape pair used for the text fields
                    // below.
                    sDidl_Lite += ("<song:bitrate>" + rmi.bitrate + "</song:bitrate> ");
                    sDidl_Lite += ("<song:id>" + rmi.trackItem.key + "</song:id>");
                    sDidl_Lite += ("<song:singerid>" + rmi.trackItem.artist.id + "</song:singerid>");
                    sDidl_Lite += ("<song:albumid>" + rmi.trackItem.album.id + "</song:albumid>");
                    // The res element carries a fixed MP3 protocolInfo value for every track. Its
                    // duration attribute is completed in the next step.
                    sDidl_Lite += ("<res protocolInfo=\"http-get:*:audio/mpeg:DLNA.ORG_PN=MP3;DLNA.ORG_OP=01;\" duration=\"");
                    // A duration of exactly 1 is written as 0; any other value is multiplied by
                    // 1000 in long arithmetic. For example, 215 gives 215000, and 0 gives 0. The
                    // escaped play URI becomes the text content of res.
                    sDidl_Lite += (
                            ((item.duration != 1L) ? ""
                                    + item.duration * 1000L : "0")
                                    + "\">"
                                    + XmlEscape.escape(XmlEscape.unescape(item.playUri))
                                    + "</res>");
                    sDidl_Lite += ("<dc:title>"
                            + XmlEscape.escape(XmlEscape.unescape(item.title))
                            + "</dc:title> ");
                    sDidl_Lite += ("<upnp:artist>"
                            + XmlEscape.escape(XmlEscape.unescape(item.artist))
                            + "</upnp:artist> ");
                    sDidl_Lite += ("<upnp:album>"
                            + XmlEscape.escape(XmlEscape.unescape(item.album))
                            + "</upnp:album> ");
                    // A null albumArtUri is replaced by an empty string before escaping, so the
                    // element is written empty instead of passing null to XmlEscape.
                    String albumArtUri = (item.albumArtUri == null) ? "" : item.albumArtUri;
                    sDidl_Lite += ("<upnp:albumArtURI>"
                            + XmlEscape.escape(XmlEscape.unescape(albumArtUri))
                            + "</upnp:albumArtURI> ");
                    sDidl_Lite += "</item> ";
                    sDidl_Lite += "</DIDL-Lite> ";

                    // The whole DIDL-Lite document is escaped once more, so it travels as text
                    // inside Metadata rather than as child elements. The inner values, already
                    // escaped above, go through escape a second time.
                    sDidl_Lite = XmlEscape.escape(sDidl_Lite);
                    sbTemp.append(sDidl_Lite);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                // Id and Source come after Metadata, matching the track order of toXmlWithLogin.
                sbTemp.append("<Id>" + item.songId + "</Id>");
                sbTemp
                        .append("<Source>"
                                + XmlEscape
                                .escape(XmlEscape
                                        .unescape(item.sourceType))
                                + "</Source>");
                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }


    /**
     * Builds the playlist xml without login information.
     */
    public static String toXmlPlain(final SourceItemBase sourceItem,
                                    List<AlbumInfo> list) {
        // Writes the same header as toXmlWithLogin without the Login_username element, and the
        // same URL, Metadata, Id and Source layout for each track.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.name))
                + "</ListName>");
        stringBuffer.append("<ListInfo>");
        stringBuffer.append("<Radio>" + (sourceItem.radio ? 1 : 0) + "</Radio>");
        int nTotleLen = (list == null) ? 0 : list.size();
        // searchUrl on the passed object is overwritten with its escaped form, or with an empty
        // string when null.
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape
                .escape(sourceItem.searchUrl);
        // The caller's quality field is overwritten with SelectedQuality.level minus one, and that
        // stored text is what the Quality element below writes.
        sourceItem.quality = "" + (SelectedQuality.level - 1);
        stringBuffer.append("<SourceName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.source))
                + "</SourceName>");
        stringBuffer.append("<SearchUrl>"
                + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl))
                + "</SearchUrl>");
        stringBuffer.append("<TrackNumber>" + nTotleLen + "</TrackNumber>");
        stringBuffer.append("<Quality>" + sourceItem.quality + "</Quality>");
        stringBuffer.append("<UpdateTime>" + 0 + "</UpdateTime>");
        // LastPlayIndex is fixed at 1 and the paging and update fields at 0, whatever the source
        // item holds.
        stringBuffer.append("<LastPlayIndex>" + 1 + "</LastPlayIndex>");
        stringBuffer.append("<SwitchPageMode>" + 0 + "</SwitchPageMode>");
        stringBuffer.append("<CurrentPage>" + 0 + "</CurrentPage>");
        stringBuffer.append("<TotalPages>" + 0 + "</TotalPages>");
        stringBuffer.append("</ListInfo>");

        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);
                StringBuffer sbTemp = new StringBuffer();
                sbTemp.append("<Track" + (i + 1) + ">");
                // Each track starts with its URL; there is no Source before it and no search Key
                // anywhere in the track.
                sbTemp
                        .append("<URL>"
                                + XmlEscape
                                .escape(XmlEscape
                                        .unescape(item.playUri))
                                + "</URL>");
                sbTemp.append("<Metadata>");
                try {
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                sbTemp.append("<Id>" + item.songId + "</Id>");
                sbTemp
                        .append("<Source>"
                                + XmlEscape
                                .escape(XmlEscape
                                        .unescape(item.sourceType))
                                + "</Source>");
                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml for a single track.
     */
    public static String toXmlSingleTrack(final SourceItemBase sourceItem,
                                          final AlbumInfo item) {
        // Wraps one track in a playlist whose TrackNumber is always 1, using the item's Source,
        // URL, Metadata and Id.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.name))
                + "</ListName>");
        stringBuffer.append("<ListInfo>");
        stringBuffer.append("<Radio>" + (sourceItem.radio ? 1 : 0) + "</Radio>");
        // The passed object's searchUrl is replaced in place by its escaped form, or by an empty
        // string when null.
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape
                .escape(sourceItem.searchUrl);
        stringBuffer.append("<SourceName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.source))
                + "</SourceName>");
        // TrackNumber is fixed at 1 even when item is null; in that case no Tracks block follows.
        stringBuffer.append("<TrackNumber>1</TrackNumber>");
        stringBuffer.append("<SearchUrl>"
                + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl))
                + "</SearchUrl>");
        // Quality is taken from sourceItem.quality as it stands. This method does not recompute it
        // from SelectedQuality, so the caller sets it beforehand; a null field is written as the
        // text null by string concatenation.
        stringBuffer.append("<Quality>" + sourceItem.quality + "</Quality>");
        stringBuffer.append("</ListInfo>");

        // Only a null item skips the Tracks block; there is no list to check here.
        if (item != null) {
            stringBuffer.append("<Tracks>");
            StringBuffer sbTemp = new StringBuffer();
            // The single track is always named Track1, and its closing tag uses the same literal.
            sbTemp.append("<Track" + 1 + ">");
            sbTemp
                    .append("<Source>"
                            + XmlEscape
                            .escape(XmlEscape
                                    .unescape(item.sourceType))
                            + "</Source>");
            sbTemp.append("<URL>"
                    + XmlEscape.escape(XmlEscape
                    .unescape(item.playUri))
                    + "</URL>");
            sbTemp.append("<Metadata>");
            try {
                // If buildMetadata throws, the Metadata element stays empty and the Id is still
                // written after it.
                String metaData = DidlParser.buildMetadata(item);
                sbTemp.append(metaData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sbTemp.append("</Metadata>");
            sbTemp.append("<Id>" + item.songId + "</Id>");
            sbTemp.append("</Track" + 1 + ">");

            stringBuffer.append(sbTemp.toString());
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml with the logged-in user name; tracks are written only when the source item asks for them.
     */
    public static String toXmlConditional(final SourceItemBase sourceItem,
                                          List<AlbumInfo> list) {
        // Writes the header with the current login user name from IHeartUserStore. The Tracks
        // block is written only when the source item's hasTracks flag is set.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.name))
                + "</ListName>");
        stringBuffer.append("<ListInfo>");
        // Stays 0 unless the hasTracks branch below runs and replaces it with the list size.
        int nTotalLength = 0;

        // As in the other SourceItemBase methods, searchUrl on the passed object is overwritten
        // with its escaped form, or with an empty string when null.
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape
                .escape(sourceItem.searchUrl);

        boolean bRadio = sourceItem.radio;

        // 获取当前登录的账号信息
        String loginName = IHeartUserStore.getInstance().loadCurrentUserInfo().userName;

        stringBuffer.append("<Radio>" + (bRadio ? 1 : 0) + "</Radio>");
        stringBuffer.append("<SourceName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.source))
                + "</SourceName>");
        stringBuffer.append("<SearchUrl>"
                + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl))
                + "</SearchUrl>");
        stringBuffer.append("<Login_username>"
                + XmlEscape.escape(XmlEscape.unescape(loginName))
                + "</Login_username>"); // 保存链接登录的用户名

        // When hasTracks is false the list is ignored and may be null: TrackNumber is 0 and the
        // document closes right after ListInfo. When it is true, list must be non-null because
        // list.size() is called without a check; an empty list then gives TrackNumber 0 and no
        // Tracks block.
        if (!sourceItem.hasTracks) {
            stringBuffer.append("<TrackNumber>" + 0 + "</TrackNumber>");

            // Quality comes from sourceItem.quality unchanged, and LastPlayIndex is 0 here, where
            // toXmlWithLogin and toXmlPlain write 1.
            stringBuffer.append("<Quality>" + sourceItem.quality + "</Quality>");
            stringBuffer.append("<UpdateTime>" + 0 + "</UpdateTime>");
            stringBuffer.append("<LastPlayIndex>" + 0 + "</LastPlayIndex>");
            stringBuffer.append("<SwitchPageMode>" + 0 + "</SwitchPageMode>");
            stringBuffer.append("<CurrentPage>" + 0 + "</CurrentPage>");
            stringBuffer.append("<TotalPages>" + 0 + "</TotalPages>");
            stringBuffer.append("</ListInfo>");
            // Each branch closes PlayList itself, so the return below gets a finished document on
            // both paths.
            stringBuffer.append("</PlayList>");
        } else {
            // For a list of 4 items TrackNumber is 4, and the loop below writes Track1 to Track4.
            nTotalLength = list.size();

            stringBuffer.append("<TrackNumber>" + nTotalLength + "</TrackNumber>");

            stringBuffer.append("<Quality>" + sourceItem.quality + "</Quality>");
            stringBuffer.append("<UpdateTime>" + 0 + "</UpdateTime>");
            stringBuffer.append("<LastPlayIndex>" + 0 + "</LastPlayIndex>");
            stringBuffer.append("<SwitchPageMode>" + 0 + "</SwitchPageMode>");
            stringBuffer.append("<CurrentPage>" + 0 + "</CurrentPage>");
            stringBuffer.append("<TotalPages>" + 0 + "</TotalPages>");
            stringBuffer.append("</ListInfo>");

            if (list.size() > 0) {
                stringBuffer.append("<Tracks>");
                for (int i = 0; i < list.size(); i++) {
                    AlbumInfo item = list.get(i);

                    StringBuffer sbTemp = new StringBuffer();
                    // Tracks use the URL, Metadata, Id, Source order, with no search Key.
                    sbTemp.append("<Track" + (i + 1) + ">");
                    sbTemp.append("<URL>"
                            + XmlEscape
                            .escape(XmlEscape
                                    .unescape(item.playUri))
                            + "</URL>");
                    sbTemp.append("<Metadata>");
                    try {
                        String metaData = DidlParser.buildMetadata(item);
                        sbTemp.append(metaData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sbTemp.append("</Metadata>");
                    sbTemp.append("<Id>" + item.songId + "</Id>");

                    sbTemp
                            .append("<Source>"
                                    + XmlEscape
                                    .escape(XmlEscape
                                            .unescape(item.sourceType))
                                    + "</Source>");
                    sbTemp.append("</Track" + (i + 1) + ">");
                    stringBuffer.append(sbTemp.toString());
                }
                stringBuffer.append("</Tracks>");
            }
            stringBuffer.append("</PlayList>");
        }
        return stringBuffer.toString();
    }


    /**
     * Same as toXmlConditional, without the login user name.
     */
    public static String toXmlConditionalNoLogin(
            final SourceItemBase sourceItem, List<AlbumInfo> list) {
        // Same structure as toXmlConditional, with no account lookup and no Login_username
        // element.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.name))
                + "</ListName>");
        stringBuffer.append("<ListInfo>");
        int nTotalLength = 0;

        // searchUrl on the passed object is replaced in place by its escaped form, or by an empty
        // string when null.
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape
                .escape(sourceItem.searchUrl);
        boolean bRadio = sourceItem.radio;


        stringBuffer.append("<Radio>" + (bRadio ? 1 : 0) + "</Radio>");
        stringBuffer.append("<SourceName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.source))
                + "</SourceName>");
        stringBuffer.append("<SearchUrl>"
                + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl))
                + "</SearchUrl>");

        // With hasTracks false the list is never read and may be null. With it true, list must be
        // non-null, since list.size() is called directly.
        if (!sourceItem.hasTracks) {
            stringBuffer.append("<TrackNumber>" + 0 + "</TrackNumber>");

            // Quality is written from sourceItem.quality as it stands, and LastPlayIndex is 0 in
            // both branches.
            stringBuffer.append("<Quality>" + sourceItem.quality + "</Quality>");
            stringBuffer.append("<UpdateTime>" + 0 + "</UpdateTime>");
            stringBuffer.append("<LastPlayIndex>" + 0 + "</LastPlayIndex>");
            stringBuffer.append("<SwitchPageMode>" + 0 + "</SwitchPageMode>");
            stringBuffer.append("<CurrentPage>" + 0 + "</CurrentPage>");
            stringBuffer.append("<TotalPages>" + 0 + "</TotalPages>");
            stringBuffer.append("</ListInfo>");
            // Both branches append the closing PlayList tag themselves before the shared return.
            stringBuffer.append("</PlayList>");
        } else {
            // An empty list gives TrackNumber 0 and skips the Tracks block through the size check
            // below.
            nTotalLength = list.size();

            stringBuffer.append("<TrackNumber>" + nTotalLength + "</TrackNumber>");

            stringBuffer.append("<Quality>" + sourceItem.quality + "</Quality>");
            stringBuffer.append("<UpdateTime>" + 0 + "</UpdateTime>");
            stringBuffer.append("<LastPlayIndex>" + 0 + "</LastPlayIndex>");
            stringBuffer.append("<SwitchPageMode>" + 0 + "</SwitchPageMode>");
            stringBuffer.append("<CurrentPage>" + 0 + "</CurrentPage>");
            stringBuffer.append("<TotalPages>" + 0 + "</TotalPages>");
            stringBuffer.append("</ListInfo>");

            if (list.size() > 0) {
                stringBuffer.append("<Tracks>");
                for (int i = 0; i < list.size(); i++) {
                    AlbumInfo item = list.get(i);

                    StringBuffer sbTemp = new StringBuffer();
                    sbTemp.append("<Track" + (i + 1) + ">");
                    sbTemp.append("<URL>"
                            + XmlEscape
                            .escape(XmlEscape
                                    .unescape(item.playUri))
                            + "</URL>");
                    sbTemp.append("<Metadata>");
                    try {
                        String metaData = DidlParser.buildMetadata(item);
                        sbTemp.append(metaData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sbTemp.append("</Metadata>");
                    sbTemp.append("<Id>" + item.songId + "</Id>");

                    sbTemp
                            .append("<Source>"
                                    + XmlEscape
                                    .escape(XmlEscape
                                            .unescape(item.sourceType))
                                    + "</Source>");
                    sbTemp.append("</Track" + (i + 1) + ">");
                    stringBuffer.append(sbTemp.toString());
                }
                stringBuffer.append("</Tracks>");
            }
            stringBuffer.append("</PlayList>");
        }
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml for a single track, without the track id.
     */
    public static String toXmlSingleTrackSimple(
            final SourceItemBase sourceItem, final AlbumInfo item) {
        // Wraps one track in a playlist like toXmlSingleTrack, but takes Quality from the global
        // level and leaves out the track's Id.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.name))
                + "</ListName>");
        stringBuffer.append("<ListInfo>");
        stringBuffer.append("<Radio>" + (sourceItem.radio ? 1 : 0) + "</Radio>");
        // The caller's searchUrl is overwritten with its escaped form, or with an empty string
        // when null.
        sourceItem.searchUrl = sourceItem.searchUrl == null ? "" : XmlEscape
                .escape(sourceItem.searchUrl);
        stringBuffer.append("<SourceName>"
                + XmlEscape
                .escape(XmlEscape.unescape(sourceItem.source))
                + "</SourceName>");
        // TrackNumber is fixed at 1 even when item is null and no Tracks block is written.
        stringBuffer.append("<TrackNumber>1</TrackNumber>");
        stringBuffer.append("<SearchUrl>"
                + XmlEscape.escape(XmlEscape.unescape(sourceItem.searchUrl))
                + "</SearchUrl>");
        // Unlike toXmlSingleTrack, Quality here is SelectedQuality.level minus one, so a level of
        // 4 writes 3, and the source item's quality field is neither read nor changed.
        stringBuffer.append("<Quality>" + (SelectedQuality.level - 1) + "</Quality>");
        stringBuffer.append("</ListInfo>");

        if (item != null) {
            stringBuffer.append("<Tracks>");
            StringBuffer sbTemp = new StringBuffer();
            // The single track is always Track1, holding Source, URL and Metadata only.
            sbTemp.append("<Track" + 1 + ">");
            sbTemp
                    .append("<Source>"
                            + XmlEscape
                            .escape(XmlEscape
                                    .unescape(item.sourceType))
                            + "</Source>");
            sbTemp.append("<URL>"
                    + XmlEscape.escape(XmlEscape
                    .unescape(item.playUri))
                    + "</URL>");
            sbTemp.append("<Metadata>");
            try {
                String metaData = DidlParser.buildMetadata(item);
                sbTemp.append(metaData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sbTemp.append("</Metadata>");
            sbTemp.append("</Track" + 1 + ">");

            stringBuffer.append(sbTemp.toString());
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml from a media resource, logging the progress of each track.
     */
    public static String toXmlFromBean(final MediaResource bean, List<AlbumInfo> list) {
        // Builds a header from a MediaResource instead of a SourceItemBase, so nothing on a
        // caller's source item is changed. bean must be non-null; its list name, source name and
        // search URL are copied into locals used for both the header and the tracks.
        String xmlName = bean.listName;
        String xmlSourceName = bean.sourceName;
        String xmlSearchUrl = bean.searchUrl;

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>" + XmlEscape.escape(XmlEscape.unescape(xmlName)) + "</ListName>");

        stringBuffer.append("<ListInfo>");
        // A null list counts as 0 tracks, and the Tracks block below is skipped for both null and
        // empty lists.
        int nTotleLen = (list == null) ? 0 : list.size();
        // This layout has no Radio element in ListInfo.
        stringBuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescape(xmlSourceName)) + "</SourceName>");
        stringBuffer.append("<TrackNumber>" + nTotleLen + "</TrackNumber>");
        stringBuffer.append("<SearchUrl>" + XmlEscape.escape(XmlEscape.unescape(xmlSearchUrl)) + "</SearchUrl>");

        // Quality is SelectedQuality.level minus one, while LastPlayIndex, CurrentPage and
        // TotalPages come from the bean.
        stringBuffer.append("<Quality>" + (SelectedQuality.level - 1) + "</Quality>");
        stringBuffer.append("<LastPlayIndex>" + bean.lastPlayIndex + "</LastPlayIndex>");
        stringBuffer.append("<CurrentPage>" + bean.currentPage + "</CurrentPage>");
        stringBuffer.append("<TotalPages>" + bean.totalPages + "</TotalPages>");

        stringBuffer.append("</ListInfo>");

        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");

            // Log entries use the 0-based index i, while tag names use i + 1, so a log line ending
            // in tracklist:0 refers to Track1.
            Log.e("MTrack", "totlen:" + list.size());

            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);

                StringBuffer sbTemp = new StringBuffer();

                sbTemp.append("<Track" + (i + 1) + ">");
                // Every track's Source is the bean's sourceName, not the item's own sourceType, so
                // all tracks in the document share one Source value.
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(xmlSourceName)) + "</Source>");
                sbTemp.append("<URL>" + XmlEscape.escape(XmlEscape.unescape(item.playUri)) + "</URL>");
                sbTemp.append("<Metadata>");
                try {
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                    // The success line is logged only after buildMetadata returns and its text is
                    // appended. An exception skips it, and the error line with the same index is
                    // logged instead.
                    Log.e("MTrack", "success:tracklist:" + i);
                } catch (Exception e) {
                    Log.e("MTrack", "error:tracklist:" + i);
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml from a media resource with the cached user name and quality.
     */
    public static String toXmlWithUser(final MediaResource bean, List<AlbumInfo> list) {
        // Builds a header from a MediaResource plus the user name and quality index cached in
        // UserCache. The tracks are written with the bean's source name and the item's Id.
        String xmlName = bean.listName;
        String xmlSourceName = bean.sourceName;
        String xmlSearchUrl = bean.searchUrl;
        // UserCache.getInstance().loadForCurrentUser() must return non-null, or this throws before
        // any XML is built. A null username is allowed and becomes an empty Login_username element
        // below.
        String xmlLoginUserName = UserCache.getInstance().loadForCurrentUser().username;

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>" + XmlEscape.escape(XmlEscape.unescape(xmlName)) + "</ListName>");

        stringBuffer.append("<ListInfo>");
        stringBuffer.append("<SearchUrl>" + XmlEscape.escape(XmlEscape.unescape(xmlSearchUrl)) + "</SearchUrl>");
        stringBuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescape(xmlSourceName)) + "</SourceName>");
        stringBuffer.append("<Login_username>" + XmlEscape.escape(XmlEscape.unescape(xmlLoginUserName == null ? "" : xmlLoginUserName)) + "</Login_username>");
        // MarkSearch is always 0 and UpdateTime always 1 in this layout.
        stringBuffer.append("<MarkSearch>" + 0 + "</MarkSearch>");
        // A null list counts as 0 tracks and skips the Tracks block.
        stringBuffer.append("<TrackNumber>" + ((list == null) ? 0 : list.size()) + "</TrackNumber>");
        // Quality is the index cached in UserCache rather than SelectedQuality.level minus one.
        stringBuffer.append("<Quality>" + UserCache.getInstance().getCachedIndex() + "</Quality>");
        stringBuffer.append("<UpdateTime>" + 1 + "</UpdateTime>");
        stringBuffer.append("<LastPlayIndex>" + bean.lastPlayIndex + "</LastPlayIndex>");
        stringBuffer.append("<CurrentPage>" + bean.currentPage + "</CurrentPage>");
        stringBuffer.append("<TotalPages>" + bean.totalPages + "</TotalPages>");

        stringBuffer.append("</ListInfo>");

        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);

                StringBuffer sbTemp = new StringBuffer();
                sbTemp.append("<Track" + (i + 1) + ">");
                // As in toXmlFromBean, each track's Source is the bean's sourceName, shared by all
                // tracks.
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(xmlSourceName)) + "</Source>");
                sbTemp.append("<URL>" + XmlEscape.escape(XmlEscape.unescape(item.playUri)) + "</URL>");
                sbTemp.append("<Metadata>");
                try {
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                // Id follows Metadata here, and no search Key is written.
                sbTemp.append("<Id>" + item.songId + "</Id>");

                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * 组播列表
     */
    public static String toXmlGroup(final MediaResource bean, List<AlbumInfo> list) {
        // Builds a header from a MediaResource with a fixed Group_name and no SearchUrl. Each
        // track gets a search Key built from the raw title and artist.
        String xmlName = bean.listName;
        String xmlSourceName = bean.sourceName;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>" + XmlEscape.escape(XmlEscape.unescape(xmlName)) + "</ListName>");

        stringBuffer.append("<ListInfo>");
        int nTotleLen = (list == null) ? 0 : list.size();
        stringBuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescape(xmlSourceName)) + "</SourceName>");
        // Group_name is a fixed literal, still passed through unescape and escape like the other
        // text fields.
        stringBuffer.append("<Group_name>" + XmlEscape.escape(XmlEscape.unescape("IxbenixCustomList")) + "</Group_name>");
        stringBuffer.append("<TrackNumber>" + nTotleLen + "</TrackNumber>");
        // Quality is SelectedQuality.level minus one; LastPlayIndex and paging come from the bean.
        stringBuffer.append("<Quality>" + (SelectedQuality.level - 1) + "</Quality>");
        stringBuffer.append("<LastPlayIndex>" + bean.lastPlayIndex + "</LastPlayIndex>");
        stringBuffer.append("<CurrentPage>" + bean.currentPage + "</CurrentPage>");
        stringBuffer.append("<TotalPages>" + bean.totalPages + "</TotalPages>");
        stringBuffer.append("</ListInfo>");
        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);

                StringBuffer sbTemp = new StringBuffer();
                sbTemp.append("<Track" + (i + 1) + ">");
                // Here URL comes before Source, and Source is the item's own sourceType.
                sbTemp.append("<URL>" + XmlEscape.escape(XmlEscape.unescape(item.playUri)) + "</URL>");
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(item.sourceType)) + "</Source>");
                sbTemp.append("<Id>" + item.songId + "</Id>");

                // title and artist are inserted raw rather than URL-encoded, and the query uses
                // page=1&size=10. A null title or artist becomes the text null through
                // String.format instead of throwing.
                String key = String.format("http://so.ard.iyyin.com/s/song_with_out?q=%s %s&page=1&size=10"
                        , item.title, item.artist);
                try {
                    // Decoding the whole url turns '+' in title or artist into a space, and that
                    // space then becomes %20 on the next line. With title "A B" and artist "C",
                    // the query is q=A%20B%20C&page=1&size=10. A '%' in title or artist that is
                    // not followed by two hex digits makes URLDecoder throw
                    // IllegalArgumentException. In that case the key keeps its undecoded text,
                    // with spaces turned into %20.
                    key = URLDecoder.decode(key, "UTF-8");
                    key = key.replaceAll(" ", "%20");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    key = key.replaceAll(" ", "%20");
                }
                // Only the final key is XML escaped, after decoding and space replacement, so a
                // '&' in the query reaches escape exactly once.
                sbTemp.append("<Key>" + XmlEscape.escape(key) + "</Key>");

                sbTemp.append("<Metadata>");
                try {
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * 组播列表, with the resource's search url.
     */
    public static String toXmlGroupWithSearch(final MediaResource bean, List<AlbumInfo> list) {
        // Same as toXmlGroup, with the bean's search URL added to ListInfo.
        String xmlName = bean.listName;
        String xmlSourceName = bean.sourceName;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>" + XmlEscape.escape(XmlEscape.unescape(xmlName)) + "</ListName>");

        stringBuffer.append("<ListInfo>");
        int nTotleLen = (list == null) ? 0 : list.size();
        stringBuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescape(xmlSourceName)) + "</SourceName>");
        // The fixed Group_name literal is passed through unescape and escape like the other text
        // fields.
        stringBuffer.append("<Group_name>" + XmlEscape.escape(XmlEscape.unescape("IxbenixCustomList")) + "</Group_name>");
        stringBuffer.append("<TrackNumber>" + nTotleLen + "</TrackNumber>");
        stringBuffer.append("<Quality>" + (SelectedQuality.level - 1) + "</Quality>");
        stringBuffer.append("<LastPlayIndex>" + bean.lastPlayIndex + "</LastPlayIndex>");
        // The only ListInfo difference from toXmlGroup is this SearchUrl element, placed between
        // LastPlayIndex and CurrentPage.
        stringBuffer.append("<SearchUrl>" + XmlEscape.escape(XmlEscape.unescape(bean.searchUrl)) + "</SearchUrl>");
        stringBuffer.append("<CurrentPage>" + bean.currentPage + "</CurrentPage>");
        stringBuffer.append("<TotalPages>" + bean.totalPages + "</TotalPages>");
        stringBuffer.append("</ListInfo>");
        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);

                StringBuffer sbTemp = new StringBuffer();
                sbTemp.append("<Track" + (i + 1) + ">");
                sbTemp.append("<URL>" + XmlEscape.escape(XmlEscape.unescape(item.playUri)) + "</URL>");
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(item.sourceType)) + "</Source>");
                sbTemp.append("<Id>" + item.songId + "</Id>");

                // The key is built exactly as in toXmlGroup: raw title and artist separated by a
                // space, with page=1&size=10.
                String key = String.format("http://so.ard.iyyin.com/s/song_with_out?q=%s %s&page=1&size=10"
                        , item.title, item.artist);
                try {
                    // Same key handling as toXmlGroup, including the fallback for a '%' in title
                    // or artist without two hex digits after it.
                    key = URLDecoder.decode(key, "UTF-8");
                    key = key.replaceAll(" ", "%20");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    key = key.replaceAll(" ", "%20");
                }
                // The key is XML escaped only after it has been decoded and its spaces replaced.
                sbTemp.append("<Key>" + XmlEscape.escape(key) + "</Key>");

                sbTemp.append("<Metadata>");
                try {
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }

    /**
     * Builds the playlist xml without any tracks.
     */
    public static String toXmlHeaderOnly(final MediaResource bean) {
        // Writes only the ListInfo header with TrackNumber 0; no Tracks element is produced in any
        // case.
        String listName = bean.listName;
        String sourceName = bean.sourceName;
        String searchUrl = bean.searchUrl;

        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("<?xml version=\"1.0\" ?>");
        strBuffer.append("<PlayList>");
        strBuffer.append("<ListName>"
                + XmlEscape.escape(XmlEscape.unescape(listName))
                + "</ListName>");
        strBuffer.append("<ListInfo>");
        strBuffer.append("<SourceName>"
                + XmlEscape.escape(XmlEscape.unescape(sourceName))
                + "</SourceName>");
        // TrackNumber is always 0 because this method takes no list.
        strBuffer.append("<TrackNumber>" + 0 + "</TrackNumber>");
        strBuffer.append("<SearchUrl>"
                + XmlEscape
                .escape(XmlEscape.unescape(searchUrl))
                + "</SearchUrl>");
        // Quality, LastPlayIndex and paging come from the bean itself, not from SelectedQuality or
        // an account store.
        strBuffer.append("<Quality>" + bean.quality + "</Quality>");
        strBuffer.append("<LastPlayIndex>" + bean.lastPlayIndex + "</LastPlayIndex>");
        strBuffer.append("<CurrentPage>" + bean.currentPage + "</CurrentPage>");
        strBuffer.append("<TotalPages>" + bean.totalPages + "</TotalPages>");
        strBuffer.append("</ListInfo>");
        strBuffer.append("</PlayList>");
        return strBuffer.toString();
    }

    /**
     * Builds the playlist xml from a media resource with its own login user name and quality.
     */
    public static String toXmlWithLoginList(final MediaResource bean, List<AlbumInfo> list) {
        // Builds the same header as toXmlWithUser, but the login name and quality come from the
        // bean rather than from UserCache. Tracks hold the bean's source name, URL, Metadata and
        // Id.
        String xmlName = bean.listName;
        String xmlSourceName = bean.sourceName;
        String xmlSearchUrl = bean.searchUrl;

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<?xml version=\"1.0\" ?>");
        stringBuffer.append("<PlayList>");
        stringBuffer.append("<ListName>" + XmlEscape.escape(XmlEscape.unescape(xmlName)) + "</ListName>");

        stringBuffer.append("<ListInfo>");
        stringBuffer.append("<SearchUrl>" + XmlEscape.escape(XmlEscape.unescape(xmlSearchUrl)) + "</SearchUrl>");
        stringBuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescape(xmlSourceName)) + "</SourceName>");
        // A null loginUsername on the bean is replaced by an empty string, so the element is
        // written empty.
        stringBuffer.append("<Login_username>" + XmlEscape.escape(XmlEscape.unescape(bean.loginUsername == null ? "" : bean.loginUsername)) + "</Login_username>");
        stringBuffer.append("<MarkSearch>" + 0 + "</MarkSearch>");
        // A null list counts as 0 tracks and skips the Tracks block below.
        stringBuffer.append("<TrackNumber>" + ((list == null) ? 0 : list.size()) + "</TrackNumber>");
        // Quality is the bean's own value, with UpdateTime fixed at 1 and MarkSearch at 0.
        stringBuffer.append("<Quality>" + bean.quality + "</Quality>");
        stringBuffer.append("<UpdateTime>" + 1 + "</UpdateTime>");
        stringBuffer.append("<LastPlayIndex>" + bean.lastPlayIndex + "</LastPlayIndex>");
        stringBuffer.append("<CurrentPage>" + bean.currentPage + "</CurrentPage>");
        stringBuffer.append("<TotalPages>" + bean.totalPages + "</TotalPages>");

        stringBuffer.append("</ListInfo>");

        if (list != null && list.size() > 0) {
            stringBuffer.append("<Tracks>");
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo item = list.get(i);

                StringBuffer sbTemp = new StringBuffer();
                sbTemp.append("<Track" + (i + 1) + ">");
                // Source is the bean's sourceName for every track, not the item's sourceType.
                sbTemp.append("<Source>" + XmlEscape.escape(XmlEscape.unescape(xmlSourceName)) + "</Source>");
                sbTemp.append("<URL>" + XmlEscape.escape(XmlEscape.unescape(item.playUri)) + "</URL>");
                sbTemp.append("<Metadata>");
                try {
                    String metaData = DidlParser.buildMetadata(item);
                    sbTemp.append(metaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sbTemp.append("</Metadata>");
                // Id follows Metadata, as in toXmlWithUser.
                sbTemp.append("<Id>" + item.songId + "</Id>");

                // title and artist are URL-encoded as in toXmlWithKey, so a null title or artist
                // throws NullPointerException out of this method even though neither value appears
                // in the output.
                String keyWord = "";
                try {
                    keyWord = URLEncoder.encode(item.title, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                String artist = "";
                try {
                    artist = URLEncoder.encode(item.artist, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }

                // Key not used here

                sbTemp.append("</Track" + (i + 1) + ">");

                stringBuffer.append(sbTemp.toString());
            }
            stringBuffer.append("</Tracks>");
        }
        stringBuffer.append("</PlayList>");
        return stringBuffer.toString();
    }


}
