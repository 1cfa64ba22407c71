// Stand-in for the B4A runtime's Label wrapper (written from its callers in this app): wraps a TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends AbsObjectWrapper<TextView> {

	/** A new TextView (black, 14 sp); click / long click raise prefix_click / prefix_longclick on ba. */
	public void Initialize(BA ba, String eventName) {
		TextView tv = new TextView(BA.activity);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(14);
		BALayout.setEvents(tv, ba, eventName);
		setObject(tv);
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return String.valueOf(getObject().getText());
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}
}
