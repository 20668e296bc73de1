/*
 * Makes random AES keys and encrypts and decrypts strings with them. generateAESKey supplies the
 * key string. aesEncrypt and aesDecrypt each build a new Cipher on every call from that string's
 * UTF-8 bytes, so they share no cipher state.
 */
package com.calderio.qjcode.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES ("AES/ECB/PKCS5Padding") of the request/response envelopes. The key is a 16-character
 * alphanumeric String whose UTF-8 bytes are the AES-128 key; cipher text travels as Base64
 * (NO_WRAP).
 */
public class QjEncryptUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateAESKey() {
        // Each of the 16 characters is drawn from the 62 in CHARS, so the key is always 16 ASCII
        // bytes, which is AES-128. A key string whose UTF-8 bytes are not 16, 24 or 32 long makes
        // init throw InvalidKeyException.
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return key.toString();
    }

    public static String aesEncrypt(String plain, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // Padding rounds the cipher text up to whole 16-byte blocks. A 20-byte JSON string becomes
        // 32 bytes, which is 44 Base64 characters.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String aesDecrypt(String base64, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // A wrong key or damaged text usually fails the padding check with BadPaddingException
        // instead of returning garbage.
        return new String(cipher.doFinal(Base64.decode(base64, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
