// Stand-in for the B4A runtime's Intent wrapper (written from its callers in this app): wraps an
// android Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {

	/** uri "" = no data. */
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.length() == 0 ? null : Uri.parse(uri)));
	}

	/** The app only puts text. */
	public void PutExtra(String name, Object value) {
		getObject().putExtra(name, (String) value);
	}

	/** Only set on intents without a data Uri. */
	public void SetType(String type) {
		getObject().setType(type);
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	/** The wrapped intent becomes a chooser over it with that title. */
	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
