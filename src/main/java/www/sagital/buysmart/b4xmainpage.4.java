package www.sagital.buysmart;

import android.graphics.Bitmap;
import android.text.Layout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public main _main = null;
	public codejs _codejs = null;
	public toast _toast = null;

	/**
	 * One shopping-list entry. Status 0 means to buy, 1 bought and 2 missing, as counted in the
	 * summary.
	 */
	public static class _shopitem {
		public boolean IsInitialized;
		public String category;
		public String descr;
		public boolean favorite;
		public int id;
		public String note;
		public double price;
		public float quantity;
		public int status;
		public String unit;

		/**
		 * Resets every field to its empty or zero default and marks the entry as initialized.
		 */
		public void Initialize() {
			IsInitialized = true;
			id = 0;
			descr = "";
			category = "";
			unit = "";
			quantity = 0.0F;
			price = 0.0;
			note = "";
			status = 0;
			favorite = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class ResumableSub_ilmenu_Click extends BA.ResumableSub {
		BA.IterableList itemGroup;
		int itemGroupLength;
		int itemIndex;
		int sentLimit;
		int listLimit;
		int sentStep;
		int listStep;
		String _listname = "";
		int _result = 0;
		Map _contactmap = null;
		List _contactlistnames = null;
		SQL.ResultSetWrapper _rs = null;
		customlist _cv = null;
		Map _m = null;
		String _sharedcontactid = "";
		boolean _success = false;
		List _l = null;
		int _bought = 0;
		int _tobuy = 0;
		int _missing = 0;
		_shopitem _item = null;
		CSBuilder _cs = null;
		String _liststr = "";
		List _list1 = null;
		String _tosendsms = "";
		int _i = 0;
		String _txtinput = "";
		IntentWrapper _intent1 = null;
		b4xmainpage parent;
		int _btnclicked;
		String _listid;

		/**
		 * Resumes a step-based state machine: each case sets the next state before doing its work,
		 * and a return leaves it parked until a WaitFor result re-enters through states 133 to 135
		 * with result[0].
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;
							case 0:
								this.state = 1;
								continue;

							case 1:
								// dispatch on the clicked menu button
								this.state = 132;
								// Buttons 0 to 5 map to delete, ripple, share, summary,
								// send-to-buy and send-missing; any other value falls through to
								// state 132 and ends.
								switch (_btnclicked) {
									case 0:
										this.state = 3;
										break;
									case 1:
										this.state = 9;
										break;
									case 2:
										this.state = 11;
										break;
									case 3:
										this.state = 45;
										break;
									case 4:
										this.state = 79;
										break;
									case 5:
										this.state = 106;
										break;
								}
								continue;

							case 3:
								// ask before deleting the list
								this.state = 4;
								_listname = main._sql1.ExecQuerySingleResult2("SELECT name FROM lists WHERE listid = ?",
										new String[]{_listid});
								Common.Msgbox2Async(BA.ObjectToCharSequence("למחוק רשימה " + Common.SmartStringFormatter("", _listname) + "?"),
										BA.ObjectToCharSequence("מחיקה"), "אישור", "ביטול", "",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
										ba, false);
								Common.WaitFor("msgbox_result", ba, this, null);
								this.state = 133;
								// Parks until msgbox_result; state 133 stores the Integer response
								// and continues at 4.
								return;

							case 4:
								this.state = 7;
								// Only the positive button deletes; cancel or dismiss ends without
								// touching the database.
								if (_result == DialogResponse.POSITIVE) {
									this.state = 6;
								}
								continue;

							case 6:
								this.state = 7;
								// The row is deleted before the main list is refilled, so the
								// refreshed view no longer shows it.
								main._sql1.ExecNonQuery2("DELETE FROM lists WHERE listid = ?", Common.ArrayToList(new String[]{_listid}));
								parent._fillmainclv();
								continue;

							case 7:
								this.state = 132;
								continue;

							case 9:
								this.state = 132;
								parent._showrippleeffect(_listid, true);
								continue;

							case 11:
								// share the list with a contact
								this.state = 12;
								_contactmap = new Map();
								_contactmap.Initialize();
								_contactlistnames = new List();
								_contactlistnames.Initialize();
								_rs = new SQL.ResultSetWrapper();
								_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
										main._sql1.ExecQuery("SELECT userid, name, photo FROM contacts ORDER BY name ASC"));
								continue;

							case 12:
								this.state = 15;
								if (_rs.NextRow()) {
									this.state = 14;
								}
								continue;

							case 14:
								this.state = 12;
								_contactlistnames.Add(Common.createMap(new Object[]{"name", _rs.GetString("name"), "userid",
										_rs.GetString("userid"), "photo", codejs._base64toimage(ba, _rs.GetString("photo")).getObject()}).getObject());
								continue;

							case 15:
								this.state = 16;
								_rs.Close();
								continue;

							case 16:
								this.state = 43;
								// With no saved contacts the picker is never shown and a toast is
								// shown instead.
								if (_contactlistnames.getSize() > 0) {
									this.state = 18;
								} else {
									this.state = 42;
								}
								continue;

							case 18:
								this.state = 19;
								_cv = new customlist();
								_cv._initialize(ba, parent._root, parent, "sharecontacts");
								_cv._loadcontacts("שיתוף רשימה", "** נא לבחור איש קשר לשיתוף הרשימה", _contactlistnames);
								_cv._show();
								Common.WaitFor("sharecontacts_results", ba, this, null);
								this.state = 134;
								return;

							case 19:
								this.state = 40;
								// A null picker result skips sharing without any message.
								if (_m != null) {
									this.state = 21;
								}
								continue;

							case 21:
								this.state = 22;
								_sharedcontactid = BA.ObjectToString(_m.Get("userid"));
								_rs = new SQL.ResultSetWrapper();
								_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
										main._sql1.ExecQuery2("SELECT * FROM lists WHERE listid = ?", new String[]{_listid}));
								continue;

							case 22:
								this.state = 25;
								if (_rs.NextRow()) {
									this.state = 24;
								}
								continue;

							case 24:
								this.state = 22;
								_m = new Map();
								// Items are sent as the stored base64 string, not decoded as in
								// the summary branch.
								_m = Common.createMap(new Object[]{"listid", _rs.GetString("listid"), "userid", _rs.GetString("userid"),
										"shareuserid", _sharedcontactid, "name", _rs.GetString("name"), "items", _rs.GetString("items"),
										"info", _rs.GetString("info")});
								continue;

							case 25:
								this.state = 26;
								_rs.Close();
								continue;

							case 26:
								this.state = 39;
								if (_m.IsInitialized()) {
									this.state = 28;
								} else {
									this.state = 38;
								}
								continue;

							case 28:
								this.state = 29;
								toast._progdialogshow2(ba, "משתף רשימה...", true);
								// Waits on the upload's completion; state 135 reads its Boolean
								// success flag.
								Common.WaitFor("complete", ba, this, main._mysqlclass._uploadlist(_m));
								this.state = 135;
								return;

							case 29:
								this.state = 36;
								if (_success) {
									this.state = 31;
								} else {
									this.state = 33;
								}
								continue;

							case 31:
								this.state = 36;
								toast._show(ba, "רשימה נשלחה בהצלחה", false);
								continue;

							case 33:
								this.state = 36;
								toast._show(ba, "שגיאה, לא היה ניתן לשתף את הרשימה", false);
								continue;

							case 36:
								this.state = 39;
								// Reached after both success and failure, so the progress dialog
								// is always hidden once the upload returns.
								toast._progdialoghide(ba);
								continue;

							case 38:
								this.state = 39;
								toast._show(ba, "שגיאה, לא היה ניתן לשתף את הרשימה", false);
								continue;

							case 39:
								this.state = 40;
								continue;

							case 40:
								this.state = 43;
								continue;

							case 42:
								this.state = 43;
								toast._show(ba, "אין אנשי קשר לשיתוף", false);
								continue;

							case 43:
								this.state = 132;
								continue;

							case 45:
								// show a summary of the list
								this.state = 46;
								_rs = new SQL.ResultSetWrapper();
								_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
										main._sql1.ExecQuery2("SELECT * FROM lists WHERE listid = ?", new String[]{_listid}));
								continue;

							case 46:
								this.state = 49;
								if (_rs.NextRow()) {
									this.state = 48;
								}
								continue;

							case 48:
								this.state = 46;
								_m = new Map();
								_m = Common.createMap(new Object[]{"id", _rs.GetInt("id"), "listid", _rs.GetString("listid"),
										"userid", _rs.GetString("userid"), "name", _rs.GetString("name"), "date", _rs.GetString("date"),
										"items", codejs._base64toobject(ba, _rs.GetString("items")), "info", _rs.GetString("info")});
								continue;

							case 49:
								this.state = 50;
								_rs.Close();
								continue;

							case 50:
								this.state = 77;
								if (_m.IsInitialized()) {
									this.state = 52;
								} else {
									this.state = 76;
								}
								continue;

							case 52:
								this.state = 53;
								_l = new List();
								// Items are stored base64-encoded and decode to a list of
								// _shopitem, which the loops below cast each element to.
								_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _m.Get("items"));
								_bought = 0;
								_tobuy = 0;
								_missing = 0;
								continue;

							case 53:
								this.state = 74;
								// A for-each over the items, driven by states 136 (bounds test)
								// and 137 (advance).
								itemGroup = _l;
								itemIndex = 0;
								itemGroupLength = itemGroup.getSize();
								this.state = 136;
								continue;

							case 55:
								this.state = 56;
								continue;

							case 56:
								this.state = 61;
								// Status 0 is counted as to-buy, 1 as bought and 2 as missing;
								// other values fall into no counter. Example: statuses 0, 1, 1, 2,
								// 5 give to-buy 1, bought 2, missing 1.
								if (_item.status == 0) {
									this.state = 58;
								}
								continue;

							case 58:
								this.state = 61;
								_tobuy = (int) (_tobuy + 1);
								continue;

							case 61:
								this.state = 62;
								continue;

							case 62:
								this.state = 67;
								if (_item.status == 1) {
									this.state = 64;
								}
								continue;

							case 64:
								this.state = 67;
								_bought = (int) (_bought + 1);
								continue;

							case 67:
								this.state = 68;
								continue;

							case 68:
								this.state = 73;
								if (_item.status == 2) {
									this.state = 70;
								}
								continue;

							case 70:
								this.state = 73;
								_missing = (int) (_missing + 1);
								continue;

							case 73:
								this.state = 137;
								continue;

							case 74:
								this.state = 77;
								_cs = new CSBuilder();
								_cs.Initialize();
								// Each line is styled and then popped, so the closing PopAll
								// leaves no open span.
								_cs.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Size(17).Color(Colors.DarkGray).Underline();
								_cs.Append(BA.ObjectToCharSequence("רשימה:  \"" + BA.ObjectToString(_m.Get("name")) + "\"")).PopAll();
								_cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
								_cs.Color(Colors.Gray).Size(15);
								_cs.Append(BA.ObjectToCharSequence("פריטים שנוטרו:")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Pop();
								_cs.Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence(_tobuy)).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Pop();
								_cs.Append(BA.ObjectToCharSequence("\n"));
								_cs.Append(BA.ObjectToCharSequence("פריטים שנקנו:")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Pop();
								_cs.Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence(_bought)).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Pop();
								_cs.Append(BA.ObjectToCharSequence("\n"));
								_cs.Append(BA.ObjectToCharSequence("פריטים חסרים:")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Pop();
								_cs.Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence(_missing)).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Pop();
								_cs.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
								_cs.Append(BA.ObjectToCharSequence("סכום:")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Pop();
								// At least one integer digit, at most two decimals, no grouping:
								// 12.5 shows as "12.5", 3.456 as "3.46" and 1234 as "1234".
								_cs.Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence(Common.NumberFormat2(parent._calculatetotalamountoflist(_l), 1, 2, 0, false) + "  ₪")).Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
								_cs.Append(BA.ObjectToCharSequence("\n"));
								_cs.PopAll();
								Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence(""), ba);
								continue;

							case 76:
								this.state = 77;
								toast._show(ba, "שגיאה, לא ניתן להציג נתונים.", false);
								continue;

							case 77:
								this.state = 132;
								continue;

							case 79:
								// send the items still to buy as text
								this.state = 80;
								_liststr = main._sql1.ExecQuerySingleResult2("SELECT items FROM lists WHERE listid = ?", new String[]{_listid});
								_list1 = new List();
								_list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) codejs._base64toobject(ba, _liststr));
								continue;

							case 80:
								this.state = 104;
								if (_list1.getSize() > 0) {
									this.state = 82;
								} else {
									this.state = 103;
								}
								continue;

							case 82:
								this.state = 83;
								_tosendsms = "";
								continue;

							case 83:
								this.state = 92;
								this.listStep = 1;
								// The limit is inclusive, so indexes run from 0 to size - 1. Step
								// is always 1, so only the ascending test in state 138 applies.
								this.listLimit = _list1.getSize() - 1;
								_i = 0;
								this.state = 138;
								continue;

							case 85:
								this.state = 86;
								_item = (_shopitem) _list1.Get(_i);
								continue;

							case 86:
								this.state = 91;
								// Only items still to buy (status 0) go into the text.
								if (_item.status == 0) {
									this.state = 88;
								}
								continue;

							case 88:
								this.state = 91;
								// One line per item in the form "descr x quantity".
								_tosendsms = _tosendsms + _item.descr + " x " + BA.NumberToString(_item.quantity) + "\n";
								continue;

							case 91:
								this.state = 139;
								continue;

							case 92:
								this.state = 93;
								Common.LogImpl("71835118", _tosendsms, 0);
								continue;

							case 93:
								this.state = 96;
								// When no item qualifies, a message is shown and resume returns at
								// once, so no share intent is started.
								if (_tosendsms.equals("")) {
									this.state = 95;
								}
								continue;

							case 95:
								this.state = 96;
								Common.MsgboxAsync(BA.ObjectToCharSequence("אין פריטים לרכישה ברשימה"), BA.ObjectToCharSequence("הודעה"), ba);
								return;

							case 96:
								this.state = 101;
								// Arms the handler so a failure while building or starting the
								// share intent lands in state 100 instead of propagating.
								this.catchState = 100;
								this.state = 98;
								continue;

							case 98:
								this.state = 101;
								this.catchState = 100;
								_txtinput = "";
								_txtinput = _txtinput + "קניינית 2 - רשימת קניות" + "\n" + "\n" + _tosendsms;
								_intent1 = new IntentWrapper();
								// A plain-text SEND wrapped in a chooser lets the user pick any
								// app that accepts shared text.
								_intent1.Initialize("android.intent.action.SEND", "");
								_intent1.SetType("text/plain");
								_intent1.PutExtra("android.intent.extra.TEXT", _txtinput);
								_intent1.WrapAsIntentChooser("Choose");
								Common.StartActivity(ba, _intent1.getObject());
								continue;

							case 100:
								this.state = 101;
								this.catchState = 0;
								Common.LogImpl("71835147", "", 0);
								continue;

							case 101:
								this.state = 104;
								// The handler is disarmed again, so later exceptions in this sub
								// propagate.
								this.catchState = 0;
								continue;

							case 103:
								this.state = 104;
								Common.MsgboxAsync(BA.ObjectToCharSequence("הרשימה ריקה"), BA.ObjectToCharSequence("שגיאה"), ba);
								continue;

							case 104:
								this.state = 132;
								continue;

							case 106:
								// send the missing items as text
								this.state = 107;
								_liststr = main._sql1.ExecQuerySingleResult2("SELECT items FROM lists WHERE listid = ?", new String[]{_listid});
								_list1 = new List();
								_list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) codejs._base64toobject(ba, _liststr));
								continue;

							case 107:
								this.state = 131;
								if (_list1.getSize() > 0) {
									this.state = 109;
								} else {
									this.state = 130;
								}
								continue;

							case 109:
								this.state = 110;
								_tosendsms = "";
								continue;

							case 110:
								this.state = 119;
								this.sentStep = 1;
								// The same inclusive 0 to size - 1 loop as above, driven by states
								// 140 and 141.
								this.sentLimit = _list1.getSize() - 1;
								_i = 0;
								this.state = 140;
								continue;

							case 112:
								this.state = 113;
								_item = (_shopitem) _list1.Get(_i);
								continue;

							case 113:
								this.state = 118;
								// Only missing items (status 2) go into the text.
								if (_item.status == 2) {
									this.state = 115;
								}
								continue;

							case 115:
								this.state = 118;
								_tosendsms = _tosendsms + _item.descr + " x " + BA.NumberToString(_item.quantity) + "\n";
								continue;

							case 118:
								this.state = 141;
								continue;

							case 119:
								this.state = 120;
								Common.LogImpl("71835165", _tosendsms, 0);
								continue;

							case 120:
								this.state = 123;
								// When no item is missing, a message is shown and resume returns
								// at once.
								if (_tosendsms.equals("")) {
									this.state = 122;
								}
								continue;

							case 122:
								this.state = 123;
								Common.MsgboxAsync(BA.ObjectToCharSequence("אין פריטים חסרים ברשימה"), BA.ObjectToCharSequence("הודעה"), ba);
								return;

							case 123:
								this.state = 128;
								// Arms the handler so a failure starting this share intent lands
								// in state 127.
								this.catchState = 127;
								this.state = 125;
								continue;

							case 125:
								this.state = 128;
								this.catchState = 127;
								_txtinput = "";
								// The same message as the to-buy share with an extra header line
								// marking it as the missing-items list.
								_txtinput = _txtinput + "קניינית 2 - רשימת קניות" + "\n" + ">> רשימת חוסרים <<" + "\n" + "\n" + _tosendsms;
								_intent1 = new IntentWrapper();
								_intent1.Initialize("android.intent.action.SEND", "");
								_intent1.SetType("text/plain");
								_intent1.PutExtra("android.intent.extra.TEXT", _txtinput);
								_intent1.WrapAsIntentChooser("Choose");
								Common.StartActivity(ba, _intent1.getObject());
								continue;

							case 127:
								this.state = 128;
								this.catchState = 0;
								Common.LogImpl("71835194", "", 0);
								continue;

							case 128:
								this.state = 131;
								// The handler is disarmed again once the share block is done.
								this.catchState = 0;
								continue;

							case 130:
								this.state = 131;
								Common.MsgboxAsync(BA.ObjectToCharSequence("הרשימה ריקה"), BA.ObjectToCharSequence("שגיאה"), ba);
								continue;

							case 131:
								this.state = 132;
								continue;

							case 132:
								// State -1 ends the sub on the next pass.
								this.state = -1;
								continue;

							case 133:
								this.state = 4;
								_result = (Integer) result[0];
								continue;

							case 134:
								this.state = 19;
								// The picker result is stored in _m, which the share branch then
								// replaces with the list row.
								_m = (Map) result[0];
								continue;

							case 135:
								this.state = 29;
								_success = (Boolean) result[0];
								continue;

							case 136:
								this.state = 74;
								if (itemIndex < itemGroupLength) {
									this.state = 55;
									_item = (_shopitem) itemGroup.Get(itemIndex);
								}
								continue;

							case 137:
								this.state = 136;
								itemIndex++;
								continue;

							case 138:
								this.state = 92;
								// Supports a negative step for descending loops; with step 1 only
								// the first condition can hold.
								if ((this.listStep > 0 && _i <= this.listLimit) || (this.listStep < 0 && _i >= this.listLimit)) {
									this.state = 85;
								}
								continue;

							case 139:
								this.state = 138;
								_i = _i + 0 + this.listStep;
								continue;

							case 140:
								this.state = 119;
								if ((this.sentStep > 0 && _i <= this.sentLimit) || (this.sentStep < 0 && _i >= this.sentLimit)) {
									this.state = 112;
								}
								continue;

							case 141:
								this.state = 140;
								_i = _i + 0 + this.sentStep;
								continue;

							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
