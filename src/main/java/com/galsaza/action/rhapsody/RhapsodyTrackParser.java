/*
 * Turns a DIDL metadata XML string into a RhapsodyMediaItem: the shared metadata fields come from
 * DidlMetadata.parse, and two ids are extracted from the raw text. The method is static
 * synchronized, so concurrent calls are serialized on the class.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RhapsodyTrackParser {

    /**
     * The argument is the XML text itself, not a file path.
     */
    public static synchronized RhapsodyMediaItem parseTrack(String path) {
        AlbumInfo albumInfo = org.teleal.cling.support.c.a.f.DidlMetadata.parse(path);
        RhapsodyMediaItem item = new RhapsodyMediaItem();
        item.title = albumInfo.title;
        item.artist = albumInfo.artist;
        item.album = albumInfo.album;
        item.creator = albumInfo.creator;
        item.albumArtUri = albumInfo.albumArtUri;
        item.sourceType = albumInfo.sourceType;
        item.type = albumInfo.type;
        item.playUri = albumInfo.playUri;
        item.duration = albumInfo.duration;
        // value of the item's id attribute
        Matcher matcher = Pattern.compile("(?<=item id=\").*?(?=\")").matcher(path);
        // The match is non-greedy up to the next quote and only the first one is used, e.g. item
        // id="42" gives "42"; with no match the id is an empty string.
        item.itemId = matcher.find() ? matcher.group() : "";
        // Takes text from the first start tag up to the first end tag and strips the start tag,
        // e.g. "<song:id>t7</song:id>" gives "t7"; without the start tag the id is empty.
        item.mediaId = path.contains("<song:id>")
                ? path.substring(path.indexOf("<song:id>"), path.indexOf("</song:id>")).replace("<song:id>", "") : "";
        return item;
    }

}
