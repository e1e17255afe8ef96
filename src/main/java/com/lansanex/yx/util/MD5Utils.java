/*
 * getMD5String hashes the UTF-8 bytes of its argument and prints each byte as two hex digits,
 * giving 32 characters.
 */
package com.lansanex.yx.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests, as the backend expects passwords: lower-case hex of the UTF-8 bytes.
 */
public class MD5Utils {

    public static String getMD5String(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff treats the byte as unsigned, so -1 prints as ff; %02x pads
                // 0x0a to 0a, keeping two digits per byte.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform provides MD5 and UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
