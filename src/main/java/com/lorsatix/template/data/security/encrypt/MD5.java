/*
 * Computes MD5 digests of strings and returns them as raw bytes, as hexadecimal via Hex, or as
 * upper-cased Base64. The charset-taking methods share toBytes for turning text into bytes, and
 * they return null for a null or empty message instead of hashing it; md5Hex is a separate variant
 * with its own lower-case digit table.
 */
package com.lorsatix.template.data.security.encrypt;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	public static byte[] digest2(String message, String charsetname)
			throws NoSuchAlgorithmException {
		if ((message == null) || (message.length() == 0)) {
			return null;
		}

		MessageDigest md = MessageDigest.getInstance("MD5");

		return md.digest(toBytes(message, charsetname));
	}

	/**
	 * 原始输出 message默认编码UTF-8
	 */
	public static byte[] digest3(String message) throws NoSuchAlgorithmException {
		return digest2(message, "UTF-8");
	}

	public static String digestBase64(String message, String charsetname)
			throws NoSuchAlgorithmException {
		if ((message == null) || (message.length() == 0)) {
			return null;
		}

		MessageDigest md = MessageDigest.getInstance("MD5");

		Log.i("encryptBase64===", "---" + md5Hex("123456") + "");
		Log.i("", charsetname + "---" + md.digest(toBytes("123456", charsetname)).toString() + "---" + Base64.encode(md.digest(toBytes("123456", charsetname))));
		return Base64.encode(md.digest(toBytes(message, charsetname))).toUpperCase();
	}

	public static String digestBase64(String message) throws NoSuchAlgorithmException {
		return digestBase64(message, "UTF-8");
	}

	public static String digestHex(String message, String charsetname)
			throws NoSuchAlgorithmException {
		if ((message == null) || (message.length() == 0)) {
			return null;
		}

		MessageDigest md = MessageDigest.getInstance("MD5");

		// true selects lower-case digits, so the result is 32 lower-case hex characters for the
		// 16-byte digest.
		return Hex.encodeHexString(md.digest(toBytes(message, charsetname)), true);
	}

	public static String digestHex(String message) throws NoSuchAlgorithmException {
		return digestHex(message, "UTF-8");
	}

	public static byte[] toBytes(String message, String charsetname) {
		// An empty or null charset name falls back to the platform default encoding; an unknown
		// name becomes an unchecked RuntimeException.
		if (TextUtils.isEmpty(charsetname)) {
			return message.getBytes();
		}
		try {
			return message.getBytes(charsetname);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + charsetname);
		}
	}

	public static final String md5Hex(String src) {
		try {
			char s[] =
			{
			'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
					'd', 'e', 'f' };

			// Uses the platform default charset, unlike the other methods, so non-ASCII input may
			// hash differently from digestHex.
			byte strTemp[] = src.getBytes();

			MessageDigest mdTemp = MessageDigest.getInstance("MD5");

			mdTemp.update(strTemp);

			byte md[] = mdTemp.digest();

			int j = md.length;

			char str[] = new char[j * 2];

			int k = 0;

			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];

				// The byte is sign-extended to int before the shift, and the mask keeps only the
				// high nibble: 0xA5 gives 0xFFFFFFA5 >>> 4 = 0x0FFFFFFA, masked to 0xA, so 'a',
				// then '5' from the low nibble.
				str[(k++)] = s[(byte0 >>> 4 & 0xF)];

				str[(k++)] = s[(byte0 & 0xF)];
			}

			return new String(str);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * print sample
	 */
	public static void printSample(String[] args) {
		try {
			String[] indata = { "123456" };
			for (String message : indata) {
				 System.out.println(md5Hex(message) + "");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
