/*
 * Parses the text of a queue-browse response into a SourceItemGroup for a ProgressCallback. A
 * header pattern captures the total queue and the current playlist name, then the PlayListInfo
 * body is cut into entries. Each entry is handed to the parser that matches its source or name
 * label, and parsed items are collected in order. Failure reaches callback.onFailure without the
 * message.
 */
package com.galsaza.service;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.teleal.cling.model.meta.Service;

final class PlaylistParseHandler extends org.teleal.cling.support.c.a.b.BrowseTotalQueueCallback {
    final PlayQueueController player;
    final ProgressCallback callback;

    @Override
    public final void received(Object response) {
        String source = response.toString();
        org.teleal.cling.support.c.a.b.d.SourceItemGroup group = new org.teleal.cling.support.c.a.b.d.SourceItemGroup();
        // Group 1 is the TotalQueue text and group 2 the Name inside CurrentPlayList; between the
        // tags each line break is optional, an optional CR followed by an optional LF.
        Pattern headerPattern = Pattern.compile("<TotalQueue>(.*)</TotalQueue>\r?\n?<CurrentPlayList>\r?\n?<Name>(.*)</Name>\r?\n?</CurrentPlayList>", 40);
        Matcher headerMatcher = headerPattern.matcher(source);

        // With several matches the last one wins; with none, group.totalQueue and
        // group.currentPlayList keep their defaults.
        while (headerMatcher.find()) {
            group.totalQueue = headerMatcher.group(1);
            group.currentPlayList = headerMatcher.group(2);
        }

        // numbered <ListN> tags are normalised so the entries can be split
        source = source.replaceAll("<List[0-9]+>", "<ListRoot>");
        source = source.replaceAll("</List[0-9]+>", "</ListRoot>");

        // Only a PlayListInfo element bounded by the ^ and $ anchors is read; with no match, no
        // items are added and the group goes out with the header fields alone.
        Matcher listMatcher = Pattern.compile("^<PlayListInfo>(.*)</PlayListInfo>$", 40).matcher(source);

        while (listMatcher.find()) {
            // Splitting on the closing tag removes it, so it is added back to each entry before
            // parsing; e.g. "<ListRoot>a</ListRoot><ListRoot>b</ListRoot>" splits into
            // "<ListRoot>a" and "<ListRoot>b".
            String[] entries = listMatcher.group(1).split("</ListRoot>");
            int count = entries.length;

            for (int index = 0; index < count; ++index) {
                String entry = entries[index];
                // Whitespace-only pieces, such as text after the last closing tag, are skipped.
                if (entry.trim().length() > 0) {
                    entry = entry + "</ListRoot>";
                    org.teleal.cling.support.c.a.b.d.SourceItemBase item = null;
                    // The tests run in this order and the first match picks the parser, so the two
                    // Name tests win over the Source tests; an entry matching none is dropped.
                    if (entry.contains("<Source>天天动听</Source>")) {
                        org.teleal.cling.support.pandora.parse.TrackListHandler trackParser = new org.teleal.cling.support.pandora.parse.TrackListHandler(entry);
                        item = trackParser.parse();
                    } else if (entry.contains("<Name>Pandora</Name>")) {
                        org.teleal.cling.support.pandora.parse.ServerConfigHandler pandoraNameParser = new org.teleal.cling.support.pandora.parse.ServerConfigHandler(entry);
                        item = pandoraNameParser.parse();
                    } else if (entry.contains("<Source>Pandora</Source>")) {
                        org.teleal.cling.support.pandora.parse.ServerConfigHandler pandoraSourceParser = new org.teleal.cling.support.pandora.parse.ServerConfigHandler(entry);
                        item = pandoraSourceParser.parse();
                    } else if (entry.contains("<Name>Douban</Name>")) {
                        org.teleal.cling.support.pandora.parse.AccountInfoHandler doubanNameParser = new org.teleal.cling.support.pandora.parse.AccountInfoHandler(entry);
                        item = doubanNameParser.parse();
                    } else if (entry.contains("<Source>Douban</Source>")) {
                        org.teleal.cling.support.pandora.parse.AccountInfoHandler doubanSourceParser = new org.teleal.cling.support.pandora.parse.AccountInfoHandler(entry);
                        item = doubanSourceParser.parse();
                    }

                    // A parser returning null adds nothing, so the group can hold fewer items than
                    // there were entries.
                    if (item != null) {
                        group.items.add(item);
                    }
                }
            }
        }

        // Parsing runs even with no callback; its result is then discarded.
        if (callback != null) {

            callback.onResult(group);
        }

    }

    @Override
    public final void failure(org.teleal.cling.model.action.ActionInvocation invocation, org.teleal.cling.model.message.UpnpResponse operation, String defaultMsg) {
        if (callback != null) {
            // Only the fact of failure is passed on; defaultMsg reaches no caller.
            new Exception(defaultMsg);
            callback.onFailure();
        }
    }

    PlaylistParseHandler(final PlayQueueController pc, Service service, final ProgressCallback progressCallback) {
        super(service);
        player = pc;
        callback = progressCallback;
    }
}
