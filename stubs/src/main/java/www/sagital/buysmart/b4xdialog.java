// Stand-in for the B4XDialog library class (written from its callers in this app): shows an input template in an AlertDialog and completes with the answer.
package www.sagital.buysmart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
	/** Set by the app before showing; the AlertDialog dims the background itself. */
	public boolean _blurbackground;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		return "";
	}

	/** The answer of one shown dialog: completes once, with POSITIVE -1 or CANCEL -3. */
	private static class Answer extends BA.ResumableSub {
		boolean answered;

		@Override
		public void resume(BA ba, Object[] result) {
		}

		void complete(int response) {
			answered = true;
			BA.completeResumableSub(this, Integer.valueOf(response));
		}
	}

	/**
	 * Shows the template with a positive button yes and a cancel (neutral) button cancel (the app
	 * always passes no = "": no negative button). OK is taken only when the text matches the
	 * template's pattern; then the template's _text holds it. Wait for "complete" on the returned object.
	 */
	public Common.ResumableSubWrapper _showtemplate(final b4xinputtemplate template, String yes, String no,
			String cancel) {
		final Answer answer = new Answer();
		template._show();
		View content = (View) template._getpanel().getObject();
		if (content.getParent() instanceof ViewGroup)
			((ViewGroup) content.getParent()).removeView(content);
		AlertDialog.Builder builder = new AlertDialog.Builder(BA.activity);
		builder.setView(content);
		builder.setPositiveButton(yes, null);
		builder.setNeutralButton(cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				finish(template, answer, DialogInterface.BUTTON_NEUTRAL);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				finish(template, answer, DialogInterface.BUTTON_NEUTRAL);
			}
		});
		final AlertDialog dialog = builder.create();
		if (dialog.getWindow() != null)
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		dialog.show();
		// The positive button stays in the dialog until the text is valid.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!template._isvalid())
					return;
				finish(template, answer, DialogInterface.BUTTON_POSITIVE);
				dialog.dismiss();
			}
		});
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), answer);
	}

	private static void finish(b4xinputtemplate template, Answer answer, int response) {
		if (answer.answered)
			return;
		template._dialogclosed(response);
		answer.complete(response);
	}
}
