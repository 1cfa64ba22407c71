// Stand-in for the B4A runtime's Panel wrapper (written from its callers in this app): wraps a ViewGroup
// (a BALayout when made here).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PanelWrapper extends AbsObjectWrapper<ViewGroup> {

	/** A new BALayout; click / long click raise prefix_click / prefix_longclick on ba. */
	public void Initialize(BA ba, String eventName) {
		BALayout panel = new BALayout(BA.activity);
		BALayout.setEvents(panel, ba, eventName);
		setObject(panel);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}
}
