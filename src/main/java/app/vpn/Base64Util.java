/*
 * Converts text to and from Base64 over its UTF-8 bytes, so JSON with non-ASCII characters
 * survives the round trip. The tests use it to write and read the Base64 values that the splash
 * keeps in shared preferences.
 */
package app.vpn;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Util {

    public String encodeBase64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Gives null for null, and an empty string for text that is not Base64, such as the
     * "SAFE_PARCELABLE_NULL_STRING" default.
     */
    public String decodeBase64(String text) {
        if (text == null) return null;
        try {
            return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
