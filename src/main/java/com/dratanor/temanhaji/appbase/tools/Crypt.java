/*
 * Gives an MD5 hex digest of a string and converts text to and from Base64 using UTF-8 bytes. The
 * methods are static and keep no state.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Crypt {

    public static @NonNull String md5(@NonNull String key) {
        MessageDigest md5;
        StringBuilder hexString = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(key.getBytes());
            byte[] messageDigest = md5.digest();

            hexString = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits. The mask turns a signed byte such
            // as -1 into 255, giving "ff", and 10 gives "a", padded to "0a", so the 16-byte digest
            // yields 32 characters.
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
        }
        catch (NoSuchAlgorithmException e) {
            Logger.e(e);
        }
        // The empty string appears only when the MD5 algorithm is unavailable.
        return hexString != null ? hexString.toString() : "";
    }

    public static String encode64(String text) {
        byte[] bytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bytes = text.getBytes(StandardCharsets.UTF_8);
        }
        else {
            bytes = text.getBytes(Charset.forName("UTF-8"));
        }
        // Base64.DEFAULT wraps long output and ends it with a newline; decode64 uses the same
        // flag, which accepts that form.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String decode64(String text) {
        byte[] raw = Base64.decode(text, Base64.DEFAULT);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new String(raw, StandardCharsets.UTF_8);
        }
        else {
            return new String(raw, Charset.forName("UTF-8"));
        }
    }
}
