/*
 * Converts colon-separated duration text to seconds and formats seconds as minutes and seconds.
 */
package com.galsaza.model;

import java.io.Serializable;

public final class TimeUtils implements Serializable {

    public static long parseDurationSeconds(String str) {
        /*
         * str in format "11:22:33." (hours, minutes, seconds)
         *
         * @return seconds in long
         */
        String[] parts = str.split(":");
        // ":" splits to an empty array and yields 0; an empty string gives one part and reaches
        // the final return 0.
        if (parts.length <= 0)
            return 0;
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            // Fractions are dropped, so "01:02:03.500" gives 3723.
            if (part.contains(".")) {
                part = part.substring(0, part.indexOf("."));
            }
            parts[i] = part;
        }
        // Two parts are read as minutes and seconds; any other count returns 0.
        if (parts.length == 3) {
            return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]) * 1;
        } else if (parts.length == 2) {
            return Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]) * 1;
        }
        return 0;
    }

    public static String formatDuration(long seconds) {
        String str;
        long hours, minutes;
        hours = seconds / 3600;
        minutes = (seconds - hours * 3600) / 60;
        // Hours are folded back into minutes, so 3725 gives "62:05", with no separate hour field.
        str = String.format("%02d:%02d", hours * 60 + minutes, seconds - hours * 3600 - minutes * 60);
        return str;
    }

    public static String formatMinutesSeconds(long seconds) {
        String str;
        long minutes, second;
        minutes = seconds / 60;
        second = seconds % 60;
        // Minutes are not capped: 6000 gives "100:00".
        str = String.format("%02d:%02d", minutes, second);
        return str;
    }

}
