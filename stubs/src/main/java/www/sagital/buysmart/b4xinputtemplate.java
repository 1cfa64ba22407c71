// Stand-in for the B4XInputTemplate library class (written from its callers in this app): a title and a text field, shown by b4xdialog.
package www.sagital.buysmart;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate {
	/** The template's view: the title above the text field. */
	public B4XViewWrapper _mbase;
	public B4XViewWrapper _lbltitle;
	/** The text shown when the dialog opens, and the accepted text after a positive answer. */
	public String _text = "";
	/** The text must match it fully to be accepted; "" accepts anything. */
	public String _regexpattern = "";
	private EditText editText;

	public String _initialize(BA ba) {
		Context ctx = BA.activity != null ? BA.activity : BA.applicationContext;
		LinearLayout panel = new LinearLayout(ctx);
		panel.setOrientation(LinearLayout.VERTICAL);
		int pad = Common.DipToCurrent(16);
		panel.setPadding(pad, pad, pad, pad / 2);
		TextView title = new TextView(ctx);
		title.setTextSize(16);
		panel.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		editText = new EditText(ctx);
		editText.setSingleLine(true);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		panel.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		_mbase = wrap(panel);
		_lbltitle = wrap(title);
		return "";
	}

	/** A number keyboard, with a decimal point when allowed (the app never allows negative numbers); the callers set the pattern. */
	public String _configurefornumbers(boolean allowDecimals, boolean allowNegative) {
		int type = InputType.TYPE_CLASS_NUMBER;
		if (allowDecimals)
			type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
		editText.setInputType(type);
		return "";
	}

	/** The view the dialog shows. */
	public B4XViewWrapper _getpanel() {
		return _mbase;
	}

	/** Before showing: the field starts with _text. */
	public String _show() {
		editText.setText(_text == null ? "" : _text);
		editText.setSelection(editText.getText().length());
		editText.requestFocus();
		return "";
	}

	/** Whether the text in the field matches _regexpattern fully ("" = anything). */
	public boolean _isvalid() {
		if (_regexpattern == null || _regexpattern.length() == 0)
			return true;
		return Pattern.matches(_regexpattern, editText.getText().toString());
	}

	/** After the dialog closed: a positive answer keeps the field's text in _text. */
	public String _dialogclosed(int result) {
		if (result == DialogResponse.POSITIVE)
			_text = editText.getText().toString();
		return "";
	}

	private static B4XViewWrapper wrap(View v) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
	}
}
