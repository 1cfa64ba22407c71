/*
 * Exercises the main page's side menu end to end. Its buttons start intents or open panels, and
 * the contacts panel adds, refreshes, shows and removes users fetched from the list server. The
 * category panel reorders categories with arrow views, and the shopping list page then follows
 * that order. The profile panel edits, saves, uploads and restores the user. putUser seeds the
 * server through the app's own mysql class and serverUser reads it back over plain HTTP. Outcomes
 * are checked through the profile, contacts and categories tables, toasts, dialogs and panel
 * visibility.
 */
package www.sagital.buysmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Jobs 7-10: the side menu, contacts, categories, the intents and the profile. */
public class SideMenuTest extends AppTest {

	/** A user on the list server, uploaded through the app's own mysql class. */
	private static void putUser(String userid, String name, String status, int colour) throws Exception {
		// A solid-colour 40x40 bitmap serves as the user's photo once turned into base64 text.
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		String photo = codejs._imagetobase64(main.processBA, (CanvasWrapper.BitmapWrapper) AbsObjectWrapper
				.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b));
		// The returned sub is not awaited. The waitForServer call below lets the upload finish
		// before the test goes on.
		main._mysqlclass._uploaduser(Common.createMap(new Object[] { "userid", userid, "name", name, "photo", photo,
				"status", status, "info", "" }));
		waitForServer();
	}

	private static String contact(String column, String userid) {
		// The column name is placed into the query text, and only the userid is a parameter.
		return main._sql1.ExecQuerySingleResult2("SELECT " + column + " FROM contacts WHERE userid = ?", new String[] { userid });
	}

	/** Opens the side menu and taps the button with that label, then lets the menu's pauses run. */
	private void menu(String label) {
		click(find(page._root, "תפריט"));
		// The drawer must be open before its button is looked up inside its left panel.
		assertTrue(page._drawer._getleftopen());
		click(find(page._drawer._getleftpanel(), label));
		idleFor(600);
	}

	@Test
	public void feedbackShareAndRateStartTheirIntents() {
		start();
		menu("משוב");
		// Tapping a button closes the drawer.
		assertFalse(page._drawer._getleftopen());
		// Started intents are taken from the shadow's queue in order, so each menu call is
		// followed by exactly one read.
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("info@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		menu("שתף את האפליקציה");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share goes through a chooser, which carries the send intent as its EXTRA_INTENT
		// extra.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=example.shopping.app"));
		menu("דרג אותנו");
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=example.shopping.app", rate.getDataString());
		// _menusel is hidden again after the buttons have run.
		assertEquals(View.GONE, ((View) page._menusel.getObject()).getVisibility());
	}

	@Test
	public void tutorialsOpenThePickedVideo() {
		start();
		menu("סרטוני הדרכה");
		// Cancelling the video picker starts nothing and still hides _menusel.
		dialog().cancel();
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(View.GONE, ((View) page._menusel.getObject()).getVisibility());
		menu("סרטוני הדרכה");
		// Picking the second entry opens its video address with ACTION_VIEW.
		shadowOf(dialog()).clickOnItem(1);
		idle();
		Intent video = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("https://www.youtube.com/watch?v=JVwtgDt_RhY&feature=youtu.be", video.getDataString());
	}

	@Test
	public void contactsAddRefreshInfoAndRemove() throws Exception {
		startServer();
		start();
		putUser("123456", "דנה", "בבית", Color.RED);
		menu("אנשי קשר");
		View panel = (View) page._contactspnl.getObject();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The contacts panel sits at the top of the page.
		assertEquals(0, page._contactspnl.getTop());
		click(find(panel, "הוסף איש קשר"));
		// Only the user number is typed in. Name and status come from the server and are stored
		// locally.
		enterInDialog("123456");
		waitForServer();
		assertEquals("דנה", contact("name", "123456"));
		assertEquals("בבית", contact("status", "123456"));
		assertEquals(1, page._contactslv._getsize());
		assertNotNull(find(row(page._contactslv, 0), "דנה"));

		// The server copy changes first. Tapping child 3 of the row then makes the stored name,
		// status and row text follow the server.
		putUser("123456", "דנה כהן", "בעבודה", Color.BLUE);
		click(row(page._contactslv, 0).getChildAt(3));
		waitForServer();
		assertEquals("דנה כהן", contact("name", "123456"));
		assertEquals("בעבודה", contact("status", "123456"));
		assertNotNull(find(row(page._contactslv, 0), "דנה כהן"));

		// A long press on child 0 shows a dialog whose message includes the user number.
		row(page._contactslv, 0).getChildAt(0).performLongClick();
		idle();
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("123456"));
		press(AlertDialog.BUTTON_POSITIVE);

		// Child 4 asks before removing. The positive button deletes both the table row and the
		// list row.
		click(row(page._contactslv, 0).getChildAt(4));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("0", main._sql1.ExecQuerySingleResult("SELECT count(*) FROM contacts"));
		assertEquals(0, page._contactslv._getsize());

		click(find(panel, "X"));
		idleFor(400);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void onlyAKnownSixDigitNumberIsAddedAndOnlyOnce() throws Exception {
		startServer();
		start();
		putUser("123456", "דנה", "בבית", Color.RED);
		menu("אנשי קשר");
		View add = find(page._contactspnl, "הוסף איש קשר");
		click(add);
		// Five digits are refused and the input dialog stays open, so the next entry goes into the
		// same dialog.
		enterInDialog("12345");
		assertTrue(dialog().isShowing());
		enterInDialog("123456");
		waitForServer();
		click(add);
		// Adding the same number again still leaves one row.
		enterInDialog("123456");
		waitForServer();
		assertEquals("1", main._sql1.ExecQuerySingleResult("SELECT count(*) FROM contacts"));
		click(add);
		// A number the server does not know gives a toast and adds nothing.
		enterInDialog("654321");
		waitForServer();
		assertEquals("משתמש לא נמצא", ShadowToast.getTextOfLatestToast());
		assertEquals(1, page._contactslv._getsize());
		click(row(page._contactslv, 0).getChildAt(4));
		// The neutral button cancels the removal.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("1", main._sql1.ExecQuerySingleResult("SELECT count(*) FROM contacts"));
	}

	private static String catpos(String name) {
		// catpos is the stored position, with 0 first.
		return main._sql1.ExecQuerySingleResult2("SELECT catpos FROM categories WHERE name = ?", new String[] { name });
	}

	private String category(int i) {
		// A row's child 0 is the category label.
		return ((TextView) row(page._dragclv, i).getChildAt(0)).getText().toString();
	}

	@Test
	public void categoryArrowsSaveTheOrderTheListPageUses() throws Exception {
		start();
		menu("סדר קטגוריות");
		assertEquals(View.VISIBLE, ((View) page._draggerpanel.getObject()).getVisibility());
		// Eight categories are listed.
		assertEquals(8, page._dragclv._getsize());
		// Child 1 of a row moves it up and child 2 moves it down. Each move swaps two neighbours
		// and rewrites both catpos values. For example, up on row 1 gives the moved category
		// catpos 0 and the former first category catpos 1.
		click(row(page._dragclv, 1).getChildAt(1));
		assertEquals("מוצרי חלב", category(0));
		assertEquals("0", catpos("מוצרי חלב"));
		assertEquals("1", catpos("ירקות ופירות"));
		click(row(page._dragclv, 1).getChildAt(2));
		assertEquals("ירקות ופירות", category(2));
		assertEquals("2", catpos("ירקות ופירות"));
		assertEquals("1", catpos("לחם ומאפים"));
		// Up on the first row and down on the last row leave the order unchanged.
		click(row(page._dragclv, 0).getChildAt(1));
		click(row(page._dragclv, 7).getChildAt(2));
		assertEquals("מוצרי חלב", category(0));
		assertEquals("כללי", category(7));

		// a list holding one item of each moved category: its to-buy tab follows the new order
		click(find(page._root, "+"));
		idleFor(600);
		page._inputedittext.setText("שבועית");
		click(find(page._root, "אישור"));
		List items = new List();
		items.Initialize();
		items.Add(page._createshopitem(1, "עגבניות", "ירקות ופירות", "קילו", 1, 6.9, "", 0, false));
		items.Add(page._createshopitem(2, "חלב", "מוצרי חלב", "ליטר", 1, 6.5, "", 0, false));
		// The statement has no WHERE clause, which works because the new list is the only row.
		main._sql1.ExecNonQuery2("UPDATE lists SET items = ?", Common.ArrayToList(new Object[] {
				codejs._objecttobase64(main.processBA, items.getObject()) }));
		click(row(page._mainclv, 0));
		idleFor(100);
		shoppinglist list = (shoppinglist) b4xpages.manager.pages.get("shoppinglist");
		// There are four rows with the category names in rows 0 and 2. The category moved to the
		// top comes first, each followed by its item.
		assertEquals(4, list._shoptobuyclv._getsize());
		assertNotNull(find(row(list._shoptobuyclv, 0), "מוצרי חלב"));
		assertNotNull(find(row(list._shoptobuyclv, 2), "ירקות ופירות"));
	}

	/** The server's answer to getuser, asked over its HTTP API. */
	private String serverUser(String userid) throws Exception {
		// Sends cmd=getuser with a JSON body naming the users table, and returns the raw response
		// text for substring checks.
		HttpURLConnection c = (HttpURLConnection) new URL(
				main._domain + "lists.php?cmd=getuser").openConnection();
		// With doOutput set and a body written, HttpURLConnection sends a POST.
		c.setDoOutput(true);
		c.getOutputStream().write(("{\"mytable\":\"users\",\"userid\":\"" + userid + "\"}").getBytes("UTF-8"));
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	private static String profile(String column) {
		// The single-result query reads the first row's column. These tests expect one profile
		// row.
		return main._sql1.ExecQuerySingleResult("SELECT " + column + " FROM profile");
	}

	/** Opens the side menu and taps the user's photo in it: the profile panel. */
	private void openProfile() {
		click(find(page._root, "תפריט"));
		// The first ImageView in the drawer is the photo that opens the profile.
		click(find(page._drawer._getleftpanel(), ImageView.class));
		idleFor(400);
	}

	@Test
	public void profileNameAndStatusAreSavedOnCloseAndUploaded() throws Exception {
		startServer();
		start();
		openProfile();
		View panel = (View) page._userbackpnl.getObject();
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(main._myprofile.userid, page._userpnluserid.getText());
		// An empty name or status is shown as a placeholder text. A later test checks that the
		// placeholder is not saved.
		assertEquals("אין", page._userpnlname.getText());
		assertEquals("אין", page._userpnlstatus.getText());
		click(page._userpnlname);
		enterInDialog("נועה");
		click(page._userpnlstatus);
		// The status is picked from a list dialog. Item 2 gives the text checked next.
		shadowOf(dialog()).clickOnItem(2);
		idle();
		assertEquals("בבית", page._userpnlstatus.getText());
		// Closing after a change asks whether to save. The positive button stores the profile
		// locally and uploads it.
		click(find(panel, "X"));
		press(AlertDialog.BUTTON_POSITIVE);
		waitForServer();
		idleFor(400);
		assertEquals("נועה", profile("name"));
		assertEquals("בבית", profile("status"));
		assertEquals(main._myprofile.userid, profile("userid"));
		assertEquals("נתונים עודכנו בהצלחה", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, panel.getVisibility());
		// The server holds the same name and status as the local profile.
		String onServer = serverUser(profile("userid"));
		assertTrue(onServer, onServer.contains("\"name\":\"נועה\"") && onServer.contains("\"status\":\"בבית\""));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to see the picked photo
	public void aPickedPhotoIsShownAndTheSaveButtonUploadsIt() throws Exception {
		startServer();
		start();
		openProfile();
		Bitmap green = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
		green.eraseColor(Color.GREEN);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		green.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://photos/green.png");
		// The content resolver will return this PNG for the uri, so the picked result can be
		// decoded.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		click(page._userpnlimg);
		// A cancelled pick changes nothing and leaves _userdataupdated false.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		idle();
		assertFalse(page._userdataupdated);
		click(page._userpnlimg);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser's result carries the uri as its data.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
		Bitmap shown = ((BitmapDrawable) ((ImageView) page._userpnlimg.getObject())
				.getDrawable()).getBitmap();
		assertEquals(300, shown.getWidth()); // shrunk to 300x200, then made round at its width
		// Point (150,150) lies inside the round crop, so it keeps the picked colour.
		assertEquals(Color.GREEN, shown.getPixel(150, 150));
		assertTrue(page._userdataupdated);

		// The save button uploads without closing the panel.
		click(find(page._userbackpnl, "עדכן"));
		waitForServer();
		idleFor(400);
		assertEquals(View.VISIBLE, ((View) page._userbackpnl.getObject()).getVisibility());
		Bitmap stored = codejs._base64toimage(main.processBA, profile("photo")).getObject();
		int p = stored.getPixel(150, 150);
		// The colour is checked within a tolerance rather than exactly, because the stored
		// encoding may shift it slightly.
		assertTrue(Color.green(p) > 240 && Color.red(p) < 15 && Color.blue(p) < 15);
		// The server's answer contains the same base64 text as the local photo column.
		assertTrue(serverUser(profile("userid")).contains(profile("photo")));
	}

	@Test
	public void aLongPressOnRestoreLoadsAnAccountByNumber() throws Exception {
		startServer();
		start();
		putUser("777777", "יוסי", "בקניות", Color.YELLOW);
		openProfile();
		View restore = find(page._userbackpnl, "שחזר");
		Object userid = main._myprofile.userid;
		// Restore is reached by a long press. It asks for confirmation first, then for the number.
		restore.performLongClick();
		idle();
		press(AlertDialog.BUTTON_POSITIVE);
		// A number unknown to the server leaves the current user unchanged both in memory and in
		// the table.
		enterInDialog("888888");
		waitForServer();
		idleFor(200);
		assertEquals(userid, main._myprofile.userid);
		assertEquals(userid, profile("userid"));
		restore.performLongClick();
		idle();
		press(AlertDialog.BUTTON_POSITIVE);
		enterInDialog("777777");
		waitForServer();
		idleFor(200);
		// A known number replaces userid in the table and in memory, and fills the profile and
		// panel from the server's record.
		assertEquals("777777", profile("userid"));
		assertEquals("777777", main._myprofile.userid);
		assertEquals("יוסי", main._myprofile.name);
		assertEquals("777777", page._userpnluserid.getText());
		assertEquals("בקניות", page._userpnlstatus.getText());
		assertEquals("חשבון שוחזר בהצלחה", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closingAsksOnlyAfterAChangeAndAPlaceholderIsNotSaved() throws Exception {
		startServer();
		start();
		openProfile();
		View panel = (View) page._userbackpnl.getObject();
		click(page._userpnlname);
		// Neutral on the name dialog cancels it. The placeholder stays and nothing counts as
		// changed.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("אין", page._userpnlname.getText());
		// The last dialog is remembered. Closing without a change must not open a new one.
		Dialog asked = dialog();
		click(find(panel, "X"));
		idleFor(400);
		assertTrue(asked == dialog());
		assertEquals(View.GONE, panel.getVisibility());

		openProfile();
		click(page._userpnlstatus);
		shadowOf(dialog()).clickOnItem(0);
		idle();
		click(find(panel, "X"));
		// Neutral on the save question keeps the panel open.
		press(AlertDialog.BUTTON_NEUTRAL);
		idleFor(400);
		assertEquals(View.VISIBLE, panel.getVisibility());
		click(page._userpnlname);
		// The name is cancelled again, yet saving still stores the placeholder as an empty name.
		press(AlertDialog.BUTTON_NEUTRAL);
		click(find(panel, "עדכן"));
		waitForServer();
		assertEquals("", profile("name"));
		assertEquals("עסוק", profile("status"));
		click(page._userpnlstatus);
		shadowOf(dialog()).clickOnItem(1);
		idle();
		click(find(panel, "X"));
		// Negative discards the new status and closes the panel, so the earlier saved status
		// stays.
		press(AlertDialog.BUTTON_NEGATIVE);
		idleFor(400);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("עסוק", profile("status"));
	}

	@Test
	public void aFailedUploadStillSavesTheProfileAndClosesThePanel() throws Exception {
		startServer();
		start();
		server.stop();
		openProfile();
		click(page._userpnlname);
		enterInDialog("נועה");
		click(find(page._userbackpnl, "X"));
		press(AlertDialog.BUTTON_POSITIVE);
		waitForServer();
		idleFor(400);
		assertEquals("נועה", profile("name"));
		// The failed upload gives no success toast, but the name is still stored, _userdataupdated
		// stays true, and the panel closes.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(page._userdataupdated);
		assertEquals(View.GONE, ((View) page._userbackpnl.getObject()).getVisibility());
	}
}
