/*
 * Shows toasts and keeps at most one progress dialog, held in a static field. Both attach to
 * BA.activity, so main must have set it first.
 */
package www.sagital.buysmart;

import android.app.ProgressDialog;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

/**
 * Code module for short messages: a toast, and one progress dialog at a time.
 */
public class toast {
	private static ProgressDialog _progdialog = null;

	public static String _show(BA _ba, String _text, boolean _longduration) throws Exception {
		Toast.makeText(BA.activity, _text, _longduration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
		return "";
	}

	public static String _progdialogshow2(BA _ba, String _text, boolean _cancelable) throws Exception {
		// Dismisses any earlier dialog first so it is not left on screen without a reference.
		_progdialoghide(_ba);
		_progdialog = new ProgressDialog(BA.activity);
		_progdialog.setMessage(_text);
		_progdialog.setCancelable(_cancelable);
		_progdialog.show();
		return "";
	}

	public static String _progdialoghide(BA _ba) throws Exception {
		if (_progdialog != null)
			_progdialog.dismiss();
		// Cleared even when already null, so repeated hide calls do nothing.
		_progdialog = null;
		return "";
	}
}
