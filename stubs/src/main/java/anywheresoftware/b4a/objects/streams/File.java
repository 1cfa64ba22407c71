// Stand-in for the B4A runtime's File keyword and its stream wrappers (written from their callers
// in this app). A "dir" is a folder path (DirInternal), or "AssetsDir" (the app's assets) or
// "ContentDir" (the name is a content Uri); files are only read from the last two.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	private static final String ASSETS_DIR = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS_DIR;
	}

	/** The app's private files folder. */
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStream in;
		if (ASSETS_DIR.equals(dir))
			in = BA.applicationContext.getAssets().open(fileName);
		else { // ContentDir
			in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
			if (in == null)
				throw new FileNotFoundException(fileName);
		}
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(in);
		return w;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		/** Reads length bytes of the array from offset. */
		public void InitializeFromBytesArray(byte[] buffer, int offset, int length) {
			setObject(new ByteArrayInputStream(buffer, offset, length));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		/** A stream into memory; ToBytesArray gives what was written. */
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(Math.max(startSize, 32)));
		}

		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}
	}
}
