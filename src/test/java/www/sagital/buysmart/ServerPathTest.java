/*
 * Drives the app's mysql class against the local list server that startServer brings up, and
 * result turns each call into its completed value. It also checks the codejs helpers and
 * mysql._unescapeunicode, which need no server. The server tests start the app first, then the
 * server, and use main._mysqlclass. Uploads are checked by reading them back, and shared lists are
 * filtered by share target and by upload date. A stopped server must make uploads answer false and
 * downloads answer empty collections.
 */
package www.sagital.buysmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/** mysql against the list server stand-in, and the codejs / unescape rules the server jobs rest on. */
public class ServerPathTest extends AppTest {
	/** The value a mysql call completes with: a sub parked on its wrapper, then the HTTP round trip. */
	private static Object result(Common.ResumableSubWrapper w) throws InterruptedException {
		// The array is seeded with a marker, so a sub that never resumed makes the caller's
		// assertion show "not completed". The one-element array lets the anonymous class write the
		// value back.
		final Object[] out = { "not completed" };
		// The first resume argument is the value the mysql sub returned through its wrapper's
		// "complete" event.
		main.processBA.waitFor("complete", new BA.ResumableSub() {
			public void resume(BA ba, Object[] r) {
				out[0] = r[0];
			}
		}, w);
		// The value is read only after waitForServer, which the tests rely on to let the round
		// trip and the resume finish.
		waitForServer();
		return out[0];
	}

	private static Map map(Object... pairs) {
		return Common.createMap(pairs);
	}

	/**
	 * Download results come back as raw java.util.Map rows. Wrapping one in a B4A Map gives it
	 * Get.
	 */
	@SuppressWarnings("unchecked")
	private static Map row(Object o) {
		Map m = new Map();
		m.setObject((java.util.Map<Object, Object>) o);
		return m;
	}

	@Test
	public void userUploadsAndComesBack() throws Exception {
		start();
		startServer();
		mysql db = main._mysqlclass;
		// The Hebrew name checks that text survives the round trip unchanged.
		assertEquals(true, result(db._uploaduser(map("userid", "123456", "name", "דנה", "photo", "", "status", "hi", "info", ""))));
		Map u = (Map) result(db._getuser("123456"));
		assertEquals("דנה", u.Get("name"));
		assertEquals("hi", u.Get("status"));
		// An unknown user answers an empty Map, not null.
		assertEquals(0, ((Map) result(db._getuser("999999"))).getSize());
	}

	@Test
	public void sharedListReachesOnlyItsUserAndOnlyWhenNewer() throws Exception {
		start();
		startServer();
		mysql db = main._mysqlclass;
		b4xmainpage._shopitem milk = page._createshopitem(1, "חלב", "כללי", "יח", 2f, 5.9, "3%", 0, true);
		// Items travel as base64 text of a serialized java list of shopitems.
		String items = codejs._objecttobase64(main.processBA, Arrays.asList(milk, page._createshopitem(2, "לחם", "כללי", "יח", 1f, 0, "", 1, false)));
		assertEquals(true, result(db._uploadlist(map("listid", "L1", "userid", "A", "shareuserid", "B", "name", "בית", "items", items, "info", ""))));

		List asB = (List) result(db._downloadlist("B", ""));
		assertEquals(1, asB.getSize());
		Map l = row(asB.Get(0));
		assertEquals("בית", l.Get("name"));
		java.util.List<?> back = (java.util.List<?>) codejs._base64toobject(main.processBA, (String) l.Get("items"));
		b4xmainpage._shopitem m = (b4xmainpage._shopitem) back.get(0);
		// The deserialized item is a new object, so its toString form is compared with the
		// original's.
		assertEquals(milk.toString(), m.toString());
		assertEquals(2, back.size());
		// C is neither the owner nor the share target yet.
		assertEquals(0, ((List) result(db._downloadlist("C", ""))).getSize());

		// uploaddate comes from the row. With date - 1 download-if-new finds the list, and with
		// date itself it does not, so the match is strictly newer.
		long date = BA.ObjectToLongNumber(l.Get("uploaddate"));
		assertEquals(1, ((List) result(db._downloadlistifnew("L1", String.valueOf(date - 1)))).getSize());
		assertEquals(0, ((List) result(db._downloadlistifnew("L1", String.valueOf(date)))).getSize());
		// shared with C too: both find it, and download-if-new answers the newest upload
		Thread.sleep(5);
		// The sleep above makes this upload's date later than date, so the if-new query at date
		// can see it.
		assertEquals(true, result(db._uploadlist(map("listid", "L1", "userid", "A", "shareuserid", "C", "name", "בית 2", "items", items, "info", ""))));
		// B still sees the first name while C sees the second, so the upload for C left B's row
		// alone.
		assertEquals("בית", row(((List) result(db._downloadlist("B", ""))).Get(0)).Get("name"));
		assertEquals("בית 2", row(((List) result(db._downloadlist("C", ""))).Get(0)).Get("name"));
		assertEquals("בית 2", row(((List) result(db._downloadlistifnew("L1", String.valueOf(date)))).Get(0)).Get("name"));
	}

	@Test
	public void serverDownAnswersFalseAndEmpty() throws Exception {
		start();
		startServer();
		server.stop();
		mysql db = main._mysqlclass;
		// Failed uploads answer false instead of throwing.
		assertEquals(false, result(db._uploaduser(map("userid", "1"))));
		assertEquals(false, result(db._uploadlist(map("listid", "L1"))));
		assertEquals(0, ((List) result(db._downloadlist("B", ""))).getSize());
		assertEquals(0, ((Map) result(db._getuser("1"))).getSize());
	}

	@Test
	public void codejsAndUnescapeRules() throws Exception {
		// Empty input answers an empty string, and a null BA is enough for these helpers.
		assertEquals("", codejs._base64toobject(null, ""));
		// Observed alphabets: (false, true, false) gives digits only, (true, true, false) gives
		// digits and upper case, and all false also adds lower case. The length of 300 makes a
		// missing letter class unlikely.
		assertTrue(codejs._randomstring(null, 6, false, true, false).matches("[0-9]{6}"));
		assertTrue(codejs._randomstring(null, 300, true, true, false).matches("[0-9A-Z]{300}"));
		String mixed = codejs._randomstring(null, 300, false, false, false);
		assertTrue(mixed.matches("[0-9A-Za-z]{300}") && mixed.matches(".*[a-z].*"));
		assertEquals("", codejs._randomstring(null, 0, false, false, false));
		// Escapes decode in either letter case. A backslash before any other letter, or at the
		// very end, stays as typed.
		assertEquals("שם: שלום! x\\y\\", new mysql()._unescapeunicode("שם: \\u05e9\\u05DC\\u05d5\\u05dd! x\\y\\"));
		// four hex digits at most; an escape without any stays as it is
		assertEquals("שa1 \\user \\u", new mysql()._unescapeunicode("\\u05e9a1 \\user \\u"));
	}
}
