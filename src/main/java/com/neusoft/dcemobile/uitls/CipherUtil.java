/*
 * Encrypts UTF-8 text to Base64 and decrypts it back, using DES in ECB mode with PKCS5 padding and
 * the same raw key bytes in both directions.
 */
package com.neusoft.dcemobile.uitls;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密工具（密文为 Base64 文本）
 */
public final class CipherUtil {

	// 加密
	public static String encrypt(byte[] key, String s) {
		try {
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(s.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields null instead of an exception, including a key shorter than the 8
			// bytes DESKeySpec needs.
			return null;
		}
	}

	// 解密
	public static String decrypt(byte[] key, String s) {
		try {
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(s, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			// Input that is not valid Base64, or that fails padding during decryption, also gives
			// null.
			return null;
		}
	}

	private static Cipher cipher(int mode, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
		return cipher;
	}
}
