/*
 * Encrypts and decrypts the saved account name and password through CipherUtil with a key built
 * from three app string resources, and reads a private app file into a string. A value encrypted
 * here decrypts only while those resources keep the same text.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.neusoft.dcemobile.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 账号和密码加解密（本地）
 * 
 */
public final class LocalCipher {

	/**
	 * The key is the three resource strings joined in order; changing any of them leaves earlier
	 * stored values undecryptable with this key.
	 */
	private static String buildSecretKey(Context context) {
		Resources res = context.getResources();
		StringBuffer key = new StringBuffer();
		key.append(res.getString(R.string.app_ename));
		key.append(res.getString(R.string.dl_address));
		key.append(res.getString(R.string.address_count));
		return key.toString();
	}

	/**
	 * Returns null when the file cannot be opened or read; the exception is printed, not thrown.
	 */
	public static String readSecretFile(Context obj, String name) {
		FileInputStream in;
		String text = null;
		try {
			in = obj.openFileInput(name);
			text = readStreamToString(in);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	private static String readStreamToString(FileInputStream in) {
		try {

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte buf[] = new byte[512];
			int len = 0;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			out.close();
			in.close();
			// The bytes are decoded with the platform default charset.
			return out.toString();
		} catch (IOException e) {
			Log.i("FileTest", e.getMessage());
		}
		return null;
	}

	public static String encrypt(Context context, String s) {
		// The key string becomes bytes with the default charset, the same way as in decrypt, so
		// both sides get identical key bytes.
		return CipherUtil.encrypt(buildSecretKey(context).getBytes(), s);
	}

	public static String decrypt(Context context, String s) {
		return CipherUtil.decrypt(buildSecretKey(context).getBytes(), s);
	}

}
