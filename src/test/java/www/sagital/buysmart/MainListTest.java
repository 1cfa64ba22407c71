/*
 * Tests the main page's lists: creating them through the input panel, then opening, deleting,
 * renaming, the summary and sharing through each row's menu and the dialogs it opens. Results are
 * read back from the lists table. fill writes that table's items column directly as a base64
 * serialized list, so tests can set statuses without going through the list page. menu finds
 * entries by their myid tag, not by position; the ids used are 0 delete, 1 rename, 3 summary, 4
 * send the items to buy and 5 send the missing items.
 */
package www.sagital.buysmart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** Jobs 3, 4, 5 (but sharing) and 16: the main page's lists. */
public class MainListTest extends AppTest {

	/**
	 * Lets the input panel appear before its field is used.
	 */
	private void openInput() {
		click(page._mainaddlist);
		idleFor(1000);
	}

	/** Types the name in the shown input panel and presses OK. */
	private void enter(String name) {
		((TextView) page._inputedittext.getObject()).setText(name);
		click(find(page._fadepnl, "אישור"));
		idleFor(500);
	}

	private void newList(String name) {
		openInput();
		enter(name);
	}

	private String listid(String name) {
		// Null when no list has that name, which the delete test relies on.
		return main._sql1.ExecQuerySingleResult2("SELECT listid FROM lists WHERE name = ?", new String[]{name});
	}

	private View row(String name) {
		View v = find(page._mainclv._asview(), name);
		// The name label's parent is the whole row.
		return (View) v.getParent();
	}

	/** Opens the row's menu and clicks its item id. */
	private void menu(String name, int id) {
		click(find(row(name), "\uF142"));
		idleFor(500);
		// Child 0 of the menu's base panel holds the entries.
		ViewGroup pnl = (ViewGroup) ((ViewGroup) page._mymenuas._basepanel.getObject()).getChildAt(0);
		for (int i = 0; i < pnl.getChildCount(); i++)
			if (((ilsmenu._menuitem) pnl.getChildAt(i).getTag()).myid == id)
				click(pnl.getChildAt(i));
		// When no entry has the id, nothing is clicked.
		idle();
	}

