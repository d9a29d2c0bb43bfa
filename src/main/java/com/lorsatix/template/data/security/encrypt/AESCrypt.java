/*
 * Encrypts and decrypts strings with a key derived from a password. Each call builds a fresh
 * Cipher from the password, so nothing is shared between calls. encrypt returns Base64 text, and
 * decrypt takes that text back.
 */
package com.lorsatix.template.data.security.encrypt;

import com.lorsatix.template.data.security.ApiConstants;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密,解密 (AES/CBC/PKCS5Padding, 密钥为密码的SHA-256摘要, 密文为Base64)
 */
public class AESCrypt {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final byte[] IV = new byte[16];

    /**
     * @param password 密码
     * @param message  原文
     * @return Base64密文
     */
    public static String encrypt(String password, String message) throws GeneralSecurityException {
        // The message is encoded as UTF-8 before encryption, and the cipher bytes are
        // Base64-encoded into a String; a null message throws.
        return Base64.encode(cipher(Cipher.ENCRYPT_MODE, password).doFinal(message.getBytes(UTF_8)));
    }

    /**
     * @param password   密码
     * @param cipherText Base64密文
     * @return 原文
     */
    public static String decrypt(String password, String cipherText) throws GeneralSecurityException {
        // Reverses encrypt: Base64 first, then the cipher, then UTF-8. A wrong password or altered
        // text normally fails in doFinal's padding check with a GeneralSecurityException.
        return new String(cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(cipherText)), UTF_8);
    }

    private static Cipher cipher(int mode, String password) throws GeneralSecurityException {
        // SHA-256 gives 32 bytes for any password length, so the key is always a 256-bit AES key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance(ApiConstants.AES_CBC_PKCS5_PADDING);
        // Both modes use the same IV, which CBC needs in order to decrypt what it encrypted.
        cipher.init(mode, new SecretKeySpec(key, ApiConstants.AES), new IvParameterSpec(IV));
        return cipher;
    }
}
