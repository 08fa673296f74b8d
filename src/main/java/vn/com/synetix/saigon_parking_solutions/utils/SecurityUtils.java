/*
 * Hashes text to a SHA-256 digest written as lowercase hex: the string is encoded as UTF-8,
 * digested, and each of the 32 bytes becomes two hex digits, giving 64 characters.
 */
package vn.com.synetix.saigon_parking_solutions.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {

    public static String hashSHA256(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // %02x keeps the leading zero, so byte 0x05 gives "05", and a negative byte such as -1
            // is printed unsigned as "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
