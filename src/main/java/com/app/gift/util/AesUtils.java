/*
 * Encrypts a string with AES/CBC using a key and IV taken from the bytes of fixed string literals,
 * and returns the ciphertext as Base64 text, or null after logging if any step throws.
 */
package com.app.gift.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/***
 * AES加密类
 * 
 * 
 */
public class AesUtils {
    /**
     * 使用AES加密原始字符串
     * 
     * 
     * @param data 原始字符串
     * @return 加密后字符串
     */
    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

            int blockSize = cipher.getBlockSize();

            // 判断是否需要填充
            byte[] dataBytes = data.getBytes();
            int dataLen = dataBytes.length;
            // The cipher has no padding, so the length is rounded up to a whole block and the
            // extra bytes stay zero: with 16-byte blocks, 20 bytes give 20 % 16 = 4, so 12 are
            // added for a length of 32.
            if (dataLen % blockSize != 0) {
              dataLen += (blockSize - (dataLen % blockSize));
            }

            byte[] plaintext = new byte[dataLen];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec skeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");

            IvParameterSpec iv = new IvParameterSpec("YOUR_AES_IV_16BY".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(plaintext);
            // trim removes the trailing line break that Base64.DEFAULT adds.
            return new String(Base64.encode(encrypted, Base64.DEFAULT), "UTF-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logInfo("AESUtils", "出错了:" + e.getMessage());
        }
        return null;
    }
}
