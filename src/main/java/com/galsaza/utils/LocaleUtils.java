/*
 * Reads the default Locale and answers fixed language and country tests, and exposes the device
 * model and manufacturer from Build. RegionUtils combines these tests in a set order to choose a
 * region code.
 */
package com.galsaza.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {
    /**
     * Both values are captured once at class load from Build.
     */
    public static final String model = Build.MODEL;
    public static final String manufacturer = Build.MANUFACTURER;

    public static boolean isChinaRegion() {
        String language = Locale.getDefault().getLanguage();
        // The language is tested first. The country is then lowercased so its case does not
        // matter, and TextUtils.isEmpty stops a null or empty country.
        if (language.endsWith("")) {
            String country = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(country) && country.toLowerCase().equals("")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTraditionalChineseRegion() {
        String language = Locale.getDefault().getLanguage();
        if (language.endsWith("")) {
            String country = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(country)) {
                String lower = country.toLowerCase();
                // Either of two country values is accepted.
                if (lower.equals("") || lower.equals("")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isLanguageC() {
        return Locale.getDefault().getLanguage().endsWith("");
    }

    public static boolean isLanguageD() {
        return Locale.getDefault().getLanguage().endsWith("");
    }

    public static boolean isLanguageE() {
        return Locale.getDefault().getLanguage().endsWith("");
    }

    public static boolean isLanguageF() {
        return Locale.getDefault().getLanguage().endsWith("");
    }

    public static boolean isLanguageG() {
        return Locale.getDefault().getLanguage().endsWith("");
    }

    public static boolean isLanguageH() {
        // Unlike the other tests, this one uppercases the language before matching.
        return Locale.getDefault().getLanguage().toUpperCase().endsWith("");
    }

    public static boolean isLanguageI() {
        // isLanguageI and isLanguageJ match the start of the language, while the other language
        // tests match its end.
        return Locale.getDefault().getLanguage().startsWith("");
    }

    public static boolean isLanguageJ() {
        return Locale.getDefault().getLanguage().startsWith("");
    }

    /**
     * Not available: which locales take the short Wi-Fi switch hint is hidden in the code's strings, so none does and the full hint is shown.
     */
    public static boolean isShortHintLocale() {
        return false;
    }
}
