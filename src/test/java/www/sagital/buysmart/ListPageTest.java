/*
 * Drives the shopping-list page through its real views. Each test creates a list on the main page,
 * opens it, and then reaches the search panel, number picker and edit window by clicking views
 * found by their shown text. Results are checked in the labels and in the database: status reads
 * shoplistitems, and saved decodes the base64 items column of lists. The list and search fields
 * are set only by openList, so it must run before any helper that uses them. The idleFor pauses
 * after clicks let delayed UI steps such as the search pause and panel moves finish before the
 * asserts run.
 */
package www.sagital.buysmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import b4a.example3.customlistview;

/** Jobs 11-15: the shopping-list page, its search panel, number picker and edit window. */
public class ListPageTest extends AppTest {
	/**
	 * Looked up from the page manager each time a list is opened, so it always refers to the page
	 * currently shown.
	 */
	private shoppinglist list;
	private searchlist search;

	/** The first shown view under root whose text is t, or null. */
	private static TextView shown(Object root, String t) {
		// Only shown views count, because hidden panels stay in the hierarchy and can hold the
		// same text.
		return (TextView) find(root, hasText(t).and(View::isShown));
	}

	/** The row of a list whose description (or header) is t. */
	private static ViewGroup row(customlistview clv, String t) {
		// The text view's parent is taken as the row; with no shown match this throws and fails
		// the test at that point.
		return (ViewGroup) shown(rows(clv), t).getParent();
	}

	private static String text(View v) {
		// String.valueOf also handles Spanned text, such as the coloured search results.
		return String.valueOf(((TextView) v).getText());
	}

	/** From the start: a new list made with the main page's "+", opened by tapping its row. */
	private void openNewList() {
		start();
		click(page._mainaddlist);
		// Gives the input panel time to appear before its field is filled.
		idleFor(1000);
		((TextView) page._inputedittext.getObject()).setText("קניות");
		click(shown(page._fadepnl, "אישור"));
		idleFor(1000);
		openList();
	}

	private void openList() {
		// Always row 0, because these tests make a single list.
		click(row(page._mainclv, 0));
		idleFor(100);
		list = (shoppinglist) b4xpages.manager.pages.get("shoppinglist");
		// The search panel belongs to the list page, so it is taken from there instead of from
		// b4xpages.
		search = list._searchlistclass;
	}

	private void openSearch() {
		click(list._shopadditem);
		idleFor(500);
	}

	private void closeSearch() {
		click(shown(search._senderroot, "סגור"));
		idleFor(500);
	}

	private void type(String t) {
		((EditText) search._searchedittext.getObject()).setText(t);
	}

	/** "+", taps each item's row in the search panel, closes it. */
	private void add(String... names) {
		openSearch();
		for (String n : names)
			click(row(search._searchclv, n));
		closeSearch();
	}

	private String status(String descr) {
		// Null when the item has no row; in these tests "0" is to buy, "1" is bought and "2" is
		// missing.
		return main._sql1.ExecQuerySingleResult2("SELECT status FROM shoplistitems WHERE description = ?", new String[]{descr});
	}

	/** The items saved in the list's row of lists, as "description:status:quantity". */
	private String saved() throws Exception {
		StringBuilder sb = new StringBuilder();
		// The items column holds a base64 serialized list of _shopitem, which is decoded here.
		for (Object o : (java.util.List<?>) codejs._base64toobject(null, main._sql1.ExecQuerySingleResult("SELECT items FROM lists"))) {
			b4xmainpage._shopitem it = (b4xmainpage._shopitem) o;
			// NumberToString writes 1 as "1" and 0.5 as "0.5", matching the expected strings.
			sb.append(it.descr).append(':').append(it.status).append(':').append(BA.NumberToString(it.quantity)).append(' ');
		}
		// trim drops the trailing space; an empty list gives "".
		return sb.toString().trim();
	}

	@Test
	public void addTwoItemsThroughSearchShowsThemToBuyByCategoryWithTheSum() throws Exception {
		openNewList();
		assertEquals("קניות", list._shoptitle.getText());
		add("חזה עוף", "תפוחים");
		assertEquals("לקנות  (2)", list._shoptobuy.getText());
		assertEquals("סה\"כ פריטים:  2", list._shopamountlbl.getText());
		assertEquals("סה\"כ סכום:   49.80  ₪", list._shopsumlbl.getText());
		ViewGroup rows = rows(list._shoptobuyclv);
		// Two category headers plus the two item rows.
		assertEquals(4, rows.getChildCount());
		// categories in their order: fruit and vegetables (0) before meat and fish (3)
		String[] expect = {"ירקות ופירות", "תפוחים", "בשר ודגים", "חזה עוף"};
		for (int i = 0; i < 4; i++)
			assertNotNull(expect[i], shown(rows.getChildAt(i), expect[i]));
		assertFalse(((View) list._shoptobuypnlin.getObject()).isShown());
		assertEquals("תפוחים:0:1 חזה עוף:0:1", saved());
	}

