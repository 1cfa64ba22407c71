/*
 * Covers start-up and navigation of the main page, the shabbat check and the sun position
 * calculation, and the timing of interstitial ads. startWithTwoLists starts once so the database
 * exists and inserts rows straight into lists. It then destroys the activity and clears
 * main.processBA and b4xpages.manager, so the next start rebuilds them. The ad tests count
 * InterstitialAdWrapper.shownCount and set main._shabbat and main._lastadshown directly.
 */
package www.sagital.buysmart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import meldevo.libs.Astro;

/**
 * Every test except the two calculation tests calls start itself.
 */
public class StartTest extends AppTest {
	@Test
	public void freshStartShowsTheNoListsPanel() {
		start();
		// With no lists, the empty-state panel shows and the list view is empty. The list page
		// already exists after start.
		assertEquals(View.VISIBLE, ((View) page._nocvpnl.getObject()).getVisibility());
		assertEquals(0, page._mainclv._getsize());
		assertTrue(b4xpages.manager.pages.containsKey("shoppinglist"));
	}

	/** Starts once (the database is made), stores two lists, then starts the app in a new process; answers the first start's user number. */
	private Object startWithTwoLists() throws Exception {
		start();
		Object userid = main._myprofile.userid;
		insertList("L1", "סופר", 1, 0, 2);
		insertList("L2", "שוק", 1, 1, 0);
		// The first activity goes through pause, stop and destroy before the second start.
		controller.pause().stop().destroy();
		// a new process: its globals and pages are gone
		main.processBA = null;
		b4xpages.manager = null;
		start();
		return userid;
	}

	private void insertList(String listid, String name, int... statuses) throws Exception {
		java.util.List<Object> items = new ArrayList<Object>();
		// One item per status, with ids counting up from 0. The column stores the base64 form of
		// the java list.
		for (int s : statuses)
			items.add(page._createshopitem(items.size(), "פריט", "כללי", "יח", 1, 1, "", s, false));
		main._sql1.ExecNonQuery2("INSERT INTO lists (listid, userid, name, date, items, info) VALUES (?, ?, ?, ?, ?, ?)",
				Common.ArrayToList(new Object[] { listid, "123456", name, DateTime.getNow(), codejs._objecttobase64(null, items), "" }));
	}

