/*
 * Static helpers: one reads the country of the configuration's locale, and the other turns an HTML
 * string into styled text.
 */
package com.melrino.video.utils;

import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public class ConsUtils {

    /**
     * The device's country as a two-letter code, from its current locale.
     */
    public static String getRegionCode(Context context) {
        // Locale.getCountry returns an empty string when the locale names no country.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Decodes HTML entities and tags, such as the &amp;#39; in search result titles.
     */
    public static Spanned textToHtml(String text) {
        // Legacy mode separates block elements, such as paragraphs, with two newlines.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
