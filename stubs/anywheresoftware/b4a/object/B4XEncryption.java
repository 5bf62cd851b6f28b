// Stand-in for the B4A runtime's B4XEncryption: password-based AES (PBKDF2 key, random salt and IV, GCM tag).
package anywheresoftware.b4a.object;

import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class B4XEncryption {
	private static final int SALT = 16, IV = 12, HEAD = SALT + IV;

	private static Cipher cipher(int mode, String password, byte[] head) throws Exception {
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
				.generateSecret(new PBEKeySpec(password.toCharArray(), Arrays.copyOf(head, SALT), 10000, 128)).getEncoded();
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, Arrays.copyOfRange(head, SALT, HEAD)));
		return c;
	}

	/** Returns salt + IV + ciphertext (with its tag, so a wrong password fails to decrypt). */
	public byte[] Encrypt(byte[] data, String password) throws Exception {
		byte[] head = new byte[HEAD];
		new SecureRandom().nextBytes(head);
		byte[] enc = cipher(Cipher.ENCRYPT_MODE, password, head).doFinal(data);
		byte[] out = Arrays.copyOf(head, HEAD + enc.length);
		System.arraycopy(enc, 0, out, HEAD, enc.length);
		return out;
	}

	public byte[] Decrypt(byte[] data, String password) throws Exception {
		if (data.length == 0)
			return data;
		if (data.length < HEAD)
			throw new IllegalArgumentException("Invalid encrypted data.");
		return cipher(Cipher.DECRYPT_MODE, password, data).doFinal(data, HEAD, data.length - HEAD);
	}
}
