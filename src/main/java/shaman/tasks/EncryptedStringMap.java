package shaman.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds a map from text keys to integer values, with every key and value read through two static
 * tables filled once when the class loads. The static initializer fills the integer table first
 * and the string table second, since the string table's size, its slot indices and the cipher mode
 * used by the decryption helpers all come from the integer table. Each string slot is produced by
 * one of three routines: a digest-keyed cipher, DES with a truncated digest key, or Base64 plus a
 * repeating XOR key. The constructor then adds each decrypted string as a key with a value looked
 * up in the integer table. If a cipher routine fails it yields null, so the map may hold a null
 * key, and equal decrypted keys overwrite earlier entries.
 */
class EncryptedStringMap extends HashMap<String, Integer> {
	/**
	 * Shared lookup table of indices, sizes and map values; filled by initIntConstants and read by
	 * every other member.
	 */
	private static int[] intConstants;
	/**
	 * Decrypted keys indexed by entries of intConstants; sized by intConstants[47] and read by the
	 * constructor.
	 */
	private static String[] encryptedStrings;

	static {
		// Must run first: initEncryptedStrings and the decryption helpers index intConstants, so
		// swapping these calls would hit a null array.
		initIntConstants();
		initEncryptedStrings();
	}

	EncryptedStringMap() {
		// Keys and values are both looked up by index; several keys share a value slot, such as
		// the first four all taking intConstants[1], which is Integer.MAX_VALUE.
		put(encryptedStrings[intConstants[0]], intConstants[1]);
		""
				.length();
		put(encryptedStrings[intConstants[2]], intConstants[1]);
		""
				.length();
		put(encryptedStrings[intConstants[3]], intConstants[1]);
		""
				.length();
		put(encryptedStrings[intConstants[4]], intConstants[1]);
		""
				.length();
		put(encryptedStrings[intConstants[5]], intConstants[6]);
		""
				.length();
		put(encryptedStrings[intConstants[7]], intConstants[6]);
		""
				.length();
		put(encryptedStrings[intConstants[8]], intConstants[6]);
		""
				.length();
		put(encryptedStrings[intConstants[9]], intConstants[2]);
		""
				.length();
		put(encryptedStrings[intConstants[10]], intConstants[11]);
		""
				.length();
		put(encryptedStrings[intConstants[12]], intConstants[13]);
		""
				.length();
		put(encryptedStrings[intConstants[14]], intConstants[15]);
		""
				.length();
		put(encryptedStrings[intConstants[16]], intConstants[17]);
		""
				.length();
		put(encryptedStrings[intConstants[18]], intConstants[19]);
		""
				.length();
		put(encryptedStrings[intConstants[20]], intConstants[21]);
		""
				.length();
		put(encryptedStrings[intConstants[22]], intConstants[23]);
		""
				.length();
		put(encryptedStrings[intConstants[24]], intConstants[23]);
		""
				.length();
		put(encryptedStrings[intConstants[25]], intConstants[23]);
		""
				.length();
		put(encryptedStrings[intConstants[26]], intConstants[23]);
		""
				.length();
		put(encryptedStrings[intConstants[27]], intConstants[23]);
		""
				.length();
		put(encryptedStrings[intConstants[28]], intConstants[29]);
		""
				.length();
		put(encryptedStrings[intConstants[30]], intConstants[31]);
		""
				.length();
		put(encryptedStrings[intConstants[32]], intConstants[33]);
		""
				.length();
		put(encryptedStrings[intConstants[34]], intConstants[35]);
		""
				.length();
		put(encryptedStrings[intConstants[36]], intConstants[37]);
		""
				.length();
		put(encryptedStrings[intConstants[38]], intConstants[37]);
		""
				.length();
		put(encryptedStrings[intConstants[39]], intConstants[40]);
		""
				.length();
		put(encryptedStrings[intConstants[41]], intConstants[42]);
		""
				.length();
		put(encryptedStrings[intConstants[43]], intConstants[44]);
		""
				.length();
		put(encryptedStrings[intConstants[45]], intConstants[46]);
		""
				.length();
	}

