package com.draviza.sdk.device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes an id with SHA-1 and writes the 20 digest bytes as 40 lower-case hex characters, two per
 * byte, with %02x keeping leading zeros. The same id always gives the same string.
 */
public class IdEncoder {

    /**
     * Returns the SHA-1 of the id as lower-case hex.
     */
    public static String encode(String id) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(id.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
