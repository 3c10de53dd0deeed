/*
 * Formats a duration in seconds as zero-padded hours and minutes, dropping the leftover seconds.
 */
package com.galsaza.utils;

public final class TimeUtils {
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        // Hours appear only from 3600 seconds up: 3725 gives the parts 01 and 02, while 125 gives
        // just 02.
        return hours > 0L ? ((hours < 10L ? "0" : "") + hours + "" + (minutes < 10L ? "0" : "") + minutes + "") : (new StringBuilder("").append(minutes < 10L ? "0" : "").append(minutes).append("").toString());

    }
}