	@Test
	public void phoneBackWithTheSearchPanelOpenKeepsItsItems() throws Exception {
		openNewList();
		openSearch();
		click(row(search._searchclv, "לחם"));
		activity.onBackPressed();
		idleFor(500);
		assertEquals("לחם:0:1", saved());
		assertNotNull(find(page._mainclv._asview(), "0/1"));
	}

	@Test
	public void tapMarksBoughtAndTheCheckBringsItBack() throws Exception {
		openNewList();
		add("לחם");
		// Tapping a to-buy row sets its status to 1.
		click(row(list._shoptobuyclv, "לחם"));
		idleFor(300);
		assertEquals("1", status("לחם"));
		assertEquals("לקנות  (0)", list._shoptobuy.getText());
		assertEquals("בסל  (1)", list._shopbought.getText());
		assertEquals("לחם:1:1", saved());
		click(list._shopbought);
		// In the bought tab, child 0 of the row is the control that sets the status back to 0.
		click(row(list._shopboughtclv, "לחם").getChildAt(0));
		idleFor(300);
		assertEquals("0", status("לחם"));
		assertEquals("בסל  (0)", list._shopbought.getText());
		assertTrue(((View) list._shopboughtpnlin.getObject()).isShown());
	}

	@Test
	public void deleteButtonMovesToMissingCancelsOrDeletes() throws Exception {
		openNewList();
		add("לחם", "חלב");
		ViewGroup bread = row(list._shoptobuyclv, "לחם");
		// The last child of a row is its delete button. The dialog buttons do this: neutral keeps
		// the item, negative moves it to missing, and positive deletes it.
		click(bread.getChildAt(bread.getChildCount() - 1));
		press(AlertDialog.BUTTON_NEUTRAL);
		idleFor(300);
		assertEquals("0", status("לחם"));
		// The row is looked up again; bread's child count still gives the delete button, since
		// rows share one layout.
		click(row(list._shoptobuyclv, "לחם").getChildAt(bread.getChildCount() - 1));
		press(AlertDialog.BUTTON_NEGATIVE);
		idleFor(300);
		assertEquals("2", status("לחם"));
		assertEquals("פריט הועבר לרשימת חוסרים", ShadowToast.getTextOfLatestToast());
		assertEquals("חסר  (1)", list._shopmissing.getText());
		// missing items are left out of the total and the sum
		assertEquals("סה\"כ פריטים:  1", list._shopamountlbl.getText());
		// With bread missing, 6.50 is milk's line alone.
		assertEquals("סה\"כ סכום:   6.50  ₪", list._shopsumlbl.getText());
		click(list._shopmissing);
		click(row(list._shopmissclv, "לחם").getChildAt(0));
		idleFor(300);
		assertEquals("0", status("לחם"));
		click(list._shoptobuy);
		ViewGroup milk = row(list._shoptobuyclv, "חלב");
		click(milk.getChildAt(milk.getChildCount() - 1));
		press(AlertDialog.BUTTON_POSITIVE);
		idleFor(300);
		// Deleting removes the row, so status returns null.
		assertNull(status("חלב"));
		assertEquals("פריט הוסר מהרשימה בהצלחה", ShadowToast.getTextOfLatestToast());
		assertEquals("לחם:0:1", saved());
	}

	/** Taps the row's quantity, then the picker's arrows (each "+" up, "-" down); returns the shown numbers. */
	private String pick(String descr, String presses, String button) {
		click(row(list._shoptobuyclv, descr).getChildAt(2));
		idleFor(300);
		View up = (View) list._numberpicker._npuppnl.getObject();
		ViewGroup in = (ViewGroup) up.getParent();
		// npdownpnl comes just before npuppnl in np.json
		View down = in.getChildAt(in.indexOfChild(up) - 1);
		StringBuilder shown = new StringBuilder(list._numberpicker._npnumber.getText());
		for (char c : presses.toCharArray()) {
			// Any character other than '+' presses down.
			click(c == '+' ? up : down);
			idleFor(200);
			shown.append(' ').append(list._numberpicker._npnumber.getText());
		}
		// The button text selects confirm or cancel.
		click(shown(list._numberpicker._base, button));
		idleFor(500);
		return shown.toString();
	}

