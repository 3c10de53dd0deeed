package com.galsaza.action.firmware;

/**
 * Lowercasing first makes the "ixbenix" removal case-insensitive. For example, "IxbeNix-Box" becomes
 * "-box", then "box".
 */
public final class HostNameNormalizer {

    /**
     * 规范化设备名：转小写，去掉固定关键字及开头的 "." 或 "-"；为 null 时返回默认值。
     */
    public static String normalize(String hostname) {
        if (hostname == null) {
            return "10.10.10";
        }

        String name = hostname.toLowerCase();
        if (name.contains("ixbenix")) {
            name = name.replace("ixbenix", "");
        }
        // A lone "." or "-" is kept, because only names longer than one character are trimmed.
        if (name.length() > 1) {
            if (name.startsWith(".") || name.startsWith("-")) {
                name = name.substring(1);
            }
        }

        return name;
    }
}
