// Stand-in for the B4A runtime's StringUtils (written from its callers in this app).
package anywheresoftware.b4a.objects;

import android.util.Base64;

public class StringUtils {
	public String EncodeBase64(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** Throws IllegalArgumentException on text that is not base64. */
	public byte[] DecodeBase64(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}
}
