/*
 * Provides one shared instance that turns text into Base64 ciphertext and back with AES under a
 * fixed key. Both public methods go through crypt, which builds a new Cipher on each call, so the
 * instance keeps only the key between calls. Checked crypto failures and malformed Base64 all
 * surface to callers as IOException.
 */
package com.selrivia.cap.encryption;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {
	private static final CipherUtils instance = new CipherUtils();
	private final SecretKeySpec key = new SecretKeySpec("selrivia-cap-key".getBytes(StandardCharsets.UTF_8), "AES");
	private CipherUtils() {
	}
	public static CipherUtils getInstance() {
		return instance;
	}
	public String encrypt(String text) throws IOException {
		return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
	}
	public String decrypt(String text) throws IOException {
		try {
			// Malformed Base64 raises IllegalArgumentException and is rewrapped so callers handle
			// only IOException; well-formed Base64 that is not valid ciphertext fails later,
			// inside crypt.
			return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			throw new IOException(e);
		}
	}
	private byte[] crypt(int mode, byte[] data) throws IOException {
		try {
			// A new Cipher per call means callers of the shared instance never share cipher state.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(mode, key);
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}
}
