package app.vpn;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Util {

    public String encodeBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Gives null for null, and an empty string for text that is not Base64, such as the
     * "SAFE_PARCELABLE_NULL_STRING" default.
     */
    public String decodeBase64(String text) {
        if (text == null) return null;
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
