// Stand-in for the B4A Phone library (written from its callers in this app): Email (an e-mail intent)
// and ContentChooser (pick a content item through the system chooser).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {

	public static class Email {
		public List To = new List();
		public String Subject = "";
		public String Body = "";

		public Email() {
			To.Initialize();
		}

		/** An ACTION_SEND e-mail intent with the addresses in To, the subject and the body. */
		public Object GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			java.util.List<Object> to = To.getObject();
			String[] addresses = new String[to.size()];
			for (int k = 0; k < addresses.length; k++)
				addresses[k] = String.valueOf(to.get(k));
			i.putExtra(Intent.EXTRA_EMAIL, addresses);
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}

	/**
	 * Show opens an ACTION_GET_CONTENT chooser; the result raises
	 * prefix_result(true, "ContentDir", uri) or prefix_result(false, "", "") on the BA given to Show.
	 */
	public static class ContentChooser {
		private String resultEvent;

		public void Initialize(String eventName) {
			resultEvent = eventName.toLowerCase() + "_result";
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent get = new Intent(Intent.ACTION_GET_CONTENT);
			get.setType(mimeType);
			get.addCategory(Intent.CATEGORY_OPENABLE);
			final String event = resultEvent;
			BA.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
						ba.raiseEventFromUI(ContentChooser.this, event, true, "ContentDir", data.getData().toString());
					else
						ba.raiseEventFromUI(ContentChooser.this, event, false, "", "");
				}
			}, Intent.createChooser(get, title));
		}
	}
}
