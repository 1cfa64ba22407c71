/*
 * Plays two users on one device by switching main._myprofile.userid between A's saved number and B
 * while the list server runs. A shares a list through the row menu and the contact picker. B
 * downloads it from the main page and later receives A's changes while the list is open. Helpers
 * create lists through the UI and then overwrite their items directly in the lists table, so the
 * stored form must match what the app writes. Results are read from toasts and from single-value
 * SQL on lists and shoplistitems.
 */
package www.sagital.buysmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/** Sharing a list with a contact, downloading it as that contact, and its updates while open. */
public class SharingTest extends AppTest {
	/**
	 * B's user number: first added as a contact, then used as the current user when acting as B.
	 */
	static final String B = "222222";

	@Test
	public void sharedListIsDownloadedAndUpdatedWhileOpen() throws Exception {
		startServer();
		start();
		// Kept so the test can switch back to A after acting as B.
		String a = String.valueOf(main._myprofile.userid);
		addContact(B, "דנה");
		String listid = newList("קניות שבוע", item("חלב", 0));
		// The downloaded row's date must fall between t0 and t1, so it is the date of A's share
		// and not of the later download.
		long t0 = System.currentTimeMillis();
		share(listid);
		pick("userid", B);
		waitForServer();
		long t1 = System.currentTimeMillis();
		assertEquals("רשימה נשלחה בהצלחה", ShadowToast.getTextOfLatestToast());

		main._myprofile.userid = B; // B downloads it: the list already here is replaced
		click(page._maindownloadlist);
		waitForServer();
		pick("listid", listid);
		// A single row remains for the listid, and its info marks it as downloaded, so A's local
		// copy was replaced.
		assertEquals("1", sql("SELECT count(*) FROM lists WHERE listid = ?", listid));
		assertEquals("downloadedlist", sql("SELECT info FROM lists WHERE listid = ?", listid));
		long date = Long.parseLong(sql("SELECT date FROM lists WHERE listid = ?", listid));
		assertTrue(date >= t0 && date <= t1);
		// Opens the downloaded list by its row tag, which fills shoplistitems with its items.
		click(find(page._mainclv._asview(), v -> v instanceof ViewGroup && v.isClickable() && tagged(v, "info", "downloadedlist")));
		idleFor(100);
		assertEquals("חלב", sql("SELECT group_concat(description) FROM shoplistitems", null));

		main._myprofile.userid = a; // A adds bread (and a bought item) and shares again
		setItems(listid, item("חלב", 0), item("לחם", 0), item("ביצים", 1));
		share(listid);
		pick("userid", B);
		waitForServer();
		main._myprofile.userid = B;
		// Sixty seconds of idle time must pass before the open list picks up the newer upload.
		// waitForServer then lets that download finish.
		idleFor(60_000);
		waitForServer();
		// Only the new to-buy item is added. Milk is not repeated and the status-1 item is not
		// brought over, so the toast counts 1.
		assertEquals("חלב,לחם", sql("SELECT group_concat(description) FROM shoplistitems WHERE status = 0", null));
		assertEquals("0", sql("SELECT count(*) FROM shoplistitems WHERE description = ?", "ביצים"));
		assertEquals("נוספו 1 פריטים", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closingEitherPickerChangesNothing() throws Exception {
		startServer();
		start();
		addContact(B, "דנה");
		String listid = newList("קניות שבוע", item("חלב", 0));
		share(listid);
		// Closing the contact picker uploads nothing, so no toast appears and B later finds no
		// shared list.
		close();
		assertNull(ShadowToast.getTextOfLatestToast());
		main._myprofile.userid = B;
		click(page._maindownloadlist);
		waitForServer();
		assertEquals("אין רשימות ששותפו איתך", ShadowToast.getTextOfLatestToast());

		share(listid);
		pick("userid", B);
		waitForServer();
		// date and info are concatenated so that any change to the row by a download shows up in
		// one value.
		String before = sql("SELECT date || info FROM lists WHERE listid = ?", listid);
		click(page._maindownloadlist);
		waitForServer();
		// Closing the download picker must leave A's row unchanged even though a shared copy now
		// exists.
		close();
		assertEquals(before, sql("SELECT date || info FROM lists WHERE listid = ?", listid));
	}

	@Test
	public void withNoContactsOrAFailedUploadAToastTells() throws Exception {
		startServer();
		start();
		String listid = newList("קניות שבוע", item("חלב", 0));
		share(listid);
		assertEquals("אין אנשי קשר לשיתוף", ShadowToast.getTextOfLatestToast());
		// With no contacts, no picker is shown at all.
		assertNull(find(page._root, "שיתוף רשימה"));

		addContact(B, "דנה");
		server.stop();
		// With the server gone, the upload itself fails.
		server = null;
		share(listid);
		pick("userid", B);
		waitForServer();
		assertEquals("שגיאה, לא היה ניתן לשתף את הרשימה", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog().isShowing()); // the progress dialog
	}

	private b4xmainpage._shopitem item(String descr, int status) throws Exception {
		// Only description and status vary. Id, category, unit, amount and price are fixed.
		return page._createshopitem(0, descr, "כללי", "יח", 1, 5, "", status, false);
	}

	private static String sql(String query, String arg) {
		// A null arg runs the query with no parameters.
		return main._sql1.ExecQuerySingleResult2(query, arg == null ? new String[0] : new String[] { arg });
	}

	private static void addContact(String userid, String name) {
		// The columns in table order are userid, name, and two empty text columns.
		main._sql1.ExecNonQuery2("INSERT INTO contacts VALUES (?, ?, ?, ?)", Common.ArrayToList(new Object[] { userid, name, "", "" }));
	}

	private static void setItems(String listid, b4xmainpage._shopitem... items) throws Exception {
		List l = new List();
		l.Initialize();
		for (b4xmainpage._shopitem i : items)
			l.Add(i);
		// Items are written in the app's own base64 form so the app can read them back.
		main._sql1.ExecNonQuery2("UPDATE lists SET items = ? WHERE listid = ?",
				Common.ArrayToList(new Object[] { codejs._objecttobase64(null, l.getObject()), listid }));
	}

	/** Makes a list through the main page's input panel and gives it the items; answers its listid. */
	private String newList(String name, b4xmainpage._shopitem... items) throws Exception {
		click(page._mainaddlist);
		idleFor(1000);
		page._inputedittext.setText(name);
		click(find(page._root, "אישור"));
		idleFor(1000);
		// The listid is looked up by name, so list names must be unique within a test.
		String listid = sql("SELECT listid FROM lists WHERE name = ?", name);
		setItems(listid, items);
		return listid;
	}

	/** The row's menu label, then the menu's share item. */
	private void share(String listid) {
		// The row's menu label is the clickable TextView tagged with this listid. The menu item
		// with myid 2 is taken as share.
		click(find(page._mainclv._asview(), v -> v instanceof TextView && v.isClickable() && tagged(v, "listid", listid)));
		idleFor(500);
		click(find(page._root, v -> v.getTag() instanceof ilsmenu._menuitem && ((ilsmenu._menuitem) v.getTag()).myid == 2));
		idleFor(500);
	}

	/** Taps the picker's row whose map has key = value; shown, the row has a size. */
	private void pick(String key, String value) {
		View row = find(picker(), v -> v.isClickable() && tagged(v, key, value));
		// A row shown with zero width or height fails here. A row that is not shown skips the size
		// check and is still clicked.
		assertTrue(!row.isShown() || row.getWidth() > 0 && row.getHeight() > 0);
		click(row);
	}

	/** The picker's close label. */
	private void close() {
		click(find(picker(), "X"));
	}

	/** The overlay last added to the main page's root. */
	private View picker() {
		ViewGroup root = (ViewGroup) page._root.getObject();
		// Relies on the picker being the most recently added child of root.
		return root.getChildAt(root.getChildCount() - 1);
	}

	private static boolean tagged(View v, String key, String value) {
		// String.valueOf lets numeric tag values match their text form. A missing key becomes
		// "null".
		return v.getTag() instanceof java.util.Map && value.equals(String.valueOf(((java.util.Map<?, ?>) v.getTag()).get(key)));
	}
}
