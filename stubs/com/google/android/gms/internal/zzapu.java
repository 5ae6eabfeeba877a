/*
 * Stand-in for the Google Play services internal zzapu (the library version this code was written
 * against is not served): hides a device's unique id from other callers behind a stable digest.
 */
package com.google.android.gms.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class zzapu {
    private zzapu() {
    }

    /** The obfuscated form of a device uid: hex of its SHA-256, or null for null. */
    public static String zzek(String uid) {
        if (uid == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(uid.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