	/**
	 * Only direct TextView children are collected, in view order.
	 */
	private java.util.List<String> texts(View row) {
		java.util.List<String> texts = new ArrayList<String>();
		for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++)
			if (((ViewGroup) row).getChildAt(i) instanceof TextView)
				texts.add(((TextView) ((ViewGroup) row).getChildAt(i)).getText().toString());
		return texts;
	}

	@Test
	public void startWithTwoListsShowsTheirNamesAndBoughtCounts() throws Exception {
		// no profile was saved, yet the user number stays
		assertEquals(startWithTwoLists(), main._myprofile.userid);
		assertEquals(View.GONE, ((View) page._nocvpnl.getObject()).getVisibility());
		assertEquals(View.VISIBLE, ((View) page._clvpnl.getObject()).getVisibility());
		assertEquals(2, page._mainclv._getsize());
		// bought / items not marked missing
		assertEquals(Arrays.asList("סופר", "1/2"), texts(row(page._mainclv, 0)).subList(0, 2));
		assertEquals(Arrays.asList("שוק", "2/3"), texts(row(page._mainclv, 1)).subList(0, 2));
	}

	/** The top panel's menu view: its one view that takes taps. */
	private View topMenu() {
		ViewGroup top = (ViewGroup) page._toppnl.getObject();
		// Scans children until the first that has a click listener.
		for (int i = 0;; i++)
			if (top.getChildAt(i).hasOnClickListeners())
				return top.getChildAt(i);
	}

	@Test
	public void backClosesTheOpenSideMenuThenTheApp() {
		start();
		click(topMenu());
		assertTrue(page._drawer._getleftopen());
		// The first back only closes the drawer. The second back finishes the activity.
		activity.onBackPressed();
		idle();
		assertFalse(page._drawer._getleftopen());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnTheListPageReturnsToTheMainPage() throws Exception {
		startWithTwoLists();
		shoppinglist listPage = (shoppinglist) b4xpages.manager.pages.get("shoppinglist");
		// Tapping the first row opens the list page over the main page, and back shows the main
		// page again.
		click(row(page._mainclv, 0));
		idleFor(100);
		assertEquals(View.VISIBLE, ((View) listPage._root.getObject()).getVisibility());
		activity.onBackPressed();
		idle();
		assertEquals(View.GONE, ((View) listPage._root.getObject()).getVisibility());
		assertEquals(View.VISIBLE, ((View) page._root.getObject()).getVisibility());
		assertFalse(activity.isFinishing());
	}

	private static boolean shabbat(int year, int month, int day, int hour, int minute) throws Exception {
		// The BA argument is null, and the instant is built in Jerusalem local time.
		return shabatmodule._isshabbat(null,
				ZonedDateTime.of(year, month, day, hour, minute, 0, 0, ZoneId.of("Asia/Jerusalem")).toInstant().toEpochMilli());
	}

	/** Shabbat runs from Friday's sunset (16:38 on 18 Dec 2026) to Saturday's nightfall (17:36). */
	@Test
	public void shabbatRunsFromFridaySunsetToSaturdayNightfall() throws Exception {
		// Cases on each side of Friday's sunset and of Saturday's nightfall, with a weekday
		// evening outside both.
		assertFalse(shabbat(2026, 12, 16, 20, 0));
		assertFalse(shabbat(2026, 12, 18, 14, 0));
		assertTrue(shabbat(2026, 12, 18, 17, 30));
		assertTrue(shabbat(2026, 12, 19, 17, 0));
		assertFalse(shabbat(2026, 12, 19, 18, 30));
		// summer time: sunset on 3 Jul 2026 is at 19:48
		assertFalse(shabbat(2026, 7, 3, 19, 30));
		assertTrue(shabbat(2026, 7, 3, 20, 0));
	}

	/** The sun over Jerusalem on a device in Israel, winter and summer (NOAA's figures). */
	@Test
	public void sunPositionOverJerusalem() {
		java.util.TimeZone zone = java.util.TimeZone.getDefault();
		// SunPosition runs with Jerusalem as the default zone. The finally block restores the
		// previous zone for other tests.
		java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Jerusalem"));
		try {
			double[] winter = new Astro().SunPosition(31.778, 35.235, java.time.Instant.parse("2026-12-16T07:00:00Z").toEpochMilli());
			double[] summer = new Astro().SunPosition(31.778, 35.235, java.time.Instant.parse("2026-06-21T07:00:00Z").toEpochMilli());
			// Only the first two values of each result are compared, to within 0.1.
			assertArrayEquals(new double[]{141.24, 23.66, 92.98, 53.62}, new double[]{winter[0], winter[1], summer[0], summer[1]}, 0.1);
		} finally {
			java.util.TimeZone.setDefault(zone);
		}
	}

	@Test
	public void anAdShowsSixSecondsAfterTheStartAndNotAgainWithinTwoMinutes() throws Exception {
		main._lastadshown = 0;
		boolean now = shabatmodule._isshabbat(null, DateTime.getNow());
		// The flag is set opposite to the clock's answer, so the assertion after start proves the
		// page recomputed it.
		main._shabbat = !now;
		start();
		// the page reads the flag from the clock
		assertEquals(now, main._shabbat);
		// a weekday, whatever day the test runs
		main._shabbat = false;
		// The count is read before waiting, so only ads from this test are counted.
		int shown = InterstitialAdWrapper.shownCount;
		// Nothing is shown at 5.9 seconds, and exactly one ad is shown by 6 seconds.
		idleFor(5900);
		assertEquals(shown, InterstitialAdWrapper.shownCount);
		idleFor(100);
		assertEquals(shown + 1, InterstitialAdWrapper.shownCount);
		// The earlier ad was within two minutes, so this request shows nothing.
		page._showadinms(3000);
		idleFor(3000);
		assertEquals(shown + 1, InterstitialAdWrapper.shownCount);
	}

	@Test
	public void noAdOnShabbat() {
		main._lastadshown = 0;
		start();
		// Set after start, so it overrides the computed flag before the delayed ad is due.
		main._shabbat = true;
		int shown = InterstitialAdWrapper.shownCount;
		// Seven seconds is past the six-second delay, yet no ad is shown.
		idleFor(7000);
		assertEquals(shown, InterstitialAdWrapper.shownCount);
	}
}
