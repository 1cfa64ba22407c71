// Stand-in for the B4A runtime's B4XEncryption (written from its callers in this app): AES-GCM with
// a key derived from the password (PBKDF2); output = salt + IV + encrypted data.
package anywheresoftware.b4a.object;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class B4XEncryption {
	private static final int SALT = 16, IV = 12, TAG_BITS = 128, ITERATIONS = 10000;

	public byte[] Encrypt(byte[] data, String password) throws GeneralSecurityException {
		SecureRandom random = new SecureRandom();
		byte[] salt = new byte[SALT];
		byte[] iv = new byte[IV];
		random.nextBytes(salt);
		random.nextBytes(iv);
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, key(password, salt), new GCMParameterSpec(TAG_BITS, iv));
		byte[] encrypted = c.doFinal(data);
		byte[] out = new byte[SALT + IV + encrypted.length];
		System.arraycopy(salt, 0, out, 0, SALT);
		System.arraycopy(iv, 0, out, SALT, IV);
		System.arraycopy(encrypted, 0, out, SALT + IV, encrypted.length);
		return out;
	}

	/** Throws when the password is wrong or the data was changed. */
	public byte[] Decrypt(byte[] data, String password) throws GeneralSecurityException {
		if (data.length < SALT + IV)
			throw new GeneralSecurityException("Data too short.");
		byte[] salt = Arrays.copyOfRange(data, 0, SALT);
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.DECRYPT_MODE, key(password, salt), new GCMParameterSpec(TAG_BITS, data, SALT, IV));
		return c.doFinal(data, SALT + IV, data.length - SALT - IV);
	}

	private static SecretKeySpec key(String password, byte[] salt) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256);
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
		return new SecretKeySpec(key, "AES");
	}
}
