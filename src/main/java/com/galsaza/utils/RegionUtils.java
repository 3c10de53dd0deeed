package com.galsaza.utils;

public final class RegionUtils {
    public static String getRegionCode() {
        String str = "";
        if (LocaleUtils.isChinaRegion()) {
            return "";
        }
        if (LocaleUtils.isTraditionalChineseRegion()) {
            return "";
        }
        if (LocaleUtils.isLanguageC()) {
            return "";
        }
        if (LocaleUtils.isLanguageD()) {
            return "";
        }
        if (LocaleUtils.isLanguageE()) {
            return "";
        }
        if (LocaleUtils.isLanguageF()) {
            return "";
        }
        if (LocaleUtils.isLanguageG()) {
            return "";
        }
        if (LocaleUtils.isLanguageI()) {
            return "";
        }
        if (LocaleUtils.isLanguageJ()) {
            return "";
        }
        if (LocaleUtils.isLanguageH()) {
            return "";
        }
        return str;
    }
}
