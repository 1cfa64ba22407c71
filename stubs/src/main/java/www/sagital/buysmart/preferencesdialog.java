// Stand-in for the PreferencesDialog library class (written from its callers in this app): created and given items, never shown.
package www.sagital.buysmart;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class preferencesdialog {
	private BA ba;
	private B4XViewWrapper parent;
	private String title;
	private int width, height;
	/** Item key -> item title, in the order added. */
	private final LinkedHashMap<String, String> textItems = new LinkedHashMap<String, String>();

	public String _initialize(BA ba, B4XViewWrapper parent, String title, int width, int height) {
		this.ba = ba;
		this.parent = parent;
		this.title = title;
		this.width = width;
		this.height = height;
		return "";
	}

	public String _addtextitem(String key, String title) {
		textItems.put(key, title);
		return "";
	}
}
