package com.dratanor.temanhaji.feature.popup;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.io.Serializable;

/**
 * Holder for the friend invitation page model and the user's answer to it.
 */
public final class FriendConfirmData {
    public static class FriendConfirmModel {
        String name;
        String id;
        CharSequence message;

        public FriendConfirmModel(String id) {
            this.id = id;
            // The message ends with the id so the bold span can be placed over exactly its last
            // id.length() characters.
            SpannableStringBuilder sb = new SpannableStringBuilder("Anda mendapat undangan pertemanan dari "+ id);
            StyleSpan ss = new StyleSpan(Typeface.BOLD);
            sb.setSpan(ss, sb.length()-id.length(), sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            message = sb;
        }
    }

    /**
     * Serializable so answers can be passed on as plain data.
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
