/*
 * Turns a MAC address string into an uppercase hex MD5 digest.
 */
package com.neusoft.dcemobile.uitls;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class MacAddressHasher {

	public static String hashMacAddress(String mac) {
		// Null or empty input gives null. Otherwise, for example, "aa:bb:cc" becomes "AA-BB-CC"
		// before hashing, giving 32 hex characters.
		return TextUtils.isEmpty(mac) ? null : md5Hex(mac.replace(":", "-").toUpperCase());
	}

	private static String md5Hex(String input) {
		char[] hexDigits = {//字符数组的组成元素以字符形式体现
				'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		String string1 = null;
		try {
			// getBytes uses the platform default charset.
			byte[] bytes = input.getBytes();// 获取字符串byte数组
			MessageDigest digest = MessageDigest
					.getInstance("MD5");// 获取MessageDigest的实例
			digest.update(bytes);//update一个byte或byte[]
			bytes = digest.digest();// 计算摘要
			int i = 0;
			char[] chars = new char[bytes.length * 2];
			for (byte b : bytes) {
				// The byte is sign-extended, so & 0xf is needed after the shift; byte 0xAB (-85)
				// yields 'A' and then 'B'.
				chars[i++] = hexDigits[b >>> 4 & 0xf];
				chars[i++] = hexDigits[b & 0xf];
			}
			return new String(chars).toUpperCase();//转换成大写的字符串
		} catch (Exception e) {
			e.printStackTrace();
			string1 = null;
		}
		return string1;
	}
}
