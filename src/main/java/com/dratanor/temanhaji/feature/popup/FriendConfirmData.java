/*
 * Holds the two data types used by the friend-invitation popup: one for an invitation being shown
 * and one for the user's answer to it.
 */
package com.dratanor.temanhaji.feature.popup;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.io.Serializable;

public final class FriendConfirmData {
    public static class FriendConfirmModel {
        /**
         * Stays null until the user types in the page's name field, which writes the text into
         * this field directly.
         */
        String name;
        String id;
        CharSequence message;

        public FriendConfirmModel(String id) {
            this.id = id;
            // The text ends with the id, so the bold span covers exactly its last id.length()
            // characters. The prefix is 39 characters, so a 5-character id gives a 44-character
            // text with the span running from 39 to 44.
            SpannableStringBuilder messageBuilder = new SpannableStringBuilder("Anda mendapat undangan pertemanan dari "+ id);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either end of the span bold as well.
            messageBuilder.setSpan(boldSpan, messageBuilder.length()-id.length(), messageBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            message = messageBuilder;
        }
    }

    /**
     * Serializable because UpdateService saves each answer to a file with IOTools.writeObject.
     */
    public static class ConfirmModel implements Serializable {
        public String id;
        public String name;
        public boolean accepted;

        public ConfirmModel(String id, String name, boolean accepted) {
            this.id = id;
            this.name = name;
            this.accepted = accepted;
        }
    }
}
