/*
 * Converts strings to and from Base64 text; null or empty input gives null. Bytes use the platform
 * default charset, and DEFAULT wraps output lines and adds a trailing newline, so "hi" becomes
 * "aGk=\n". Invalid Base64 makes decode throw IllegalArgumentException.
 */
package com.peltatec.privatevpn.utils;

import android.util.Base64;

public class EncryptData {
    public String encrypt(String strToEncrypt) {
        if (strToEncrypt == null || strToEncrypt.isEmpty()) {
            return null;
        }

        byte[] bytes = strToEncrypt.getBytes();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public String decrypt (String strToDecrypt){
        if (strToDecrypt == null || strToDecrypt.isEmpty()) {
            return null;
        }

        byte[] decodedBytes = Base64.decode(strToDecrypt, Base64.DEFAULT);
        return new String(decodedBytes);
    }
}