	@Test
	public void quantityPickerStepsByUnitNeverBelowOneStep() throws Exception {
		openNewList();
		add("תפוחים", "גבינה צהובה");
		// Apples step by 0.5: 1.0, then + gives 1.5, - gives 1.0, - gives 0.5, and a last - stays
		// at 0.5, one step.
		assertEquals("1.0 1.5 1.0 0.5 0.5", pick("תפוחים", "+---", "אישור"));
		assertEquals("0.5", main._sql1.ExecQuerySingleResult("SELECT quantity FROM shoplistitems WHERE description = 'תפוחים'"));
		assertEquals("0.5", text(row(list._shoptobuyclv, "תפוחים").getChildAt(2)));
		assertNull(((View) list._numberpicker._base.getObject()).getParent());
		// The cheese steps by 100: 1, then + gives 101, + gives 201, - gives 101, and a last -
		// stops at 100 instead of going down to 1.
		assertEquals("1 101 201 101 100", pick("גבינה צהובה", "++--", "אישור"));
		// 0.5 × 9.9 + 100 × 0.06
		assertEquals("סה\"כ סכום:   10.95  ₪", list._shopsumlbl.getText());
		// Cancel leaves 200 shown, yet 100 stays saved, as the next line checks.
		assertEquals("100 200", pick("גבינה צהובה", "+", "ביטול"));
		assertEquals("תפוחים:0:0.5 גבינה צהובה:0:100", saved());
	}

	@Test
	public void searchFiltersAfterAPauseShowsTheMatchInRedAndTheFavouritesTab() throws Exception {
		openNewList();
		openSearch();
		// Size of the full catalogue before any text is typed.
		int all = search._searchclv._getsize();
		type("חל");
		idleFor(200);
		// The list is still unfiltered after 200 ms and filtered after 300 ms, so the filter runs
		// after a pause between the two.
		assertEquals(all, search._searchclv._getsize());
		idleFor(100);
		// the header, milk, and the row offering to add the text
		assertEquals(3, search._searchclv._getsize());
		Spanned milk = (Spanned) shown(rows(search._searchclv), "חלב").getText();
		ForegroundColorSpan[] spans = milk.getSpans(0, milk.length(), ForegroundColorSpan.class);
		boolean red = false;
		for (ForegroundColorSpan s : spans)
			red |= s.getForegroundColor() == Color.RED && milk.getSpanStart(s) == 0 && milk.getSpanEnd(s) == 2;
		assertTrue(red);
		// tapping a row puts it on the list, tapping it again takes it off; the star marks both copies
		ViewGroup r = row(search._searchclv, "חלב");
		click(r);
		assertEquals("0", status("חלב"));
		// Child 2 is the favourite star; it updates the item both in the catalogue and on the
		// list.
		click(r.getChildAt(2));
		assertEquals("true", main._sql1.ExecQuerySingleResult("SELECT favorite FROM items WHERE description = 'חלב'"));
		assertEquals("true", main._sql1.ExecQuerySingleResult("SELECT favorite FROM shoplistitems"));
		click(r);
		// A second tap on the row takes the item off the list.
		assertNull(status("חלב"));
		click(search._searchfav);
		assertEquals(2, search._searchfavclv._getsize());
		assertNotNull(shown(rows(search._searchfavclv), "חלב"));
		assertFalse(((View) search._searchfavnoresults.getObject()).isShown());
		click(search._searchlast);
		// A new list has nothing in this tab, so its no-results view shows.
		assertTrue(((View) search._searchlastnoresults.getObject()).isShown());
		click(search._searchfav);
		click(row(search._searchfavclv, "חלב").getChildAt(2));
		assertEquals("false", main._sql1.ExecQuerySingleResult("SELECT favorite FROM items WHERE description = 'חלב'"));
	}

