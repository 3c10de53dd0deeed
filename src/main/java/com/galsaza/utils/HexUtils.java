/*
 * Converts between bytes and hex text and packs ints into byte arrays in little-endian order. It
 * also decodes hex text to UTF-8 when the result passes a character-mix test. decodeHexString
 * relies on isMostlyCjk to decide whether the decoded text or the input is returned.
 */
package com.galsaza.utils;

import config.AppConfig;

import java.util.regex.Pattern;

public final class HexUtils {
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder("");
        if (bytes == null) {
            return null;
        }
        if (bytes.length <= 0) {
            return "";
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, and single-digit results get a
            // leading zero; for example, {0x0A, (byte) 0xFF} gives 0aff.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() < 2) {
                builder.append(0);
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    public static String decodeHexString(String text) {
        if (text.replaceAll("", "").length() != 0) {
            return text;
        }
        // Each pair of characters becomes one byte and a trailing odd character is ignored. A pair
        // that fails to parse leaves its byte 0 while the loop goes on.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            try {
                bytes[i] = (byte) (Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16) & 0xFF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            String decoded = new String(bytes, "UTF-8");
            // The original text is kept when the decoded one is empty or rejected by the check below
            if (decoded.length() != 0 && (AppConfig.isFirstTheme || !isMostlyCjk(decoded))) {
                return decoded;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    // True when more than 40% of the characters are neither letters, digits nor CJK characters/punctuation
    private static boolean isMostlyCjk(String text) {
        text = Pattern.compile("").matcher(text).replaceAll("").replaceAll("", "").trim();

        char[] chars = text.toCharArray();

        float notChinaSize = 0.0F;
        // If no characters are left, 0/0 gives NaN and the comparison at the end returns false.
        float total = chars.length;
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            // CJK ideographs already count as letters here, so the block test mainly decides which
            // punctuation and symbols go uncounted.
            if (!Character.isLetterOrDigit(c)) {
                Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
                if (block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                        && block != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                        && block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                        && block != Character.UnicodeBlock.GENERAL_PUNCTUATION
                        && block != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                        && block != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                    notChinaSize++;
                    System.out.print(c);
                }
            }
        }
        return notChinaSize / total > 0.4;
    }

    public static void intToBytes(byte[] bytes, int offset, int value) {
        // Little-endian: value 0x12345678 at offset 0 gives bytes 78 56 34 12, and the array needs
        // offset + 4 slots.
        bytes[offset] = (byte) (value & 0xFF);
        bytes[(offset + 1)] = (byte) ((value & 0xFF00) >> 8);
        bytes[(offset + 2)] = (byte) ((value & 0xFF0000) >> 16);
        bytes[(offset + 3)] = (byte) ((value & 0xFF000000) >> 24);
    }

    public static int bytesToInt(byte[] bytes) {
        // Reads bytes 4 to 7 in little-endian order, so the array needs at least 8 bytes. The
        // masks stop sign extension, so (byte) 0xFF at index 4 adds 255, not -1.
        int i = bytes[4] & 0xFF;
        int j = bytes[5] << 8 & 0xFF00;
        int k = bytes[6] << 16 & 0xFF0000;
        int m = bytes[7] << 24 & 0xFF000000;
        return i + j + k + m;
    }
}
