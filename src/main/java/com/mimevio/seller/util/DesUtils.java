package com.mimevio.seller.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5Padding，密文以 Base64 表示；key 与 iv 由调用方给出（各取前 8 字节）
 */
public class DesUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String content, String key, String iv) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(content.getBytes(UTF8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String content, String key, String iv) throws Exception {
        byte[] data = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(content, Base64.DEFAULT));
        return new String(data, UTF8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF8)));
        byte[] ivBytes = new byte[8];
        byte[] given = iv.getBytes(UTF8);
        System.arraycopy(given, 0, ivBytes, 0, Math.min(8, given.length));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, new IvParameterSpec(ivBytes));
        return cipher;
    }
}