	@Test
	public void unknownTextIsAddedToTheCatalogAfterAWarningForAnExistingName() throws Exception {
		openNewList();
		openSearch();
		type("במבה");
		idleFor(300);
		click(shown(search._searchclv._asview(), "הוסף למאגר"));
		// A new catalogue item gets these default category, unit and price values.
		assertEquals("כללי|יח|0", main._sql1.ExecQuerySingleResult(
				"SELECT category || '|' || unit || '|' || price FROM items WHERE description = 'במבה'"));
		assertTrue(((View) search._searcheditpnl.getObject()).isShown());
		assertEquals("במבה", search._searcheditdescription.getText());
		click(shown(search._searcheditpnl, "חזור"));
		idleFor(300);
		type("חלב");
		idleFor(300);
		click(shown(search._searchclv._asview(), "הוסף למאגר"));
		// For a name already in the catalogue, neutral adds nothing and positive adds a second row
		// with the same description.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("1", main._sql1.ExecQuerySingleResult("SELECT count(*) FROM items WHERE description = 'חלב'"));
		click(shown(search._searchclv._asview(), "הוסף למאגר"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("2", main._sql1.ExecQuerySingleResult("SELECT count(*) FROM items WHERE description = 'חלב'"));
		assertTrue(((View) search._searcheditpnl.getObject()).isShown());
	}

	@Test
	public void editWindowSavesCategoryUnitPriceNoteAndFavourite() throws Exception {
		openNewList();
		main._sql1.ExecNonQuery("UPDATE categories SET catpos = -1 WHERE name = 'כללי'");
		add("לחם");
		openSearch();
		click(row(search._searchclv, "לחם").getChildAt(3));
		assertEquals("8", search._updateprice.getText());
		click(search._updatecat);
		CharSequence[] cats = shadowOf(dialog()).getItems();
		assertEquals("ירקות ופירות", cats[0].toString());
		assertEquals("כללי", cats[cats.length - 1].toString());
		shadowOf(dialog()).clickOnItem(4);
		idleFor(100);
		assertEquals("מזון יבש", search._updatecat.getText());
		click(search._updatecat);
		// Cancelling the dialog keeps the earlier choice.
		dialog().cancel();
		idle();
		assertEquals("מזון יבש", search._updatecat.getText());
		click(search._updateunit);
		assertEquals("גרם", shadowOf(dialog()).getItems()[0].toString());
		shadowOf(dialog()).clickOnItem(0);
		idleFor(100);
		click(search._updateprice);
		// An empty entry and a lone "." are rejected and the dialog stays open; 12.345 is accepted
		// and rounded to 12.35.
		assertFalse(enterInDialog(""));
		assertFalse(enterInDialog("."));
		assertTrue(enterInDialog("12.345"));
		assertEquals("12.35", search._updateprice.getText());
		click(search._updatecomment);
		assertTrue(enterInDialog("פרוס"));
		click(search._updatefavlbl);
		click(search._searcheditsave);
		String row = "מזון יבש|גרם|12.35|פרוס|true";
		String cols = "category || '|' || unit || '|' || price || '|' || note || '|' || favorite";
		assertEquals(row, main._sql1.ExecQuerySingleResult("SELECT " + cols + " FROM items WHERE description = 'לחם'"));
		// Saving updates the catalogue row and the list's copy alike.
		assertEquals(row, main._sql1.ExecQuerySingleResult("SELECT " + cols + " FROM shoplistitems"));
		click(shown(search._searcheditpnl, "חזור"));
		idleFor(300);
		closeSearch();
		assertNotNull(shown(list._shoptobuyclv._asview(), "(פרוס)"));
		// The quantity is still 1, so the sum is the new price, 12.35.
		assertEquals("סה\"כ סכום:   12.35  ₪", list._shopsumlbl.getText());
	}

	@Test
	public void theSavedListReopensWithTheSameItemsAndStatuses() throws Exception {
		openNewList();
		add("לחם", "חלב", "סוללות");
		click(row(list._shoptobuyclv, "חלב"));
		idleFor(300);
		ViewGroup r = row(list._shoptobuyclv, "סוללות");
		click(r.getChildAt(r.getChildCount() - 1));
		press(AlertDialog.BUTTON_NEGATIVE);
		idleFor(300);
		click(list._shopbackkey);
		// Clearing shoplistitems shows that reopening rebuilds the items from lists.items alone.
		main._sql1.ExecNonQuery("DELETE FROM shoplistitems");
		openList();
		assertEquals("0", status("לחם"));
		assertEquals("1", status("חלב"));
		assertEquals("2", status("סוללות"));
		assertEquals("לקנות  (1)", list._shoptobuy.getText());
		assertEquals("בסל  (1)", list._shopbought.getText());
		assertEquals("חסר  (1)", list._shopmissing.getText());
	}
}