	private static void initEncryptedStrings() {
		// Every index written below must be smaller than this length, or the static initializer
		// throws and the class fails to load with ExceptionInInitializerError.
		encryptedStrings = new String[intConstants[47]];
		encryptedStrings[intConstants[0]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[2]] = decryptWithDigestKey(
				"",
				"");
		encryptedStrings[intConstants[3]] = decryptWithDigestKey(
				"",
				"");
		encryptedStrings[intConstants[4]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[5]] = decryptWithXorKey(
				"",
				"");
		encryptedStrings[intConstants[7]] = decryptWithXorKey(
				"",
				"");
		encryptedStrings[intConstants[8]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[9]] = decryptWithDigestKey(
				"",
				"");
		encryptedStrings[intConstants[10]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[12]] = decryptWithDigestKey(
				"",
				"");
		encryptedStrings[intConstants[14]] = decryptWithDigestKey(
				"",
				"");
		encryptedStrings[intConstants[16]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[18]] = decryptWithXorKey(
				"",
				"");
		encryptedStrings[intConstants[20]] = decryptWithDigestKey(
				"",
				"");
		encryptedStrings[intConstants[22]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[24]] = decryptWithXorKey(
				"",
				"");
		encryptedStrings[intConstants[25]] = decryptWithXorKey(
				"",
				"");
		encryptedStrings[intConstants[26]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[27]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[28]] = decryptWithDigestKey(
				"",
				"");
		encryptedStrings[intConstants[30]] = decryptWithXorKey(
				"",
				"");
		encryptedStrings[intConstants[32]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[34]] = decryptWithXorKey(
				"",
				"");
		encryptedStrings[intConstants[36]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[38]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[39]] = decryptWithDigestKey(
				"",
				"");
		encryptedStrings[intConstants[41]] = decryptWithDes(
				"",
				"");
		encryptedStrings[intConstants[43]] = decryptWithXorKey(
				"",
				"");
		encryptedStrings[intConstants[45]] = decryptWithDes(
				"",
				"");
	}

	private static void initIntConstants() {
		// Size 48 covers slots 0 through 47, the highest slot read anywhere in the class.
		intConstants = new int[48];
		intConstants[0] = ((92 + 133 - 196 + 120 ^ 157 + 167 - 313 + 168)
				& (0xd5 ^ 0x8c ^ 80 + 49
						- 109 + 107 ^ -" ".length()));
		// ~0 sets every bit and the mask clears the sign bit, giving 2147483647, which is
		// Integer.MAX_VALUE.
		intConstants[1] = ~0 & 0x7fffffff;
		// Lengths of one-, two- and three-space strings give 1, 2 and 3; slot 3 (value 2) is later
		// passed as the cipher mode.
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 47 + 78 - 27 + 38 ^ 27 + 22 - 38 + 129;
		// -1 has every bit set, so the AND leaves 0x7ffffffe, which is 2147483646.
		intConstants[6] = -" ".length() & (~0 & 0x7ffffffe);
		intConstants[7] = 0x32 ^ 0x37;
		intConstants[8] = 0xab ^ 0xad;
		intConstants[9] = 0x5c ^ 0x5b;
		intConstants[10] = 0xe ^ 6;
		intConstants[11] = ~0x203 & 0x1cef3;
		intConstants[12] = 0x64 ^ 0x1f ^ (0x12 ^ 0x60);
		intConstants[13] = ~0x3144 & 0x1b3fc;
		intConstants[14] = 0x48 ^ 0x42;
		intConstants[15] = ~0x2880 & 0x98beff;
		intConstants[16] = 0xc0 ^ 0xbe ^ (0xfc ^ 0x89);
		intConstants[17] = -(~0x347e & 0x3dff) & (~0x2000 & 0x98bffe);
		intConstants[18] = 0xa8 ^ 0xa4;
		intConstants[19] = -(~0x266 & 0x62e7) & (~0x900 & 0x98fffd);
		intConstants[20] = 0x56 ^ 0x5b;
		intConstants[21] = -(~0x3009 & 0x790d) & (~0x80 & 0x98dfff);
		intConstants[22] = 0x42 ^ 0x4c;
		intConstants[23] = -(~0x6c4 & 0x3ed5) & (~0x410c & 0x1ffbc);
		intConstants[24] = 0x88 ^ 0x87;
		intConstants[25] = 0x29 ^ 0x39;
		intConstants[26] = 123 + 120 - 116 + 44 ^ 2 + 135 - 56 + 105;
		intConstants[27] = 0x19 ^ 0x23 ^ (0x97 ^ 0xbf);
		intConstants[28] = 0x13 ^ 0x4e ^ (0xe7 ^ 0xa9);
		intConstants[29] = -(~0x6535 & 0x75f7) & (~0x2636 & 0x1ffff);
		intConstants[30] = 0x79 ^ 0x6d;
		intConstants[31] = ~0x112 & 0x17bfa;
		intConstants[32] = 0x3d ^ 0x13 ^ (0x50 ^ 0x6b);
		intConstants[33] = ~0x36 & 0x17736;
		intConstants[34] = 0x45 ^ 0x53;
		intConstants[35] = -(0x5e ^ 0x16) & (~0x1000 & 0x17f77);
		intConstants[36] = 0x63 ^ 0x74;
		intConstants[37] = -(~0x3158 & 0x357e) & (~0 & 0x16f6d);
		intConstants[38] = 0x77 ^ 0x1f ^ (0x38 ^ 0x48);
		intConstants[39] = 0xb0 ^ 0xa9;
		intConstants[40] = ~0x2b & 0x1f6b;
		intConstants[41] = 0xed ^ 0xa6 ^ (0x3e ^ 0x6f);
		intConstants[42] = ~0x3416 & 0x37fe;
		intConstants[43] = 59 + 55 - -20 + 84
				^ 118 + 43 - -2 + 30;
		intConstants[44] = -(~0x298 & 0x72dd) & (~0x200 & 0x76f4);
		intConstants[45] = 0x21 ^ 0x3d;
		intConstants[46] = -(~0x130 & 0x3df1) & (~0x15 & 0x3ff5);
		intConstants[47] = 0x54 ^ 0x34 ^ (6 ^ 0x7b);
	}

