package com.dratanor.temanhaji.appbase.tools;

import android.util.Base64;

import java.nio.charset.Charset;

public class StringTools {

    /**
     * Decodes base64 text to a UTF-8 string; null gives "".
     */
    public static String base64ToString(String base64) {
        if (base64 == null) return "";
        // Base64.DEFAULT accepts line breaks. Malformed input throws IllegalArgumentException.
        return new String(Base64.decode(base64, Base64.DEFAULT), Charset.forName("UTF-8"));
    }

    /**
     * Puts a style block before the html that sets the body text to zoomSize px and keeps images
     * within the screen width.
     */
    public static String injectCSS(String html, int zoomSize) {
        // zoomSize is put in as is, so 16 gives "font-size: 16px".
        return "<style type=\"text/css\">\n"
                + "body {\n"
                + "font-family: sans-serif;\n"
                + "font-size: " + zoomSize + "px;\n"
                + "}\n"
                + "img {\n"
                + "max-width: 100%;\n"
                + "height: auto;\n"
                + "}\n"
                + "</style>\n"
                + html;
    }

    /**
     * "doa SAAT wukuf" gives "Doa Saat Wukuf". Runs of spaces are kept.
     */
    public static String capsEachWord(String text) {
        // Limit -1 keeps the empty strings, so "a  b" splits into "a", "", "b" and joins back with
        // both spaces.
        String[] words = text.split(" ", -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            if (i > 0) builder.append(' ');
            builder.append(upperCaseFirstLetter(words[i].toLowerCase()));
        }
        return builder.toString();
    }

    /**
     * "name" gives "Name"; the rest of the text is left as it is.
     */
    public static String upperCaseFirstLetter(String text) {
        if (text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