	/** Items of statuses 0, 1, 1, 2 stored in the list. */
	private void fill(String listid) throws Exception {
		List l = new List();
		l.Initialize();
		// Columns are name, quantity, price and status; the statuses are 0, 1, 1 and 2.
		Object[][] items = {{"חלב", 2f, 3.5, 0}, {"לחם", 1f, 4.0, 1}, {"ביצים", 3f, 1.25, 1}, {"גבינה", 1f, 10.0, 2}};
		for (int i = 0; i < items.length; i++) {
			Object[] it = items[i];
			l.Add(page._createshopitem(i + 1, (String) it[0], "כללי", "יח", (Float) it[1], (Double) it[2], "", (Integer) it[3], false));
		}
		// Overwrites the list's stored items directly, bypassing the list page.
		main._sql1.ExecNonQuery2("UPDATE lists SET items = ? WHERE listid = ?",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{codejs._objecttobase64(null, l.getObject()), listid}));
	}

	/** The text of the share the app started. */
	private String shared() {
		// getNextStartedActivity removes the intent it returns, so each call sees the next share,
		// and it returns null when nothing was started.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	private static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	@Test
	public void newListIsSavedAndListed() throws Exception {
		start();
		openInput();
		assertEquals("רשימה חדשה", ((TextView) page._inputtitle.getObject()).getText().toString());
		long t0 = System.currentTimeMillis();
		enter("קניות");
		assertEquals(1, page._mainclv._getsize());
		assertTrue(find(page._mainclv._asview(), "קניות") != null);
		assertEquals(View.GONE, ((View) page._nocvpnl.getObject()).getVisibility());
		String id = listid("קניות");
		// The list id is six digits.
		assertTrue(id.matches("\\d{6}"));
		assertEquals(main._myprofile.userid, main._sql1.ExecQuerySingleResult2("SELECT userid FROM lists WHERE listid = ?", new String[]{id}));
		long date = Long.parseLong(main._sql1.ExecQuerySingleResult2("SELECT date FROM lists WHERE listid = ?", new String[]{id}));
		// The date is stored in milliseconds and must fall inside the test's time window.
		assertTrue(date >= t0 && date <= System.currentTimeMillis());
		assertEquals(0, ((java.util.List<?>) codejs._base64toobject(null,
				main._sql1.ExecQuerySingleResult2("SELECT items FROM lists WHERE listid = ?", new String[]{id}))).size());
		// The input panel is released after OK.
		assertFalse(page._fadepnl.IsInitialized());
	}

	@Test
	public void shortNameGivesToastAndCancelCloses() {
		start();
		newList("אב");
		// A two-letter name is rejected with a toast and nothing is saved.
		assertEquals("נא להכניס שם בעל 3 אותיות לפחות", ShadowToast.getTextOfLatestToast());
		assertEquals("0", main._sql1.ExecQuerySingleResult("SELECT count(*) FROM lists"));
		openInput();
		click(find(page._fadepnl, "ביטול"));
		assertFalse(page._fadepnl.IsInitialized());
		assertEquals("0", main._sql1.ExecQuerySingleResult("SELECT count(*) FROM lists"));
	}

	@Test
	public void rowOpensTheListAndBackRefreshes() throws Exception {
		start();
		newList("סופר");
		fill(listid("סופר"));
		// Only the status-0 item, milk, shows in the to-buy tab; bread, with status 1, does not.
		click(row("סופר"));
		idleFor(200);
		shoppinglist sl = (shoppinglist) b4xpages.manager.pages.get("shoppinglist");
		assertEquals("shoppinglist", b4xpages.manager.stack.get(b4xpages.manager.stack.size() - 1));
		assertEquals("סופר", ((TextView) sl._shoptitle.getObject()).getText().toString());
		assertTrue(find(sl._shoptobuyclv._asview(), "חלב") != null);
		assertNull(find(sl._shoptobuyclv._asview(), "לחם"));
		// Renames the list in the database behind the page, so the next asserts show that going
		// back reloads the main list.
		main._sql1.ExecNonQuery2("UPDATE lists SET name = ? WHERE listid = ?",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"מכולת", listid("סופר")}));
		click(sl._shopbackkey);
		assertEquals("mainpage", b4xpages.manager.stack.get(0));
		assertTrue(find(page._mainclv._asview(), "מכולת") != null);
	}

	@Test
	public void deleteAsksFirst() {
		start();
		newList("ירקות");
		menu("ירקות", 0);
		assertTrue(message().contains("ירקות"));
		click(find(dialog().getWindow().getDecorView(), "ביטול"));
		assertEquals(1, page._mainclv._getsize());
		menu("ירקות", 0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertNull(listid("ירקות"));
		// After the only list is deleted, the empty-state panel shows again.
		assertEquals(View.VISIBLE, ((View) page._nocvpnl.getObject()).getVisibility());
	}

	@Test
	public void menuWithoutAnimationTakesTheSamePlace() throws Exception {
		start();
		newList("מאפה");
		click(find(row("מאפה"), "\uF142"));
		B4XViewWrapper pnl = new B4XViewWrapper();
		pnl.setObject(((ViewGroup) page._mymenuas._basepanel.getObject()).getChildAt(0));
		int[] shown = {pnl.getLeft(), pnl.getTop(), pnl.getWidth()};
		click(page._mymenuas._basepanel);
		// The first menu was closed by the click above; it is shown again without animation, and
		// its panel must end up in the same place and width.
		page._mymenuas._show(false);
		pnl.setObject(((ViewGroup) page._mymenuas._basepanel.getObject()).getChildAt(0));
		idle();
		assertArrayEquals(shown, new int[]{pnl.getLeft(), pnl.getTop(), pnl.getWidth()});
	}

	@Test
	public void renameSavesTheNewNameAndCancelLeavesIt() {
		start();
		newList("פארם");
		String id = listid("פארם");
		menu("פארם", 1);
		idleFor(1000);
		click(find(page._fadepnl, "ביטול"));
		// After the cancelled rename, a second list is made to show that the first kept its id and
		// both are listed.
		newList("ירקן");
		assertEquals(id, listid("פארם"));
		assertEquals(2, page._mainclv._getsize());
		menu("פארם", 1);
		idleFor(1000);
		assertEquals("שינוי שם לרשימה", ((TextView) page._inputtitle.getObject()).getText().toString());
		enter("בית מרקחת");
		assertEquals(id, listid("בית מרקחת"));
		assertTrue(find(page._mainclv._asview(), "בית מרקחת") != null);
	}

	@Test
	public void summaryCountsAndSums() throws Exception {
		start();
		newList("שבוע");
		fill(listid("שבוע"));
		menu("שבוע", 3);
		String m = message();
		assertTrue(m, m.contains("פריטים שנוטרו:\t1\n"));
		assertTrue(m, m.contains("פריטים שנקנו:\t2\n"));
		assertTrue(m, m.contains("פריטים חסרים:\t1\n"));
		// 2 × 3.5 + 1 × 4.0 + 3 × 1.25 + 1 × 10.0 = 7 + 4 + 3.75 + 10 = 24.75, so the summary sum
		// counts every status.
		assertTrue(m, m.contains("סכום:\t24.75  ₪"));
	}

	@Test
	public void sendsItemsToBuyAndMissing() throws Exception {
		start();
		newList("חודש");
		fill(listid("חודש"));
		menu("חודש", 4);
		// Only status 0 is sent as to buy, with quantity 2f written as "2"; the missing share
		// holds only the status-2 cheese.
		assertEquals("קניינית 2 - רשימת קניות\n\nחלב x 2\n", shared());
		menu("חודש", 5);
		assertEquals("קניינית 2 - רשימת קניות\n>> רשימת חוסרים <<\n\nגבינה x 1\n", shared());
	}

	@Test
	public void sendTellsWhenNothingToSend() throws Exception {
		start();
		newList("ריקה");
		menu("ריקה", 4);
		// An empty list gives a message instead of a share.
		assertEquals("הרשימה ריקה", message());
		press(AlertDialog.BUTTON_POSITIVE);
		menu("ריקה", 5);
		assertEquals("הרשימה ריקה", message());
		press(AlertDialog.BUTTON_POSITIVE);
		List l = new List();
		l.Initialize();
		l.Add(page._createshopitem(0, "מים", "כללי", "יח", 1f, 2.0, "", 1, false));
		main._sql1.ExecNonQuery2("UPDATE lists SET items = ? WHERE listid = ?",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{codejs._objecttobase64(null, l.getObject()), listid("ריקה")}));
		// With only a bought item, each kind of share gives its own message, and no activity is
		// started at all.
		menu("ריקה", 4);
		assertEquals("אין פריטים לרכישה ברשימה", message());
		press(AlertDialog.BUTTON_POSITIVE);
		menu("ריקה", 5);
		assertEquals("אין פריטים חסרים ברשימה", message());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