	// Key is the digest of the given key string; returns null on any failure.
	private static String decryptWithDigestKey(String encrypted, String key) {
		try {
			// The whole digest becomes the key, so the key length is the digest length and must
			// suit the cipher algorithm.
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			// intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], keySpec);
			return new String(cipher.doFinal(
					Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} 
		catch (Exception ex) {
			// Any failure, including a bad algorithm name, bad Base64 or a padding error, is
			// printed and falls through to return null.
			ex.printStackTrace();
		}
		
		return null;
	}

	// Base64-decodes the input, then XORs each char with the repeating key.
	private static String decryptWithXorKey(String encoded, String key) {
		// The decoded bytes are read as UTF-8 text, so the XOR works on chars rather than raw
		// bytes, and invalid byte sequences become replacement characters before XOR.
		encoded = new String(
				Base64.getDecoder()
						.decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// keyIndex and i advance together; the modulo wraps the key, so with a 3-char key, char 4
		// uses keyChars[1]. An empty key with non-empty input throws ArithmeticException from the
		// modulo by zero.
		int keyIndex = intConstants[0];
		char[] cs = encoded.toCharArray();
		int length = cs.length;
		int i = intConstants[0];
		// Loops over every decoded char; empty input skips the loop and returns an empty string.
		while (isLessThan(i, length)) {
			char c = cs[i];
			result.append(
					(char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++i;
			"".length();
			if (null != null) {
				return null;
			}
		}
		return String.valueOf(result);
	}

	// DES key is the first 8 bytes of the key string's digest; returns null on any failure.
	private static String decryptWithDes(String encrypted,
			String key) {
		try {
			// Arrays.copyOf keeps the first intConstants[10] (8) digest bytes, the key length DES
			// needs; a shorter digest would be padded with zero bytes.
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
							intConstants[10]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Same decrypt mode as the digest-keyed helper; an exception here also leads to the
			// null return below.
			cipher.init(intConstants[3], keySpec);
			return new String(cipher.doFinal(
					Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return null;
	}

	/**
	 * Loop condition used by decryptWithXorKey; a plain int comparison with no overflow handling.
	 */
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

}
