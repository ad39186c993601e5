/*
 * Schedules a one-shot license check 30 seconds after construction. The check ends the whole app
 * unless a Base64 cipher text, decrypted with DES under a key given through setKey, equals the
 * running package name. The keys and the activity live in static fields, so setKey must run before
 * the timer fires or the check exits, and a later constructor call replaces the shared activity.
 * Decryption runs the text through the hand-written Base64 decoder, then through a DES cipher
 * built from the key string's bytes, and any exception during the comparison counts as a mismatch.
 */
package com.android.lg0311.open;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Checks that the package name matches a DES-encrypted value and exits the app otherwise.
 */
public class androidgamead {

	public androidgamead(Activity activity) {
		this.activity = activity;
		// 30 × 1000 = 30,000 ms, so the first and only check happens 30 seconds after construction
		// rather than at startup.
		final long duration = 1000 * 30; // 延时
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				checkLicense();
				// The task runs once, so cancelling here lets the Timer's background thread end
				// instead of idling.
				timer.cancel();
			}
		}, new Date(System.currentTimeMillis() + duration));
	}

	/**
	 * 解密key
	 * 
	 * @param key1 Base64 encoded cipher text
	 * @param key2 DES key
	 */
	public static void setKey(String key1, String key2) {
		// Values are stored as given and not validated until the scheduled check runs, where a
		// null in either one causes exit.
		cipherText = key1;
		cipherKey = key2;
	}

	private static String cipherText = null;
	private static String cipherKey = null;
	private static Activity activity = null;

	private static void checkLicense() {
		// Short-circuit order means a missing value exits without attempting decryption.
		if (cipherText == null || cipherKey == null || !matchesPackage(cipherText, cipherKey)) {
			exitApp();
		}
	}

	private static final void exitApp() {
		activity.finish();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 对比包名
	 * 
	 * @param cipherText
	 * @param cipherKey
	 * @return
	 */
	private static final boolean matchesPackage(String cipherText, String cipherKey) {
		try {
			String packageName = activity.getPackageName();
			// equals on the package name returns false for a null decryption result rather than
			// throwing. Decoding, key or padding errors thrown by decryptDes are swallowed below
			// and also give false.
			return packageName.equals(decryptDes(cipherText, cipherKey));
		} catch (Exception e) {
		}
		return false;
	}

	private static String decodeBase64String(String s) {
		byte[] decode = base64Decode(s);
		String decodeStr = new String(decode);
		return decodeStr;
	}

	private static String decryptDes(String cipherText, String cipherKey) throws IOException, Exception {

		if (cipherText == null) {
			return null;
		}
		byte[] cipherBytes = base64Decode(cipherText);
		// Uses the platform default charset. DESKeySpec reads only the first 8 bytes and throws if
		// the key has fewer.
		byte[] keyBytes = cipherKey.getBytes();
		SecureRandom random = new SecureRandom();
		DESKeySpec desKey = new DESKeySpec(keyBytes);
		// 创建一个密匙工厂，然后用它把DESKeySpec转换成
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(desKey);
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// 用密匙初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, securekey, random);
		// 正式执行解密操作
		byte decryptOut[] = cipher.doFinal(cipherBytes);
		// The decrypted bytes are also turned into text with the platform default charset, which
		// must match how the package name was encrypted.
		String decryptStr = new String(decryptOut);
		return decryptStr;
	}

	private static byte[] decryptBytes(byte[] cipherBytes, byte[] keyBytes) throws Exception {
		SecureRandom random = new SecureRandom();
		DESKeySpec desKey = new DESKeySpec(keyBytes);
		// 创建一个密匙工厂，然后用它把DESKeySpec转换成
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(desKey);
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// 用密匙初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, securekey, random);
		// 正式执行解密操作
		return cipher.doFinal(cipherBytes);
	}

	private static Cipher createDecryptCipher(byte[] keyBytes, int decrypt) throws Exception {
		SecureRandom random = new SecureRandom();
		DESKeySpec desKey = new DESKeySpec(keyBytes);
		// 创建一个密匙工厂，然后用它把DESKeySpec转换成
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(desKey);
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// 用密匙初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, securekey, random);
		return cipher;
	}

	private static final String ALGORITHM = "DES";

	/**
	 * Decodes four symbols at a time into up to three bytes. Characters whose table entry is -1
	 * are skipped between symbols, and an '=' in the third or fourth slot ends decoding with the
	 * bytes produced so far.
	 */
	private static byte[] base64Decode(String s) {
		byte[] bytes = s.getBytes();
		ByteArrayOutputStream bos = new ByteArrayOutputStream(bytes.length);

		byte b1, b2, b3, b4;

		for (int i = 0, size = bytes.length; i < size;) {

			// b1
			do {
				// Skips -1 entries until a valid value or the end of input; a -1 still held after
				// the loop ends decoding.
				b1 = decodeTable[bytes[i++]];
			} while (i < size && b1 == -1);

			if (b1 == -1) {
				break;
			}

			// b2
			do {
				b2 = decodeTable[bytes[i++]];
			} while (i < size && b2 == -1);

			if (b2 == -1) {
				break;
			}

			// First output byte is all 6 bits of b1 followed by the top 2 of b2. For example, b1 =
			// 19 (010011) and b2 = 22 (010110) give 76 | 1 = 77.
			bos.write((b1 << 2) | ((b2 & 0x30) >>> 4));

			// b3
			do {
				b3 = bytes[i++];
				if (b3 == '=') {
					return bos.toByteArray();
				}
				b3 = decodeTable[b3];
			} while (i < size && b3 == -1);

			if (b3 == -1) {
				break;
			}

			// Second byte is b2's low 4 bits followed by b3's top 4 bits.
			bos.write((b2 & 0x0F) << 4 | ((b3 & 0x3C) >>> 2));

			// b4
			do {
				b4 = bytes[i++];
				if (b4 == '=') {
					return bos.toByteArray();
				}
				b4 = decodeTable[b4];
			} while (i < size && b4 == -1);

			if (b4 == -1) {
				break;
			}

			// Third byte is b3's low 2 bits followed by all 6 bits of b4.
			bos.write((byte) (((b3 & 0x03) << 6) | b4));
		}

		return bos.toByteArray();
	}

	/**
	 * Indexed by character code: -1 marks a character the decoder skips, and any other entry is
	 * the 6-bit value that character contributes.
	 */
	private static byte[] decodeTable = {//
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, // 16
																				// 0-15
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, // 16
																				// 16-31
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 62, -1, -1, -1, 63, // 16
																				// 32-47
			52, 53, 54, 55, 56, 57, 58, 59, 60, 61, -1, -1, -1, -1, -1, -1, // 16
																				// 48-63
			-1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,//
			15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, -1, -1, -1, -1, -1,//
			-1, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40,//
			41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, -1, -1, -1, -1, -1,//
	};
}
