/*
 * Turns an understanding result string into a map whose only possible keys are artist and
 * songname, and never returns null.
 */
package com.galsaza.view.dlg.voicesearch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Parses the JSON returned by iFlytek cloud over understand (semantic).
 */
public final class SemanticSlotParser {

    /**
     * Parse the semantic JSON and return the "artist" / "songname" entries,
     * falling back to the recognized text as artist.
     */
    public static Map<String, String> parseSemantic(String semanticJson) {
        Map<String, String> roll = new HashMap<>();
        try {
            JSONObject tree = new JSONObject(semanticJson);
            // Slots are copied only when both semantic and semantic.slots exist; the slot named
            // song is stored under songname.
            if (tree.has("semantic")) {
                JSONObject sem = tree.getJSONObject("semantic");
                if (sem.has("slots")) {
                    JSONObject slots = sem.getJSONObject("slots");

                    String artist = roll.get("artist");
                    if (artist == null || artist.trim().length() == 0) {
                        if (slots.has("artist")) {
                            roll.put("artist", slots.getString("artist"));
                        }
                    }

                    String title = roll.get("songname");
                    if (title == null || title.trim().length() == 0) {
                        if (slots.has("song")) {
                            roll.put("songname", slots.getString("song"));
                        }
                    }
                }
            }

            // The raw text becomes the artist only when no slot was found. For example,
            // {"text":"abc"} gives artist abc, while
            // {"text":"abc","semantic":{"slots":{"song":"x"}}} gives only songname x.
            if (tree.has("text")) {
                if (roll.get("artist") == null && roll.get("songname") == null) {
                    roll.put("artist", tree.getString("text"));
                }
            }
        } catch (Exception e) {
            // Malformed JSON is logged, and whatever was collected so far is returned, possibly an
            // empty map.
            e.printStackTrace();
        }
        return roll;
    }
}
