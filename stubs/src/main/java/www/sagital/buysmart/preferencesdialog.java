// Stand-in for the PreferencesDialog library class (written from its callers in this app): created and given items, never shown.
package www.sagital.buysmart;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class preferencesdialog {
	public String _initialize(BA ba, B4XViewWrapper parent, String title, int width, int height) {
		return "";
	}

	public String _addtextitem(String key, String title) {
		return "";
	}
}
