package com.tortanix.framework.security;

import java.security.MessageDigest;

/**
 * Digests used for cache keys and signatures.
 */
public class Encrypter {

    /**
     * The lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String encryptMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
