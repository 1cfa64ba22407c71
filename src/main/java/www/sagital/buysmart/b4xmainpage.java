/*
 * Runs the main page of a shopping-list app. It shows the saved lists from the local SQL database
 * as rows and hosts panels for contacts, categories and the user profile. The runtime raises UI
 * events by name through the htSubs table, and every handler that must wait for an animation, a
 * dialog or a server reply becomes a ResumableSub state machine that resumes after Sleep or Wait
 * For. Page state lives in shared fields: the view wrappers, _categorylist (which mirrors the rows
 * of _dragclv) and _userdataupdated (set by the profile editors and read when the profile panel
 * closes). Stored data goes through main._sql1, server calls through main._mysqlclass, and ad
 * timing through _iad and fields in main.
 */
package www.sagital.buysmart;
import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the B4A runtime can raise events on this object by name. callSub
 * below never handles a name itself, so every event is resolved through the reflected sub table.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Record for one shopping item. A list's items column holds a serialized List of these. The
	 * menu summary counts status 0 as to buy, 1 as bought and 2 as missing, and the text-sharing
	 * paths filter on 0 and 2.
	 */
	public static class _shopitem {
		public boolean IsInitialized;
		public int id;
		public String descr;
		public String category;
		public String unit;
		/**
		 * Quantity is float and price double; _calculatetotalamountoflist multiplies them per
		 * item.
		 */
		public float quantity;
		public double price;
		public String note;
		public int status;
		public boolean favorite;

		/**
		 * Resets every field to its empty value and marks the record initialized. _createshopitem
		 * calls this before it overwrites each field.
		 */
		public void Initialize() {
			IsInitialized = true;
			id = 0;
			descr = "";
			category = "";
			unit = "";
			quantity = 0f;
			price = 0;
			note = "";
			status = 0;
			favorite = false;
		}

		@Override
		public String toString() {
			// Delegates to BA.TypeToString, which builds the text from the record's fields.
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Static, so it is shared by all instances. The first innerInitialize fills it by scanning
	 * this class's methods, and every later BA reuses it so event names resolve without
	 * rescanning.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public preferencesdialog _prefdialog = null;
	public B4XViewWrapper _root = null;
	public shoppinglist _shoppinglistpage = null;
	public B4XViewWrapper.XUI _xui = null;
	public customlistview _mainclv = null;
	public B4XViewWrapper _clvpnl = null;
	public B4XViewWrapper _nocvpnl = null;
	public B4XViewWrapper _toptitle = null;
	public B4XViewWrapper _toppnl = null;
	public B4XViewWrapper _mainaddlist = null;
	public B4XViewWrapper _fadepnl = null;
	public B4XViewWrapper _inputedittext = null;
	public B4XViewWrapper _inputtitle = null;
	public B4XViewWrapper _menusel = null;
	public b4xdialog _dialog = null;
	public B4XViewWrapper _draggerpanel = null;
	public B4XViewWrapper _draggedpanelin = null;
	public B4XViewWrapper _contactspnl = null;
	public B4XViewWrapper _contactspnlin = null;
	public B4XViewWrapper _userinpnl = null;
	public B4XViewWrapper _userpnlimg = null;
	public B4XViewWrapper _userpnlname = null;
	public B4XViewWrapper _userpnlstatus = null;
	public B4XViewWrapper _userpnluserid = null;
	public B4XViewWrapper _userbackpnl = null;
	public customlistview _dragclv = null;
	public customlistview _contactslv = null;
	public boolean _inanimation = false;
	/**
	 * Holds one Map per category (name and catpos) in display order. _fillcategoryclv rebuilds it
	 * from the table, and the arrow handlers reorder it by index, so index i must always be the
	 * same category as row i of _dragclv.
	 */
	public List _categorylist = null;
	/**
	 * The name, status and photo editors set this to true. _loaduserinfo clears it, and so does a
	 * successful upload. userpnlclose_Click asks about saving only while it is true.
	 */
	public boolean _userdataupdated = false;
	/**
	 * Initialized in B4XPage_Created with the event prefix iad, so its events arrive at
	 * _iad_receivead and _iad_failedtoreceivead.
	 */
	public AdViewWrapper.InterstitialAdWrapper _iad = null;
	public b4xdrawer _drawer = null;
	public ilsmenu _mymenuas = null;
	public B4XViewWrapper _maindownloadlist = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public b4x_transition _b4x_transition = null;
	public codejs _codejs = null;
	public starter _starter = null;
	public shabatmodule _shabatmodule = null;
	public toast _toast = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;

	/**
	 * Creates this instance's BA only once. The sub table is loaded on the very first instance and
	 * shared after that. Class_Globals then runs, called directly by reflection in shell mode and
	 * otherwise raised as an event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "www.sagital.buysmart.b4xmainpage");
			// Because htSubs is static, only the first instance pays the cost of scanning the
			// methods.
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}

		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] { null });
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Starts the close-request state machine and hands its wrapper back. The caller waits on the
	 * wrapper for the Boolean that decides whether the page may close.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		// The sub runs up to its first return. The wrapper then carries the value that
		// ReturnFromResumableSub supplies later.
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public void _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		new ResumableSub_B4XPage_Created(this, _root1).resume(ba, null);
	}

	/**
	 * Builds the counter text for a list row. The first number counts status 1 items. The second
	 * starts at the list size and drops by one for each status 2 item. For example, statuses [1,
	 * 0, 2, 1] give 2 and 4 - 1 = 3, so the text is "2/3". An empty list gives "0/0". Every
	 * element must be a _shopitem or the cast throws.
	 */
	public String _calculateitems(List _clist) throws Exception {
		String _itcompleted = "";
		int _i = 0;
		_shopitem _itemdata = null;
		int _statuscomletedtotal = 0;
		int _statuscomletedcliff = 0;
		_statuscomletedtotal = 0;
		_statuscomletedcliff = _clist.getSize();
		{
			final int step2 = 1;
			// The loop runs over indexes 0 to size - 1. On an empty list the limit is -1 and the
			// body never runs.
			final int limit2 = (int) (_clist.getSize() - 1);
			_i = (int) (0);
			for (; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i += step2) {
				_itemdata = (_shopitem) (_clist.Get(_i));
				if (_itemdata.status == 1)
					_statuscomletedtotal++;
				if (_itemdata.status == 2)
					_statuscomletedcliff--;
			}
		}
		;
		// completed items / items that are not removed (status 2)
		_itcompleted = Common.SmartStringFormatter("", _statuscomletedtotal) + "/"
				+ Common.SmartStringFormatter("", _statuscomletedcliff);
		return _itcompleted;
	}

	/**
	 * Adds quantity times price over all items. For example, 2 x 3.5 plus 1 x 4.0 gives 11.0. An
	 * empty list skips the loop and returns 0.
	 */
	public float _calculatetotalamountoflist(List _clist) throws Exception {
		float _clifftotal = 0f;
		int _i = 0;
		_shopitem _itemdata = null;
		_clifftotal = 0f;
		if (_clist.getSize() > 0) {
			{
				final int step3 = 1;
				final int limit3 = (int) (_clist.getSize() - 1);
				_i = (int) (0);
				for (; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i += step3) {
					_itemdata = (_shopitem) (_clist.Get(_i));
					// Each product is computed in double and narrowed to float when it is added,
					// so the running total keeps only float precision, about seven significant
					// digits.
					_clifftotal = (float) (_clifftotal + _itemdata.quantity * _itemdata.price);
				}
			}
			;
		}
		;
		return _clifftotal;
	}

	/**
	 * Moves the tapped category one place down. The index comes from the drag-list row that holds
	 * the sender view. The map is removed and reinserted one slot later, then _getcurrentorder
	 * writes the new positions and rebuilds the rows.
	 */
	public String _catarrowdown_click() throws Exception {
		B4XViewWrapper _b = null;
		Map _bmap = null;
		int _index = 0;
		Map _obj = null;
		_b = new B4XViewWrapper();
		_b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
		_bmap = new Map();
		_bmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_b.getTag()));
		_index = _dragclv._getitemfromview(_b);
		// The last row has nowhere to go. With 5 rows, index 4 fails 4 < 4 and nothing moves,
		// while index 2 moves to 3.
		if (_index < (int) (_dragclv._getsize() - 1)) {
			_obj = new Map();
			_obj = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_categorylist.Get(_index)));
			// Removing first shifts the later entries left by one, so inserting at index + 1 puts
			// the category just after its old successor.
			_categorylist.RemoveAt(_index);
			_categorylist.InsertAt((int) (_index + 1), (Object) (_obj.getObject()));
			_getcurrentorder();
		}
		;
		return "";
	}

	/**
	 * Mirror of the down arrow. Index 0 stays where it is, and any other index moves to index - 1.
	 */
	public String _catarrowup_click() throws Exception {
		B4XViewWrapper _b = null;
		Map _bmap = null;
		int _index = 0;
		Map _obj = null;
		_b = new B4XViewWrapper();
		_b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
		_bmap = new Map();
		_bmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_b.getTag()));
		_index = _dragclv._getitemfromview(_b);
		if (_index > 0) {
			_obj = new Map();
			_obj = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_categorylist.Get(_index)));
			_categorylist.RemoveAt(_index);
			_categorylist.InsertAt((int) (_index - 1), (Object) (_obj.getObject()));
			_getcurrentorder();
		}
		;
		return "";
	}

	/**
	 * Adds the item to the items table only when no row has the same description. The count comes
	 * back as text and is compared with "0". The inserted quantity is always "0", status 0 and
	 * favorite the string form of False, whatever the item held. Price, unit, category and note
	 * are copied over.
	 */
	public String _checkifitemexistsandinsertifnot(_shopitem _godata) throws Exception {
		if (main._sql1.ExecQuerySingleResult2("SELECT count(*) FROM items WHERE description = ?",
				new String[] { Common.SmartStringFormatter("", _godata.descr) }).equals(BA.NumberToString(0))) {
			main._sql1.ExecNonQuery2(
					"INSERT INTO items (description, category, unit, quantity, price, note, status, favorite) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					Common.ArrayToList(new Object[] { _godata.descr, _godata.category,
							_godata.unit, "0", _godata.price, _godata.note, (Object) (0), (Object) (String
									.valueOf(Common.False)) }));
		}
		;
		return "";
	}

	/**
	 * Gives every field a new, uninitialized wrapper or object. _categorylist is only created
	 * here, and B4XPage_Created calls its Initialize before the list is used.
	 */
	public String _class_globals() throws Exception {
		_prefdialog = new preferencesdialog();
		_root = new B4XViewWrapper();
		_shoppinglistpage = new shoppinglist();
		_xui = new B4XViewWrapper.XUI();
		_mainclv = new customlistview();
		_clvpnl = new B4XViewWrapper();
		_nocvpnl = new B4XViewWrapper();
		_toptitle = new B4XViewWrapper();
		_toppnl = new B4XViewWrapper();
		_mainaddlist = new B4XViewWrapper();
		_fadepnl = new B4XViewWrapper();
		_inputedittext = new B4XViewWrapper();
		_inputtitle = new B4XViewWrapper();
		_menusel = new B4XViewWrapper();
		_dialog = new b4xdialog();
		_draggerpanel = new B4XViewWrapper();
		_draggedpanelin = new B4XViewWrapper();
		_contactspnl = new B4XViewWrapper();
		_contactspnlin = new B4XViewWrapper();
		_userinpnl = new B4XViewWrapper();
		_userpnlimg = new B4XViewWrapper();
		_userpnlname = new B4XViewWrapper();
		_userpnlstatus = new B4XViewWrapper();
		_userpnluserid = new B4XViewWrapper();
		_userbackpnl = new B4XViewWrapper();
		_dragclv = new customlistview();
		_contactslv = new customlistview();
		_inanimation = false;
		_categorylist = new List();
		_userdataupdated = false;
		_iad = new AdViewWrapper.InterstitialAdWrapper();
		_drawer = new b4xdrawer();
		_mymenuas = new ilsmenu();
		_maindownloadlist = new B4XViewWrapper();
		return "";
	}

	/**
	 * Starts the side-menu action for position _pos. _btn is the tapped button, whose top is used
	 * to place the highlight bar.
	 */
	public void _closemenuanim(int _pos, B4XViewWrapper _btn) throws Exception {
		new ResumableSub_closeMenuAnim(this, _pos, _btn).resume(ba, null);
	}

	public void _closeprofilewindownow() throws Exception {
		new ResumableSub_closeProfileWindowNow(this).resume(ba, null);
	}

	// Fades the profile panel out, then moves it below the screen once the animation is over.
	public static class ResumableSub_closeProfileWindowNow extends BA.ResumableSub {
		public ResumableSub_closeProfileWindowNow(b4xmainpage parent) {
			this.parent = parent;
		}

		b4xmainpage parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					;
					// The 300 ms sleep matches the fade length, so the panel is moved away only
					// after it has faded out.
					parent._userbackpnl.SetVisibleAnimated((int) (300), false);
					Common.Sleep(ba, this, (int) (300));
					this.state = 2;
					return;
				case 2:
					this.state = 1;
					;
					break;
				case 1:
					this.state = -1;
					;
					// Parking the panel at 1.2 times the root height puts it below the screen.
					// userimg_Click treats any position other than 0,0 as closed and opens it
					// again from there.
					parent._userbackpnl.setTop((int) (parent._root.getHeight() * 1.2));
					break;
				}
			}
		}
	}

	/**
	 * Shows a centred rich-text message built from the tapped photo's tag map: the name
	 * underlined, then the status and the user number. Each style call pushes a span onto the
	 * builder, and Pop or PopAll close them so later text does not inherit the title's underline
	 * or size.
	 */
	public String _contactimgv_longclick() throws Exception {
		B4XViewWrapper _b = null;
		Map _bmap = null;
		CSBuilder _cs = null;
		_b = new B4XViewWrapper();
		_b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
		_bmap = new Map();
		_bmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_b.getTag()));
		_cs = new CSBuilder();
		_cs.Initialize().Alignment((Layout.Alignment) (BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")))
				.Size((int) (17)).Color((int) (Colors.DarkGray)).Underline().Append(BA.ObjectToCharSequence(
						"\u05E9\u05DD:  \"" + BA.ObjectToString(_bmap.Get((Object) ("name"))) + "\""))
				.PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"))
				.Color((int) (Colors.Gray)).Size((int) (15))
				.Alignment((Layout.Alignment) (BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))).Pop()
				.Append(BA.ObjectToCharSequence("\u05E1\u05D8\u05D8\u05D5\u05E1:"))
				.Alignment((Layout.Alignment) (BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))).Pop()
				.Append(BA.ObjectToCharSequence("\t"))
				.Append(BA.ObjectToCharSequence(_bmap.Get((Object) ("status"))))
				.Alignment((Layout.Alignment) (BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))).Pop()
				.Append(BA.ObjectToCharSequence("\n"))
				.Append(BA.ObjectToCharSequence("\u05DE\u05E1\u05E4\u05E8 \u05DE\u05E9\u05EA\u05DE\u05E9:"))
				.Alignment((Layout.Alignment) (BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))).Pop()
				.Append(BA.ObjectToCharSequence("\t"))
				.Append(BA.ObjectToCharSequence(_bmap.Get((Object) ("userid"))))
				.Alignment((Layout.Alignment) (BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))).Pop()
				.Append(BA.ObjectToCharSequence("\n")).PopAll();
		// MsgboxAsync does not block. The method returns at once and no result is awaited.
		Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()),
				BA.ObjectToCharSequence(""), ba);
		return "";
	}

	public void _contactsadd_click() throws Exception {
		new ResumableSub_contactsadd_Click(this).resume(ba, null);
	}

	public void _contactsclose_click() throws Exception {
		new ResumableSub_contactsclose_Click(this).resume(ba, null);
	}

	// Fades the contacts panel out, then moves it below the screen once the animation is over.
	public static class ResumableSub_contactsclose_Click extends BA.ResumableSub {
		public ResumableSub_contactsclose_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		b4xmainpage parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					;
					parent._contactspnl.SetVisibleAnimated((int) (300), false);
					Common.Sleep(ba, this, (int) (300));
					this.state = 2;
					return;
				case 2:
					this.state = 1;
					;
					break;
				case 1:
					this.state = -1;
					;
					// closeMenuAnim opens the contacts panel again only when its top or left is
					// non-zero, which this off-screen position ensures.
					parent._contactspnl.setTop((int) (parent._root.getHeight() * 1.2));
					break;
				}
			}
		}
	}

	/**
	 * Builds one category row: a white panel with the name label and two icon labels. Their event
	 * names send taps to catarrowup_click and catarrowdown_click. The panel and both arrows carry
	 * the same category map as tag.
	 */
	public B4XViewWrapper _createcatitem(Map _catmap, float _w, float _h) throws Exception {
		B4XViewWrapper _catbackpnl = null;
		B4XViewWrapper _catnamelbl = null;
		B4XViewWrapper _catarrowup = null;
		B4XViewWrapper _catarrowdown = null;
		_catbackpnl = new B4XViewWrapper();
		_catbackpnl = (B4XViewWrapper) (B4XViewWrapper.XUI.CreatePanel(ba, ""));
		_catbackpnl.setWidth((int) (_w));
		_catbackpnl.setHeight((int) (_h));
		_catbackpnl.setColor((int) (Colors.ARGB((int) (255), (int) (255), (int) (255), (int) (255))));
		_catbackpnl.setTag(_catmap.getObject());
		_catnamelbl = new B4XViewWrapper();
		_catnamelbl = (B4XViewWrapper) (_createlabel((String) ("")));
		_catnamelbl.setColor((int) (Colors.Transparent));
		_catnamelbl.setTextSize((float) (14));
		_catnamelbl.SetTextAlignment("CENTER", "RIGHT");
		_catnamelbl.setTextColor(
				(int) (B4XViewWrapper.XUI.Color_ARGB((int) (255), (int) (91), (int) (91), (int) (91))));
		_catnamelbl.setText(BA.ObjectToCharSequence(_catmap.Get((Object) ("name"))));
		_catarrowup = new B4XViewWrapper();
		_catarrowup = (B4XViewWrapper) (_createlabel((String) ("catarrowup")));
		_catarrowup.setFont((B4XViewWrapper.B4XFont) (B4XViewWrapper.XUI
				.CreateFontAwesome((float) (20))));
		_catarrowup
				.setTextColor((int) (B4XViewWrapper.XUI.Color_ARGB((int) (255), (int) (141), (int) (141), (int) (141))));
		_catarrowup.SetTextAlignment("CENTER", "CENTER");
		_catarrowup.setText(BA.ObjectToCharSequence(Common.Chr((int) (61698))));
		_catarrowup.setTag(_catmap.getObject());
		_catarrowdown = new B4XViewWrapper();
		_catarrowdown = (B4XViewWrapper) (_createlabel((String) ("catarrowdown")));
		_catarrowdown.setFont((B4XViewWrapper.B4XFont) (B4XViewWrapper.XUI
				.CreateFontAwesome((float) (20))));
		_catarrowdown
				.setTextColor((int) (B4XViewWrapper.XUI.Color_ARGB((int) (255), (int) (141), (int) (141), (int) (141))));
		_catarrowdown.SetTextAlignment("CENTER", "CENTER");
		_catarrowdown.setText(BA.ObjectToCharSequence(Common.Chr((int) (61699))));
		_catarrowdown.setTag(_catmap.getObject());
		// name on the right, the two arrows side by side on the left
		_catbackpnl.AddView((View) (_catnamelbl.getObject()),
				(int) ((_w) * 0.26),
				(int) (0), (int) ((_w) * 0.68),
				(int) (_h));
		_catbackpnl.AddView((View) (_catarrowup.getObject()), (int) ((_w) * 0.13),
				(int) (0),
				(int) ((_w) * 0.13), (int) (_h));
		_catbackpnl.AddView((View) (_catarrowdown.getObject()),
				(int) (0), (int) (0),
				(int) ((_w) * 0.13), (int) (_h));
		return _catbackpnl;
	}

	/**
	 * Resumable handler behind _dragexit_click for the category panel that side-menu position 2
	 * opens. Its only state is the step number.
	 */
	public static class ResumableSub_dragexit_Click extends BA.ResumableSub {
		b4xmainpage parent;

		public ResumableSub_dragexit_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						// hide the dragger panel, then move it below the root once the animation ends
						this.state = -1;
						parent._draggerpanel.SetVisibleAnimated(300, false);
						// State is set to 1 before returning, so the resume after the 300 ms sleep
						// runs the parking step.
						Common.Sleep(ba, this, 300);
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						parent._draggerpanel.setTop((int) (parent._root.getHeight() * 1.2));
						break;
				}
			}
		}
	}

	/**
	 * Builds one contacts row: a round photo at the right, the name above the status in the
	 * middle, then sync and delete icons. The icons' event names send taps to refreshcontact_click
	 * and removecontact_click. The photo, sync and delete views all carry the contact map as tag,
	 * which those handlers and contactimgv_longclick read.
	 */
	public B4XViewWrapper _createcontactitem(Map _m, float _width, float _height) throws Exception {
		B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
		_p.setWidth((int) _width);
		_p.setHeight((int) _height);
		_p.setColor(Colors.White);

		ImageViewWrapper _imgv = new ImageViewWrapper();
		_imgv.Initialize(ba, "contactimgv");
		// The map's photo entry must already be a decoded Bitmap, as _loadcontacts stores it. Its
		// width is used as the size of the round bitmap.
		B4XViewWrapper.B4XBitmapWrapper _photo = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
				new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _m.Get("photo"));
		_imgv.setBitmap(codejs._createroundbitmap(ba, _photo, (int) _photo.getWidth()).getObject());
		_imgv.setGravity(Gravity.FILL);
		_imgv.setTag(_m.getObject());

		B4XViewWrapper _lblname = _createlabel("");
		_lblname.setColor(Colors.Transparent);
		_lblname.setTextSize(16f);
		_lblname.SetTextAlignment("BOTTOM", "RIGHT");
		_lblname.setTextColor(B4XViewWrapper.XUI.Color_ARGB(255, 91, 91, 91));
		_lblname.setText(BA.ObjectToCharSequence(_m.Get("name")));

		B4XViewWrapper _lblstatus = _createlabel("");
		_lblstatus.setColor(Colors.Transparent);
		_lblstatus.setTextSize(10f);
		_lblstatus.SetTextAlignment("TOP", "RIGHT");
		_lblstatus.setTextColor(B4XViewWrapper.XUI.Color_ARGB(255, 91, 91, 91));
		_lblstatus.setText(BA.ObjectToCharSequence(_m.Get("status")));

		B4XViewWrapper _lblsync = _createlabel("refreshcontact");
		_lblsync.setTextColor(B4XViewWrapper.XUI.Color_ARGB(255, 131, 131, 131));
		_lblsync.SetTextAlignment("CENTER", "CENTER");
		_lblsync.setText(BA.ObjectToCharSequence(Common.Chr(0xF021)));
		_lblsync.setFont(B4XViewWrapper.XUI.CreateFontAwesome(20f));
		_lblsync.setTag(_m.getObject());

		B4XViewWrapper _lbldelete = _createlabel("removecontact");
		_lbldelete.setTextColor(B4XViewWrapper.XUI.Color_ARGB(255, 131, 131, 131));
		_lbldelete.SetTextAlignment("CENTER", "CENTER");
		_lbldelete.setText(BA.ObjectToCharSequence(Common.Chr(0xF014)));
		_lbldelete.setFont(B4XViewWrapper.XUI.CreateFontAwesome(20f));
		_lbldelete.setTag(_m.getObject());

		// For a width of 500 and a height of 100, the photo sits at x 425 and y 15 at 70 by 70,
		// and the name and status start at x 162 with width 237. The sync icon is at x 87 and the
		// delete icon at x 12, each 75 wide.
		_p.AddView(_imgv.getObject(), (int) (_width * 0.85), (int) (_height * 0.15), (int) (_height * 0.7), (int) (_height * 0.7));
		_p.AddView((View) _lblname.getObject(), (int) (_width * 0.325), 0, (int) (_width * 0.475), (int) (_height * 0.6));
		_p.AddView((View) _lblstatus.getObject(), (int) (_width * 0.325), (int) (_height * 0.6), (int) (_width * 0.475), (int) (_height * 0.35));
		_p.AddView((View) _lblsync.getObject(), (int) (_width * 0.175), 0, (int) (_width * 0.15), (int) _height);
		_p.AddView((View) _lbldelete.getObject(), (int) (_width * 0.025), 0, (int) (_width * 0.15), (int) _height);
		return _p;
	}

	/**
	 * "refreshcontact" sends clicks to that sub, and "" gives a label with no click handler.
	 */
	public B4XViewWrapper _createlabel(String _eventname) throws Exception {
		LabelWrapper _lbl = new LabelWrapper();
		_lbl.Initialize(ba, _eventname);
		// The name passed to Initialize becomes the prefix of the label's events. For example,
		// "catarrowup" makes a tap raise catarrowup_click, which the runtime finds through htSubs.
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
	}

	/**
	 * Builds one main-list row. The panel raises mainitem events and the icon label raises lblbtn
	 * events, and both carry the list map as tag so their handlers can read its listid. The
	 * counter text comes from _calculateitems on the map's decoded items list.
	 */
	public B4XViewWrapper _createmainitem(Map _m, float _width, float _height) throws Exception {
		B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "mainitem");
		_p.setWidth((int) _width);
		_p.setHeight((int) _height);
		_p.setColor(Colors.White);
		_p.setTag(_m.getObject());

		ImageViewWrapper _shadowsimgv = new ImageViewWrapper();
		_shadowsimgv.Initialize(ba, "");
		// Every row loads shadow.png from the assets and stretches it over nearly the whole panel
		// as a background.
		_shadowsimgv.setBitmap(Common.LoadBitmap(File.getDirAssets(), "shadow.png").getObject());
		_shadowsimgv.setGravity(Gravity.FILL);

		B4XViewWrapper _lblname = _createlabel("");
		_lblname.setColor(Colors.Transparent);
		_lblname.setTextSize(17f);
		_lblname.SetTextAlignment("CENTER", "LEFT");
		_lblname.setTextColor(B4XViewWrapper.XUI.Color_ARGB(255, 91, 91, 91));
		_lblname.setText(BA.ObjectToCharSequence(_m.Get("name")));

		B4XViewWrapper _lblitems = _createlabel("");
		_lblitems.setColor(Colors.Transparent);
		_lblitems.setTextSize(17f);
		_lblitems.setTextColor(B4XViewWrapper.XUI.Color_ARGB(255, 91, 91, 91));
		_lblitems.SetTextAlignment("CENTER", "RIGHT");
		_lblitems.setText(BA.ObjectToCharSequence(_calculateitems(
				(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _m.Get("items")))));

		B4XViewWrapper _lbldate = _createlabel("");
		_lbldate.setColor(Colors.Transparent);
		_lbldate.setTextSize(16f);
		_lbldate.SetTextAlignment("CENTER", "CENTER");
		_lbldate.setTextColor(B4XViewWrapper.XUI.Color_ARGB(255, 91, 91, 91));
		_lbldate.setText(BA.ObjectToCharSequence(_m.Get("date")));

		// thin separator line
		PanelWrapper _p1 = new PanelWrapper();
		_p1.Initialize(ba, "");
		_p1.setColor(Colors.RGB(221, 221, 221));

		B4XViewWrapper _lblnext = _createlabel("lblbtn");
		_lblnext.setFont(B4XViewWrapper.XUI.CreateFontAwesome(24f));
		_lblnext.setTextColor(B4XViewWrapper.XUI.Color_ARGB(255, 141, 141, 141));
		_lblnext.SetTextAlignment("CENTER", "CENTER");
		_lblnext.setText(BA.ObjectToCharSequence(Common.Chr(0xF142)));
		_lblnext.setTag(_m.getObject());

		// For a width of 400 and a height of 80, the counter sits at x 0 with width 72, the date
		// at x 220 with width 120, and the menu icon at x 310 with width 90. The separator is at y
		// 66, 340 wide and 1 high.
		_p.AddView(_shadowsimgv.getObject(), (int) (_width * 0.02), (int) (0.02 * _height), (int) (_width * 0.98), (int) (_height * 0.98));
		_p.AddView((View) _lblname.getObject(), (int) (_width * 0.22), (int) (0.02 * _height), (int) (_width * 0.98), (int) (_height * 0.98));
		_p.AddView((View) _lblitems.getObject(), 0, 0, (int) (_width * 0.18), (int) _height);
		_p.AddView((View) _lbldate.getObject(), (int) (_width * 0.55), 0, (int) (_width * .30), (int) _height);
		_p.AddView(_p1.getObject(), (int) (_width * 0.075), (int) (_height * 0.825), (int) (_width * 0.85), (int) (_height * 0.015));
		_p.AddView((View) _lblnext.getObject(), (int) (_width * 0.775), 0, (int) (_width * 0.225), (int) _height);
		return _p;
	}

	/**
	 * Initialize runs first so IsInitialized is true, and then each field is overwritten with the
	 * given value.
	 */
	public _shopitem _createshopitem(int _id, String _descr, String _category, String _unit, float _quantity, double _price,
			String _note, int _status, boolean _favorite) throws Exception {
		_shopitem _s = new _shopitem();
		_s.Initialize();
		_s.id = _id;
		_s.descr = _descr;
		_s.category = _category;
		_s.unit = _unit;
		_s.quantity = _quantity;
		_s.price = _price;
		_s.note = _note;
		_s.status = _status;
		_s.favorite = _favorite;
		return _s;
	}

	public void _dragexit_click() throws Exception {
		new ResumableSub_dragexit_Click(this).resume(ba, null);
	}

	/**
	 * Rebuilds both _categorylist and the drag list from the categories table in catpos order.
	 * Clearing both first keeps list index i and row i as the same category, which the arrow
	 * handlers rely on.
	 */
	public String _fillcategoryclv() throws Exception {
		_dragclv._clear();
		_categorylist.Clear();

		SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
				main._sql1.ExecQuery("SELECT * FROM categories ORDER BY catpos ASC"));
		while (_rs.NextRow()) {
			Map _m = Common.createMap(new Object[]{"name", _rs.GetString("name"), "catpos", _rs.GetInt("catpos")});
			_categorylist.Add(_m.getObject());
		}
		_rs.Close();

		for (int _i = 0; _i <= _categorylist.getSize() - 1; _i++) {
			Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _categorylist.Get(_i));
			// Each row is one ninth of the list's visible height. For example, a 720-pixel list
			// gives rows of 80, so about nine rows show at once.
			_dragclv._add(_createcatitem(_m, _dragclv._asview().getWidth(), (float) (_dragclv._asview().getHeight() / 9.0)),
					_m.getObject());
		}
		return "";
	}

	/**
	 * Shows either the empty-state panel or the list panel, depending on whether the lists table
	 * has rows. When it has rows, the main list is rebuilt from every one of them. Each row map
	 * keeps id, listid, userid, name, the formatted date, the decoded items, info and the read
	 * order in pos.
	 */
	public String _fillmainclv() throws Exception {
		if (main._sql1.ExecQuerySingleResult("SELECT count(*) FROM lists").equals(BA.NumberToString(0))) {
			_nocvpnl.setVisible(true);
			_nocvpnl.BringToFront();
			_clvpnl.setVisible(false);
		} else {
			// DateTime.setDateFormat is process-wide, so every later DateTime.Date call also
			// formats as day/month/year.
			DateTime.setDateFormat("dd/MM/yyyy");

			_clvpnl.setVisible(true);
			_clvpnl.BringToFront();
			_nocvpnl.setVisible(false);

			_mainclv._clear();

			SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
					main._sql1.ExecQuery("SELECT * FROM lists"));

			int _counter = 0;
			while (_rs.NextRow()) {
				// The date column is stored as text. It is parsed as a double and then narrowed to
				// long before formatting, and the items column is decoded back into a List object.
				Map _m = Common.createMap(new Object[]{
						"id", _rs.GetInt("id"),
						"listid", _rs.GetString("listid"),
						"userid", _rs.GetString("userid"),
						"name", _rs.GetString("name"),
						"date", DateTime.Date((long) Double.parseDouble(_rs.GetString("date"))),
						"items", codejs._base64toobject(ba, _rs.GetString("items")),
						"info", _rs.GetString("info"),
						"pos", _counter});
				// Rows are 1/6.5 of the list's visible height. For example, a 650-pixel list gives
				// rows of 100.
				_mainclv._add(_createmainitem(_m, _mainclv._asview().getWidth(), (float) (_mainclv._asview().getHeight() / 6.5)),
						_m.getObject());
				_counter++;
			}
			_rs.Close();
		}
		return "";
	}

	/**
	 * Writes one UPDATE per category, matching rows by name. If two categories share a name, both
	 * rows take the later index. The rebuild at the end re-reads the order just written, so the
	 * rows and _categorylist are replaced with fresh objects.
	 */
	public String _getcurrentorder() throws Exception {
		// store the current list order as the category positions
		for (int _i = 0; _i <= _categorylist.getSize() - 1; _i++) {
			Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _categorylist.Get(_i));
			main._sql1.ExecNonQuery2("UPDATE categories SET catpos = ? WHERE name = ?",
					Common.ArrayToList(new Object[]{Integer.valueOf(_i), Common.SmartStringFormatter("", _m.Get("name"))}));
		}
		_fillcategoryclv();
		return "";
	}

	/**
	 * Removes the overlay made by showFadePanel, together with any input panel added to it. The
	 * field is then reset to an uninitialized wrapper, so a second call does nothing.
	 */
	public String _hidefadepanel() throws Exception {
		if (_fadepnl.IsInitialized()) {
			_fadepnl.RemoveAllViews();
			_fadepnl.RemoveViewFromParent();
			_fadepnl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Null);
		}
		return "";
	}

	/**
	 * Only logs the error. No new load is started here; _showadnow or _showadinms asks again
	 * later.
	 */
	public String _iad_failedtoreceivead(String _error) throws Exception {
		Common.LogImpl("71179649", _error, 0);
		return "";
	}

	public String _iad_receivead() throws Exception {
		Common.LogImpl("71114113", "ad received", 0);
		return "";
	}

	/**
	 * Handles a choice from the per-list menu built by _lblbtn_click. _btnclicked is the item
	 * index from 0 to 5, and _listid identifies the list.
	 */
	public void _ilmenu_click(int _btnclicked, String _listid) throws Exception {
		new ResumableSub_ilmenu_Click(this, _btnclicked, _listid).resume(ba, null);
	}

	/**
	 * Must run before any other member, because it creates ba, which every resumable sub and every
	 * Sender call needs. It also turns on event logging in the B4XPages manager.
	 */
	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		b4xpages._getmanager(this.ba)._logevents = true;
		return "";
	}

	public String _inputcancel_click() throws Exception {
		// Cancel only removes the overlay and its input panel. No list row is written, because
		// showRippleEffect writes only after inputok_click.
		_hidefadepanel();
		return "";
	}

/**
 * Answers the page's close request with a Boolean through ReturnFromResumableSub: False while the
 * drawer's left panel is open (after closing it), True otherwise.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
	public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
		this.parent = parent;
	}
	b4xmainpage parent;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

// Each case runs one step and sets the next state. A break goes round the loop into that state,
// and a return leaves resume until the next event or until the run ends.
while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
    return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// If the left panel is closed, the state stays 4 and the request is accepted.
if (parent._drawer._getleftopen()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// an open side menu is closed instead of the page
parent._drawer._setleftopen(parent.__c.False);
parent.__c.ReturnFromResumableSub(this, (Object)(parent.__c.False));
return;

case 4:
//C
this.state = -1;
parent.__c.ReturnFromResumableSub(this, (Object)(parent.__c.True));
return;
}
}
}}
/**
 * Sets up the page once B4XPages supplies the root. It creates the drawer with the main and
 * side-menu layouts, the dialog, the main list, the shopping-list page, the Shabbat flag and the
 * ad. After 3 seconds it asks for an ad.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
	public ResumableSub_B4XPage_Created(b4xmainpage parent,B4XViewWrapper _root1) {
		this.parent = parent;
		this._root1 = _root1;
	}
	b4xmainpage parent;
	B4XViewWrapper _root1;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

while (true) {
            switch (state) {
                case -1:
    return;

case 0:
//C
this.state = -1;
parent._root = _root1;
parent._inanimation = parent.__c.False;
// _class_globals only creates the list, so it must be initialized here before _fillcategoryclv or
// the arrow handlers touch it.
parent._categorylist.Initialize();
// The drawer is built on the root, so the MainPage layout loads into its center panel and sidemenu
// into its left panel, not into the root itself.
parent._drawer._initialize(ba,parent,"Drawer",parent._root,parent._root.getWidth());
parent._drawer._getcenterpanel().LoadLayout("MainPage",ba);
parent._drawer._getleftpanel().LoadLayout("sidemenu",ba);
parent._dialog._initialize(ba,parent._root);
parent._fillmainclv();
// A zero duration makes page switches through the manager instant.
parent._b4xpages._getmanager(ba)._transitionanimationduration = (int) (0);
// The shopping-list page is added and created now, so that mainitem_click can call
// _loadpageinadvance on it before showing it.
parent._b4xpages._addpageandcreate(ba,"shoppinglist",(Object)(parent._shoppinglistpage._initialize(ba)));
// The flag is computed once here from the current time and read by _showadnow to suppress ads.
parent._main._shabbat = parent._shabatmodule._isshabbat(ba,parent.__c.DateTime.getNow());
parent._iad.Initialize(ba,"iad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
// This 3-second sleep, plus the 3000 ms passed to _showadinms, puts the first attempt to show an
// ad about 6 seconds after creation.
parent.__c.Sleep(ba,this,(int) (3000));
this.state = 1;
return;
case 1:
//C
this.state = -1;
parent._showadinms((int) (3000));
 if (true) break;
}
}
}}
/**
 * Handles the six side-menu buttons. It moves the highlight bar _menusel to the tapped button,
 * waits 200 ms, closes the drawer, and runs the action for _pos after another 300 ms. Positions 1
 * and 2 open the contacts and categories panels, 3 opens an email for feedback, 4 shares a link as
 * text, 5 opens a link, and 6 offers a pick list of tutorial video links. Every branch ends at
 * state 32, which hides the bar.
 */
public static class ResumableSub_closeMenuAnim extends BA.ResumableSub {
	public ResumableSub_closeMenuAnim(b4xmainpage parent,int _pos,B4XViewWrapper _btn) {
		this.parent = parent;
		this._pos = _pos;
		this._btn = _btn;
	}
	b4xmainpage parent;
	int _pos;
	B4XViewWrapper _btn;
	/**
	 * Keeps the inner panel's top from its layout, so it can slide back there after being moved
	 * below the screen.
	 */
	float _catpostop = 0f;
	anywheresoftware.b4a.phone.Phone.Email _email = null;
	anywheresoftware.b4a.objects.IntentWrapper _i = null;
	String _txtinput = "";
	anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
	String _url = "";
	anywheresoftware.b4a.objects.collections.List _youtubedeflist = null;
	anywheresoftware.b4a.objects.collections.List _youtubeurllist = null;
	Object _ma = null;
	int _posint = 0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

while (true) {
 try {
            switch (state) {
                case -1:
    return;

case 0:
//C
this.state = 1;
parent._menusel.setTop(_btn.getTop());
parent._menusel.BringToFront();
parent._menusel.setVisible(parent.__c.True);
// The bar is shown first and the drawer closes only after this sleep, so the tap is visibly marked
// before the menu slides away.
parent.__c.Sleep(ba,this,(int) (200));
this.state = 33;
return;
case 33:
//C
this.state = 1;
parent._drawer._setleftopen(parent.__c.False);
 if (true) break;

case 1:
//select
this.state = 32;
// menu positions 1..6
switch (BA.switchObjectToInt(_pos,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
// switchObjectToInt returns the position of the matching value, so 0 means _pos 1. A value outside
// 1 to 6 matches nothing and leaves state 32, which only hides the bar.
case 0:
this.state = 3;
break;
case 1:
this.state = 9;
break;
case 2:
this.state = 15;
break;
case 3:
this.state = 23;
break;
case 4:
this.state = 25;
break;
case 5:
this.state = 27;
break;
}
if (true) break;

case 3:
//C
this.state = 4;
parent.__c.Sleep(ba,this,(int) (300));
this.state = 34;
return;
case 34:
//C
this.state = 4;
;
if (true) break;

case 4:
//if
this.state = 7;
// The panel opens only when it is parked away from the origin. If it already sits at 0,0 it is
// showing and nothing is redone.
if (parent._contactspnl.getTop()!=0 || parent._contactspnl.getLeft()!=0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._contactspnl.BringToFront();
parent._contactspnl.setLeft((int) (0));
parent._contactspnl.setTop((int) (0));
// It is hidden before SetVisibleAnimated so that it fades in over 150 ms instead of appearing at
// once.
parent._contactspnl.setVisible(parent.__c.False);
parent._contactspnl.SetVisibleAnimated((int) (150),parent.__c.True);
_catpostop = (float) (parent._contactspnlin.getTop());
// start below the screen and slide up to the original position
parent._contactspnlin.setTop((int) (parent._root.getHeight()*1.2));
parent._contactspnlin.SetLayoutAnimated((int) (300),parent._contactspnlin.getLeft(),(int) (_catpostop),parent._contactspnlin.getWidth(),parent._contactspnlin.getHeight());
parent._main._fenster = "mycontacts";
// Contacts are reloaded each time the panel opens, so the rows match the table at that moment.
parent._loadcontacts();
 if (true) break;

case 7:
//C
this.state = 32;
;
 if (true) break;

case 9:
//C
this.state = 10;
parent.__c.Sleep(ba,this,(int) (300));
this.state = 35;
return;
case 35:
//C
this.state = 10;
;
if (true) break;

case 10:
//if
this.state = 13;
if (parent._draggerpanel.getTop()!=0 || parent._draggerpanel.getLeft()!=0) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent._draggerpanel.BringToFront();
parent._draggerpanel.setLeft((int) (0));
parent._draggerpanel.setTop((int) (0));
parent._draggerpanel.setVisible(parent.__c.False);
parent._draggerpanel.SetVisibleAnimated((int) (150),parent.__c.True);
_catpostop = (float) (parent._draggedpanelin.getTop());
parent._draggedpanelin.setTop((int) (parent._root.getHeight()*1.2));
parent._draggedpanelin.SetLayoutAnimated((int) (300),parent._draggedpanelin.getLeft(),(int) (_catpostop),parent._draggedpanelin.getWidth(),parent._draggedpanelin.getHeight());
parent._main._fenster = "mycategories";
// The category rows are rebuilt on every opening, which also refreshes _categorylist for the arrow
// handlers.
parent._fillcategoryclv();
 if (true) break;

case 13:
//C
this.state = 32;
;
 if (true) break;

case 15:
//C
this.state = 16;
parent.__c.Sleep(ba,this,(int) (300));
this.state = 36;
return;
case 36:
//C
this.state = 16;
;
if (true) break;

case 16:
//try
this.state = 21;
// With catchState 20, any exception while building or starting the email intent goes to state 20
// through the catch block at the bottom instead of leaving resume.
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
//C
this.state = 21;
this.catchState = 20;
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add("info@shop.example");
_email.Subject = "\u05e7\u05e0\u05d9\u05d9\u05e0\u05d9\u05ea 2 \u05d4\u05d7\u05d3\u05e9  -  API-33 v"+parent.__c.SmartStringFormatter("",(Object)(parent._main._version));
_email.Body = parent.__c.CRLF+"(נא להכניס את ההודעה כאן)"+parent.__c.CRLF+parent.__c.CRLF;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i = (anywheresoftware.b4a.objects.IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(),_email.GetIntent());
// setFlags replaces the intent's flags with 1, which is Android's FLAG_GRANT_READ_URI_PERMISSION.
_i.setFlags((int) (1));
parent.__c.StartActivity(ba,(Object)(_i.getObject()));
 if (true) break;

case 20:
//C
this.state = 21;
this.catchState = 0;
// After a failure the error is logged and a toast is shown. The flow still ends at state 32, so
// the bar is hidden.
parent.__c.LogImpl("72949167",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Error, could not start the process."),parent.__c.False);
 if (true) break;

case 21:
//C
this.state = 32;
this.catchState = 0;
;
 if (true) break;

case 23:
//C
this.state = 32;
parent.__c.Sleep(ba,this,(int) (300));
this.state = 37;
return;
case 37:
//C
this.state = 32;
;
_txtinput = "";
_txtinput = "\u05e7\u05e0\u05d9\u05d9\u05e0\u05d9\u05ea 2, \u05e2\u05db\u05e9\u05d9\u05d5 \u05d1\u05d7\u05d9\u05e0\u05dd \u05dc\u05d4\u05d5\u05e8\u05d3\u05d4!"+parent.__c.CRLF+"https://play.google.com/store/apps/details?id=example.shopping.app";
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.SEND","");
_intent1.SetType("text/plain");
_intent1.PutExtra("android.intent.extra.TEXT",(Object)(_txtinput));
// Wrapping the intent in a chooser asks the user which app to share with each time.
_intent1.WrapAsIntentChooser("Share via");
parent.__c.StartActivity(ba,(Object)(_intent1.getObject()));
 if (true) break;

case 25:
//C
this.state = 32;
parent.__c.Sleep(ba,this,(int) (300));
this.state = 38;
return;
case 38:
//C
this.state = 32;
;
_url = "https://play.google.com/store/apps/details?id=example.shopping.app";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// A VIEW intent carrying the link lets the system open it in whatever app handles it.
_i.Initialize("android.intent.action.VIEW",_url);
parent.__c.StartActivity(ba,(Object)(_i.getObject()));
 if (true) break;

case 27:
//C
this.state = 28;
parent.__c.Sleep(ba,this,(int) (300));
this.state = 39;
return;
case 39:
//C
this.state = 28;
;
_youtubedeflist = new anywheresoftware.b4a.objects.collections.List();
_youtubeurllist = new anywheresoftware.b4a.objects.collections.List();
_youtubedeflist.Initialize();
_youtubeurllist.Initialize();
_youtubedeflist.AddAll(parent.__c.ArrayToList(new String[]{"יצירת רשימת קניות","שיתוף רשימת קניות"}));
_youtubeurllist.AddAll(parent.__c.ArrayToList(new String[]{"https://www.youtube.com/watch?v=nQDIOY8wb7w","https://www.youtube.com/watch?v=JVwtgDt_RhY&feature=youtu.be"}));
// InputListAsync returns a sender object, and Wait For on it ties the result to this dialog. The
// result is the chosen index, or a negative value when the list is dismissed.
_ma = parent.__c.InputListAsync(_youtubedeflist,BA.ObjectToCharSequence("נא לבחור מדריך"),(int) (-1),ba,parent.__c.True);
parent.__c.WaitFor("inputlist_result", ba, this, _ma);
this.state = 40;
return;
case 40:
//C
this.state = 28;
// The chosen index picks the link at the same position, so the two lists must keep the same order
// and length.
_posint = (Integer) result[0];
;
if (true) break;

case 28:
//if
this.state = 31;
// A dismissed list gives a negative result, so no link opens.
if (_posint>-1) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 31;
_url = BA.ObjectToString(_youtubeurllist.Get(_posint));
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
parent.__c.StartActivity(ba,(Object)(_i.getObject()));
 if (true) break;

case 31:
//C
this.state = 32;
;
 if (true) break;

case 32:
//C
this.state = -1;
parent._menusel.setVisible(parent.__c.False);
 if (true) break;
}
 } catch (Exception e0) {
// catchState 0 means no try block is active, so the exception leaves resume. Otherwise the loop
// jumps to the catch state and keeps the exception for LastException.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
 }
}
}}

	/**
	 * Carries out the per-list menu choice. 0 confirms and deletes the list, 1 renames it through
	 * the input overlay, and 2 uploads it for a contact picked from the local contacts. 3 shows
	 * counts and the total price, and 4 and 5 send the to-buy or missing items as text to another
	 * app. The loops over items are spread across states so their indexes live in fields.
	 */
	public static class ResumableSub_ilmenu_Click extends BA.ResumableSub {
		/**
		 * Cursor for the summary loop, which walks states 136 and 137 over the decoded items.
		 */
		BA.IterableList itemGroup;
		int itemGroupLength;
		int itemIndex;
		/**
		 * Bounds and steps for the to-buy and missing text loops. Both steps are set to 1.
		 */
		int missingLimit;
		int toBuyLimit;
		int missingStep;
		int toBuyStep;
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

		public ResumableSub_ilmenu_Click(b4xmainpage parent, int _btnclicked, String _listid) {
			this.parent = parent;
			this._btnclicked = _btnclicked;
			this._listid = _listid;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					// The inner loop runs the steps. The outer loop exists so that a caught
					// exception can continue the steps from catchState.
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
								// The name is fetched only to show it in the question.
								_listname = main._sql1.ExecQuerySingleResult2("SELECT name FROM lists WHERE listid = ?",
										new String[]{_listid});
								Common.Msgbox2Async(BA.ObjectToCharSequence("למחוק רשימה " + Common.SmartStringFormatter("", _listname) + "?"),
										BA.ObjectToCharSequence("מחיקה"), "אישור", "ביטול", "",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
										ba, false);
								// msgbox_result resumes at state 133, which stores the button code
								// in _result before state 4 tests it.
								Common.WaitFor("msgbox_result", ba, this, null);
								this.state = 133;
								return;

							case 4:
								this.state = 7;
								// Only the positive button deletes. Negative or dismiss leave the
								// list in place.
								if (_result == DialogResponse.POSITIVE) {
									this.state = 6;
								}
								continue;

							case 6:
								this.state = 7;
								main._sql1.ExecNonQuery2("DELETE FROM lists WHERE listid = ?", Common.ArrayToList(new String[]{_listid}));
								// The main list is rebuilt from the table, so the empty-state
								// panel appears if this was the last list.
								parent._fillmainclv();
								continue;

							case 7:
								this.state = 132;
								continue;

							case 9:
								this.state = 132;
								// Rename reuses the new-list overlay with _rename true, so the
								// entered name updates this listid instead of inserting a row.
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
								// Contacts are read sorted by name, and each becomes a map of
								// name, userid and decoded photo for the picker.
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
								// With no contacts the picker is skipped and a toast explains why.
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
								// The picker's choice arrives as sharecontacts_results. State 134
								// stores it in _m, and a null result means nothing was chosen.
								Common.WaitFor("sharecontacts_results", ba, this, null);
								this.state = 134;
								return;

							case 19:
								this.state = 40;
								if (_m != null) {
									this.state = 21;
								}
								continue;

							case 21:
								this.state = 22;
								// _m is replaced below by the list's data, so the chosen contact's
								// userid is copied out first.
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
								// The items are kept as the stored text here, not decoded, and the
								// map goes to _uploadlist with the owner and the contact to share
								// with.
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
								// _uploadlist returns a resumable sub whose complete event carries
								// a success Boolean. State 135 stores it in _success.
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
								// The progress dialog is hidden after either outcome. The path
								// through state 38 never showed it.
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
								_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _m.Get("items"));
								// An item with a status other than 0, 1 or 2 is counted in none of
								// the three totals, but its price still goes into the sum.
								_bought = 0;
								_tobuy = 0;
								_missing = 0;
								continue;

							case 53:
								this.state = 74;
								// An empty list goes straight from state 136 to the message at 74,
								// showing zeros and a zero sum.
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
								// The title pushes alignment, size, colour and underline, and the
								// PopAll after it closes all four so the counts below use their
								// own style.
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
								// NumberFormat2 allows at least one integer digit, at most two
								// decimals and no grouping. For example, 11 shows as 11 and 12.5
								// as 12.5, followed by the currency sign.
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
								// The stored text is decoded back to a List of _shopitem, and each
								// element is cast as it is read.
								_list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) codejs._base64toobject(ba, _liststr));
								continue;

							case 80:
								this.state = 104;
								// An empty list gets the error box in state 103. A list with items
								// but none to buy gets the notice in state 95.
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
								this.toBuyStep = 1;
								this.toBuyLimit = _list1.getSize() - 1;
								_i = 0;
								this.state = 138;
								continue;

							case 85:
								this.state = 86;
								_item = (_shopitem) _list1.Get(_i);
								continue;

							case 86:
								this.state = 91;
								if (_item.status == 0) {
									this.state = 88;
								}
								continue;

							case 88:
								this.state = 91;
								// Adds one line per item. For example, descr Milk with quantity
								// 1.5 adds "Milk x 1.5" and a newline.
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
								if (_tosendsms.equals("")) {
									this.state = 95;
								}
								continue;

							case 95:
								this.state = 96;
								// With nothing to buy, the notice is shown and resume returns
								// here, so nothing is shared.
								Common.MsgboxAsync(BA.ObjectToCharSequence("אין פריטים לרכישה ברשימה"), BA.ObjectToCharSequence("הודעה"), ba);
								return;

							case 96:
								this.state = 101;
								// Errors while building or starting the share intent jump to state
								// 100, which only logs, and the flow then ends normally.
								this.catchState = 100;
								this.state = 98;
								continue;

							case 98:
								this.state = 101;
								this.catchState = 100;
								_txtinput = "";
								// The text is a fixed header line, a blank line, then the item
								// lines.
								_txtinput = _txtinput + "קניינית 2 - רשימת קניות" + "\n" + "\n" + _tosendsms;
								_intent1 = new IntentWrapper();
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
								this.missingStep = 1;
								this.missingLimit = _list1.getSize() - 1;
								_i = 0;
								this.state = 140;
								continue;

							case 112:
								this.state = 113;
								_item = (_shopitem) _list1.Get(_i);
								continue;

							case 113:
								this.state = 118;
								// Only status 2 items are sent here, the ones the summary counts
								// as missing.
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
								this.catchState = 127;
								this.state = 125;
								continue;

							case 125:
								this.state = 128;
								this.catchState = 127;
								_txtinput = "";
								// Same layout as the to-buy text, with one extra header line
								// before the items.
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
								this.state = -1;
								continue;

							case 133:
								this.state = 4;
								// States 133 to 135 each copy the awaited event's first argument
								// into a field and jump back to the state that tests it.
								_result = (Integer) result[0];
								continue;

							case 134:
								this.state = 19;
								_m = (Map) result[0];
								continue;

							case 135:
								this.state = 29;
								_success = (Boolean) result[0];
								continue;

							case 136:
								this.state = 74;
								// For example, a list of 3 items visits indexes 0, 1 and 2 through
								// states 55 to 73 and 137, then leaves to 74 when itemIndex
								// reaches 3.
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
								// The step is fixed at 1, so only the first half of the test
								// applies and _i runs from 0 to size - 1.
								if ((this.toBuyStep > 0 && _i <= this.toBuyLimit) || (this.toBuyStep < 0 && _i >= this.toBuyLimit)) {
									this.state = 85;
								}
								continue;

							case 139:
								this.state = 138;
								_i = _i + this.toBuyStep;
								continue;

							case 140:
								this.state = 119;
								if ((this.missingStep > 0 && _i <= this.missingLimit) || (this.missingStep < 0 && _i >= this.missingLimit)) {
									this.state = 112;
								}
								continue;

							case 141:
								this.state = 140;
								_i = _i + this.missingStep;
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

    // Asks for confirmation and deletes the contact stored in the clicked label's tag.
    public static class ResumableSub_removecontact_Click extends BA.ResumableSub {
        B4XViewWrapper _lbl = null;
        Map _m = null;
        int _result = 0;
        b4xmainpage parent;

        public ResumableSub_removecontact_Click(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _lbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
                        // The delete label's tag is the contact map set in _createcontactitem.
                        // Without a userid key, nothing is asked and nothing is deleted.
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lbl.getTag());
                        continue;
                    case 1:
                        state = 8;
                        if (_m.ContainsKey("userid")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            CharSequence message = BA.ObjectToCharSequence("\u05dc\u05de\u05d7\u05d5\u05e7 \u05d0\u05d9\u05e9 \u05e7\u05e9\u05e8?");
                            CharSequence title = BA.ObjectToCharSequence("\u05de\u05d7\u05d9\u05e7\u05d4");
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(message, title, "\u05d0\u05d9\u05e9\u05d5\u05e8",
                                    "\u05d1\u05d9\u05d8\u05d5\u05dc", "", icon, ba, false);
                            // msgbox_result resumes at state 9, which stores the button code for
                            // the test in state 4.
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 9;
                            return;
                        }
                    case 4:
                        state = 7;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        main._sql1.ExecNonQuery2("DELETE FROM contacts WHERE userid = ?",
                                Common.ArrayToList(new String[]{BA.ObjectToString(_m.Get("userid"))}));
                        // The panel is rebuilt from the table so the deleted row disappears.
                        parent._loadcontacts();
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = -1;
                        continue;
                    case 9:
                        state = 4;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Restores an existing account by user number and stores it as the local profile.
    public static class ResumableSub_shareid_LongClick extends BA.ResumableSub {
        Object _sf = null;
        int _result = 0;
        b4xinputtemplate _input = null;
        Map _usermap = null;
        b4xmainpage parent;

        public ResumableSub_shareid_LongClick(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            CharSequence message = BA.ObjectToCharSequence("\u05d4\u05d0\u05dd \u05dc\u05d8\u05e2\u05d5\u05df \u05d7\u05e9\u05d1\u05d5\u05df \u05e7\u05d9\u05d9\u05dd?");
                            CharSequence title = BA.ObjectToCharSequence("\u05e9\u05d7\u05d6\u05d5\u05e8 \u05d7\u05e9\u05d1\u05d5\u05df");
                            // The XUI message box returns a sender object, and Wait For is bound
                            // to it so only this box's result resumes the sub at state 17.
                            _sf = B4XViewWrapper.XUI.Msgbox2Async(ba, message, title,
                                    "\u05d0\u05d9\u05e9\u05d5\u05e8", "\u05d1\u05d9\u05d8\u05d5\u05dc", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null));
                            Common.WaitFor("msgbox_result", ba, this, _sf);
                            state = 17;
                            return;
                        }
                    case 1:
                        state = 16;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _input = new b4xinputtemplate();
                        _input._initialize(ba);
                        _input._lbltitle.setText(BA.ObjectToCharSequence("\u05e0\u05d0 \u05dc\u05d4\u05db\u05e0\u05d9\u05e1 \u05de\u05e1\u05e4\u05e8 \u05de\u05e9\u05ea\u05de\u05e9"));
                        _input._text = "";
                        _input._configurefornumbers(false, false);
                        // The pattern describes exactly six digits. For example, 123456 matches
                        // and 12345 does not.
                        _input._regexpattern = "[0-9]{6}";
                        parent._dialog._blurbackground = false;
                        // _showtemplate returns a resumable sub whose complete event gives the
                        // button code, which state 18 stores.
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._showtemplate(_input, "\u05d0\u05d9\u05e9\u05d5\u05e8", "",
                                "\u05d1\u05d9\u05d8\u05d5\u05dc"));
                        state = 18;
                        return;
                    case 4:
                        state = 15;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 14;
                        // An empty text after a positive answer skips the server call.
                        if (_input._text.length() > 0) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        toast._progdialogshow2(ba, "\u05d8\u05d5\u05e2\u05df...", true);
                        Common.WaitFor("complete", ba, this, main._mysqlclass._getuser(_input._text));
                        state = 19;
                        return;
                    case 10:
                        state = 13;
                        // An empty map from _getuser means no user was found. State 13 then hides
                        // the progress dialog and nothing is stored.
                        if (_usermap.getSize() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        toast._progdialoghide(ba);
                        Common.LogImpl("752494354", BA.ObjectToString(_usermap), 0);
                        // The profile table is emptied before the insert, so it ends up with
                        // exactly the restored user's row. The values go in column order: userid,
                        // name, photo, status, info.
                        main._sql1.ExecNonQuery("DELETE FROM profile");
                        main._sql1.ExecNonQuery2("INSERT INTO profile VALUES (?, ?, ?, ?, ?)",
                                Common.ArrayToList(new Object[]{_usermap.Get("userid"), _usermap.Get("name"),
                                _usermap.Get("photo"), _usermap.Get("status"), _usermap.Get("info")}));
                        Common.CallSubDelayed(ba, main.getObject(), "loadUser");
                        // The 100 ms sleep lets the delayed call to loadUser in main run before
                        // state 20 shows the profile.
                        Common.Sleep(ba, this, 100);
                        state = 20;
                        return;
                    case 13:
                        state = 14;
                        toast._progdialoghide(ba);
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = -1;
                        continue;
                    case 17:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    case 18:
                        state = 4;
                        _result = (Integer) result[0];
                        continue;
                    case 19:
                        state = 10;
                        _usermap = (Map) result[0];
                        continue;
                    case 20:
                        state = 13;
                        parent._loaduserinfo();
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u05d7\u05e9\u05d1\u05d5\u05df \u05e9\u05d5\u05d7\u05d6\u05e8 \u05d1\u05d4\u05e6\u05dc\u05d7\u05d4"), false);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Waits the given number of milliseconds, then shows the ad.
    public static class ResumableSub_showadinms extends BA.ResumableSub {
        b4xmainpage parent;
        int _ms;

        public ResumableSub_showadinms(b4xmainpage parent, int ms) {
            this.parent = parent;
            _ms = ms;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // State is set before Sleep, so the resume after the delay lands in state
                        // 1.
                        Common.Sleep(ba, this, _ms);
                        return;
                    case 1:
                        state = -1;
                        parent._showadnow();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Adds a transparent panel over the root and animates a growing circle on it.
    public static class ResumableSub_showFadePanel extends BA.ResumableSub {
        int limit8;
        int step8;
        B4XViewWrapper _newpnl = null;
        B4XCanvas _cnv = null;
        int _i = 0;
        b4xmainpage parent;

        public ResumableSub_showFadePanel(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _newpnl = B4XViewWrapper.XUI.CreatePanel(ba, "shadowpnl");
                        _newpnl.setColor(Colors.Transparent);
                        // The overlay is kept in _fadepnl so that showRippleEffect can add the
                        // input panel to it and _hidefadepanel can remove it.
                        parent._fadepnl = _newpnl;
                        parent._root.AddView((View) _newpnl.getObject(), 0, 0, parent._root.getWidth(),
                                parent._root.getHeight());
                        _cnv = new B4XCanvas();
                        _cnv.Initialize(_newpnl);
                        _newpnl.BringToFront();
                        continue;
                    case 1:
                        state = 4;
                        step8 = 1;
                        // Draws 16 frames, for i from 0 to 15. The radius grows by 1.5 button
                        // widths per frame; for a 60-pixel button it goes 0, 90, 180 and so on up
                        // to 1350.
                        limit8 = 15;
                        _i = 0;
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _cnv.ClearRect(_cnv.getTargetRect());
                        // The button's left and top are passed as the centre, so the circle grows
                        // from its top-left corner.
                        _cnv.DrawCircle((float) parent._mainaddlist.getLeft(), (float) parent._mainaddlist.getTop(),
                                (float) (parent._mainaddlist.getWidth() / 2.0 * (_i * 3)),
                                Colors.ARGB(200, 52, 173, 184), true, 0.0F);
                        _cnv.Invalidate();
                        // Each 5 ms sleep yields so the frame is drawn. The sub continues in state
                        // 7, then state 6 advances i.
                        Common.Sleep(ba, this, 5);
                        state = 7;
                        return;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 4;
                        if (step8 > 0 && _i <= limit8 || step8 < 0 && _i >= limit8) {
                            state = 3;
                        }
                        continue;
                    case 6:
                        state = 5;
                        _i = _i + step8;
                        continue;
                    case 7:
                        state = 6;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

/**
 * Runs the new-list and rename flow. It shows the overlay, waits 300 ms, adds the input panel from
 * inputlayout and sets the title by _rename. It then waits for inputok_click and writes the name
 * if it has at least three characters. Once OK has been tapped, the overlay is removed in state 20
 * whether or not the name was accepted.
 */
public static class ResumableSub_showRippleEffect extends BA.ResumableSub {
public ResumableSub_showRippleEffect(b4xmainpage parent,String _listid,boolean _rename) {
this.parent = parent;
this._listid = _listid;
this._rename = _rename;
}
b4xmainpage parent;
String _listid;
boolean _rename;
B4XViewWrapper _inputpnl = null;
List _emptylist = null;
String _randomlistid = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._showfadepanel();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 21;
return;
case 21:
this.state = 1;
// Input dialog panel inside the fade panel
_inputpnl = new B4XViewWrapper();
_inputpnl = parent._xui.CreatePanel(ba,"");
// The input panel takes 80% of the overlay's width and 27.5% of its height, inset 10% from the
// top-left. For a 1000 by 2000 overlay that is 800 by 550 at x 100 and y 200.
parent._fadepnl.AddView((View)(_inputpnl.getObject()),(int) (0.1*parent._fadepnl.getWidth()),(int) (0.1*parent._fadepnl.getHeight()),(int) (0.8*parent._fadepnl.getWidth()),(int) (0.275*parent._fadepnl.getHeight()));
_inputpnl.LoadLayout("inputlayout",ba);
_inputpnl.BringToFront();
// It is hidden first so SetVisibleAnimated fades it in over 200 ms instead of showing it at once.
_inputpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inputpnl.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
this.state = 8;
if (_rename) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 8;
parent._inputtitle.setText(BA.ObjectToCharSequence("שינוי שם לרשימה"));
 if (true) break;

case 5:
this.state = 8;
parent._inputtitle.setText(BA.ObjectToCharSequence("רשימה חדשה"));
 if (true) break;

case 8:
this.state = 9;
parent._inputedittext.RequestFocus();
// The sub stays parked until an inputok_click event is raised. The text is read from
// _inputedittext only after that.
anywheresoftware.b4a.keywords.Common.WaitFor("inputok_click", ba, this, null);
this.state = 22;
return;
case 22:
this.state = 9;
if (true) break;

case 9:
this.state = 20;
// A length greater than 2 means three characters or more. For example, "ab" shows the toast and
// writes nothing.
if (parent._inputedittext.getText().length()>2) { 
this.state = 11;
}else {
this.state = 19;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 17;
if (_rename) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._main._sql1.ExecNonQuery2("UPDATE lists SET name = ? WHERE listid = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._inputedittext.getText()),(Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_listid)))}));
 if (true) break;

case 16:
this.state = 17;
DateTime.setDateFormat("dd/MM/yyyy");
_emptylist = new List();
_emptylist.Initialize();
_randomlistid = parent._codejs._randomstring(ba,(int) (6),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// The new row stores the current user's id, the typed name, the current time in ticks and an empty
// item list, encoded the way _fillmainclv decodes it.
parent._main._sql1.ExecNonQuery2("INSERT INTO lists (listid, userid, name, date, items, info) VALUES (?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_randomlistid),(Object)(parent._main._myprofile.userid),(Object)(parent._inputedittext.getText()),(Object)(DateTime.getNow()),(Object)(parent._codejs._objecttobase64(ba,_emptylist.getObject())),""}));
 if (true) break;

case 17:
this.state = 20;
// Both rename and insert rebuild the main list so the change shows at once.
parent._fillmainclv();
 if (true) break;

case 19:
this.state = 20;
parent._toast._show(ba,"נא להכניס שם בעל 3 אותיות לפחות",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 20:
this.state = -1;
parent._hidefadepanel();
if (true) break;

default:
    break;
            }
        }
    }
}
/**
 * Saves the profile shown in the panel. It copies name and status unless they show the placeholder
 * text, takes the panel's bitmap as the photo, inserts or updates the local profile row, then
 * uploads the same data and waits for the result. On success it clears _userdataupdated. With
 * _closeprofilewindow true, it closes the panel whatever the outcome.
 */
public static class ResumableSub_uploadAndUpdateProile extends BA.ResumableSub {
public ResumableSub_uploadAndUpdateProile(b4xmainpage parent,boolean _closeprofilewindow) {
this.parent = parent;
this._closeprofilewindow = _closeprofilewindow;
}
b4xmainpage parent;
boolean _closeprofilewindow;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// The placeholder is the same text _loaduserinfo shows for an empty value. It is not copied, so
// the profile keeps its previous value.
if ((parent._userpnlname.getText()).equals("אין") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._main._myprofile.name = parent._userpnlname.getText();
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if ((parent._userpnlstatus.getText()).equals("אין") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._main._myprofile.status = parent._userpnlstatus.getText();
 if (true) break;

case 12:
this.state = 13;
// The photo is always taken from the image view, so the view must hold a bitmap by this point.
parent._main._myprofile.photo = parent._userpnlimg.GetBitmap();
if (true) break;

case 13:
this.state = 18;
// No stored profile yet: insert, otherwise update
if ((parent._main._sql1.ExecQuerySingleResult("SELECT count(*) FROM profile")).equals(BA.NumberToString(0))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// The photo is stored as base64 text here, in the update below and again in the upload map.
parent._main._sql1.ExecNonQuery2("INSERT INTO profile VALUES (?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._main._myprofile.userid),(Object)(parent._main._myprofile.name),(Object)(parent._codejs._imagetobase64(ba,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) parent._main._myprofile.photo.getObject()))),(Object)(parent._main._myprofile.status),""}));
 if (true) break;

case 17:
this.state = 18;
parent._main._sql1.ExecNonQuery2("UPDATE profile SET name = ?, photo = ?, status = ? WHERE userid = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._main._myprofile.name),(Object)(parent._codejs._imagetobase64(ba,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) parent._main._myprofile.photo.getObject()))),(Object)(parent._main._myprofile.status),(Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._main._myprofile.userid)))}));
 if (true) break;

case 18:
this.state = 19;
parent._toast._progdialogshow2(ba,"מעדכן נתונים...",anywheresoftware.b4a.keywords.Common.True);
// Upload the profile to the server and wait for its "complete" result
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._main._mysqlclass._uploaduser(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("userid"),(Object)(parent._main._myprofile.userid),(Object)("name"),(Object)(parent._main._myprofile.name),(Object)("photo"),(Object)(parent._codejs._imagetobase64(ba,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) parent._main._myprofile.photo.getObject()))),(Object)("status"),(Object)(parent._main._myprofile.status),(Object)("info"),(Object)("")})));
this.state = 30;
return;
case 30:
this.state = 19;
_success = (Boolean) result[0];
if (true) break;

case 19:
this.state = 24;
if (_success) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
parent._toast._progdialoghide(ba);
parent._toast._show(ba,"נתונים עודכנו בהצלחה",anywheresoftware.b4a.keywords.Common.False);
// The flag is cleared only on success, so after a failed upload the close prompt still treats the
// edits as unsaved.
parent._userdataupdated = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 23:
this.state = 24;
// On failure only the progress dialog is hidden, and no message is shown.
parent._toast._progdialoghide(ba);
 if (true) break;

case 24:
this.state = 29;
if (_closeprofilewindow) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
parent._closeprofilewindownow();
 if (true) break;

case 29:
this.state = -1;
if (true) break;

default:
    break;
            }
        }
    }
}
/**
 * Opens the profile panel from the side menu. It closes the drawer and waits 300 ms. Unless the
 * panel already sits at the origin, it then brings the panel forward, fades it in, slides the
 * inner panel up from below the screen and fills it through _loaduserinfo.
 */
public static class ResumableSub_userimg_Click extends BA.ResumableSub {
public ResumableSub_userimg_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
float _catpostop = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._drawer._setleftopen(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 5;
return;
case 5:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Profile panel already shown at the origin: nothing to do
if (parent._userbackpnl.getTop()==0 && parent._userbackpnl.getLeft()==0) { 
// State is already 4 here, so this break skips the opening steps and ends the sub.
if (true) break;
}
this.state = 3;
if (true) break;

case 3:
this.state = 4;
parent._userbackpnl.BringToFront();
parent._userbackpnl.setLeft((int) (0));
parent._userbackpnl.setTop((int) (0));
parent._userbackpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._userbackpnl.SetVisibleAnimated((int) (150),anywheresoftware.b4a.keywords.Common.True);
// The inner panel's top from the layout is saved before the move, so the animation returns it to
// that spot.
_catpostop = (float) (parent._userinpnl.getTop());
// Slide the profile panel in from below the screen
parent._userinpnl.setTop((int) (1.2*parent._root.getHeight()));
parent._userinpnl.SetLayoutAnimated((int) (300),parent._userinpnl.getLeft(),(int) (_catpostop),parent._userinpnl.getWidth(),parent._userinpnl.getHeight());
parent._main._fenster = "myprofile";
parent._loaduserinfo();
if (true) break;

case 4:
this.state = -1;
if (true) break;

default:
    break;
            }
        }
    }
}

public static class ResumableSub_userpnlclose_Click extends BA.ResumableSub {
public ResumableSub_userpnlclose_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
//Ask about saving only when the profile was changed
state = 12;
if (parent._userdataupdated) { 
state = 3;
}else {
state = 11;
}if (true) break;

case 3:
state = 4;
// The three button captions are passed in the order positive, cancel, negative. State 13 stores
// the pressed button's code.
Common.Msgbox2Async(BA.ObjectToCharSequence("\u05e0\u05e2\u05e9\u05d5 \u05e9\u05d9\u05e0\u05d5\u05d9\u05d9\u05dd, \u05d4\u05d0\u05dd \u05dc\u05e9\u05de\u05d5\u05e8?"),BA.ObjectToCharSequence("\u05e9\u05de\u05d9\u05e8\u05d4"),"\u05d0\u05d9\u05e9\u05d5\u05e8","\u05d1\u05d9\u05d8\u05d5\u05dc","\u05dc\u05d0",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
//Positive saves and uploads, negative closes without saving, cancel keeps the window open
this.state = 9;
switch (_result) {
case DialogResponse.POSITIVE: {
this.state = 6;
 break; }
case DialogResponse.NEGATIVE: {
this.state = 8;
 break; }
}
if (true) break;

case 6:
this.state = 9;
// Passing true makes the upload sub close the panel itself after the server answers.
parent._uploadandupdateproile(true);
if (true) break;

case 8:
this.state = 9;
parent._closeprofilewindownow();
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
parent._closeprofilewindownow();
if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Lets the user choose a profile photo. The outer try (catch state 15) covers starting the
 * chooser, and the inner try (catch state 12) covers reading the file. A failure inside the inner
 * part is only logged and does not reach the toast in state 15.
 */
public static class ResumableSub_userpnlimg_Click extends BA.ResumableSub {
public ResumableSub_userpnlimg_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
Phone.ContentChooser _cr = null;
boolean _success = false;
String _dir = "";
String _filename = "";
File.InputStreamWrapper _ins = null;
CanvasWrapper.BitmapWrapper _bmp = null;
B4XViewWrapper.B4XBitmapWrapper _bmp2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
//Let the user pick an image from the gallery
this.state = 4;
this.catchState = 15;
_cr = new Phone.ContentChooser();
_cr.Initialize("cr");
// cr_result resumes at state 17 with the success flag, the folder and the file name.
_cr.Show(ba,"image/*","Choose image");
Common.WaitFor("cr_result", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 4;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
if (true) break;

case 4:
this.state = 13;
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
if (true) break;

case 7:
this.state = 10;
if (_success) { 
this.state = 9;
}if (true) break;

case 9:
//Load the chosen image, shrink it to at most 300x300 and show it rounded
this.state = 10;
_ins = new File.InputStreamWrapper();
_ins = Common.File.OpenInput(_dir,_filename);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2((java.io.InputStream)(_ins.getObject()));
_ins.Close();
_bmp2 = new B4XViewWrapper.B4XBitmapWrapper();
// Each side is capped at 300 on its own, and Resize is asked to keep the ratio. For example, a
// 1200 by 800 image is sized to fit a 300 by 300 box.
_bmp2 = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _bmp.Resize((float) (Common.Min((float) (300),(float) (_bmp.getWidth()))),(float) (Common.Min((float) (300),(float) (_bmp.getHeight()))),true).getObject());
parent._userpnlimg.SetBitmap((Bitmap)(codejs._createroundbitmap(ba,_bmp2,(int) _bmp2.getWidth()).getObject()));
// Marks the profile as changed, so closing the panel offers to save.
parent._userdataupdated = true;
if (true) break;

case 10:
this.state = 13;
if (true) break;

case 12:
this.state = 13;
this.catchState = 15;
// A picked file that is no image still has its stream open.
if (_ins.IsInitialized()) _ins.Close();
Common.LogImpl("74063249",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 13:
this.state = 16;
this.catchState = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
toast._show(ba,"\u05dc\u05d0 \u05d4\u05d9\u05d4 \u05e0\u05d9\u05ea\u05df \u05dc\u05d8\u05e2\u05d5\u05df \u05d0\u05ea \u05d4\u05d2\u05dc\u05e8\u05d9\u05d4",false);
Common.LogImpl("74063268",BA.ObjectToString(Common.LastException(ba)),0);
if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;
}
} 
       catch (Exception e) {
			if (catchState == 0)
                throw e;
			// The exception is kept for LastException, which the catch states log.
			state = catchState;
			ba.setLastException(e);}
}

}
}
/**
 * Asks for a new name. A positive answer with text shows that text and marks the profile changed.
 * Cancelling or leaving it empty shows the placeholder text instead, without marking a change.
 */
public static class ResumableSub_userpnlname_Click extends BA.ResumableSub {
public ResumableSub_userpnlname_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
b4xinputtemplate _input = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
//Ask the user for a name in an input dialog
state = 1;
_input = new b4xinputtemplate();
_input._initialize(ba);
_input._lbltitle.setText(BA.ObjectToCharSequence("\u05e0\u05d0 \u05dc\u05d4\u05db\u05e0\u05d9\u05e1 \u05e9\u05dd"));
_input._text = "";
parent._dialog._blurbackground = false;
// The dialog's complete event carries the button code, which state 13 stores.
Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_input,"\u05d0\u05d9\u05e9\u05d5\u05e8","","\u05d1\u05d9\u05d8\u05d5\u05dc")));
this.state = 13;
return;
case 13:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 12;
if (_result==parent._xui.DialogResponse_Positive && _input._text.length()>0) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (_input._text.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._userpnlname.setText(BA.ObjectToCharSequence(_input._text));
parent._userdataupdated = true;
if (true) break;

case 8:
this.state = 9;
parent._userpnlname.setText(BA.ObjectToCharSequence("\u05d0\u05d9\u05df"));
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
parent._userpnlname.setText(BA.ObjectToCharSequence("\u05d0\u05d9\u05df"));
if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Offers a fixed pick list of statuses. A pick shows that entry and marks the profile changed,
 * while dismissing shows the placeholder text.
 */
public static class ResumableSub_userpnlstatus_Click extends BA.ResumableSub {
public ResumableSub_userpnlstatus_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
List _statuslist = null;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
//Let the user pick a status from a fixed list
state = 1;
_statuslist = new List();
_statuslist = Common.ArrayToList(new String[]{"\u05e2\u05e1\u05d5\u05e7","\u05d1\u05e7\u05e0\u05d9\u05d5\u05ea","\u05d1\u05d1\u05d9\u05ea","\u05d1\u05e2\u05d1\u05d5\u05d3\u05d4","\u05d1\u05d7\u05d3\u05e8 \u05db\u05d5\u05e9\u05e8","\u05d1\u05e0\u05d4\u05d9\u05d2\u05d4","\u05dc\u05d0 \u05d6\u05de\u05d9\u05df","\u05d1\u05e7\u05d5\u05e4\u05d4","\u05e0\u05d0 \u05dc\u05d0 \u05dc\u05d4\u05e4\u05e8\u05d9\u05e2"});
Common.InputListAsync(_statuslist,BA.ObjectToCharSequence("\u05e0\u05d0 \u05dc\u05d1\u05d7\u05d5\u05e8 \u05e1\u05d8\u05d8\u05d5\u05e1"),-1,ba,true);
Common.WaitFor("inputlist_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_index = (Integer) result[0];
if (true) break;

case 1:
this.state = 6;
// The result is the chosen index, or DialogResponse.CANCEL when the list is dismissed, so any
// other value is a valid index into _statuslist.
if (_index != DialogResponse.CANCEL) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._userpnlstatus.setText(BA.ObjectToCharSequence(_statuslist.Get(_index)));
parent._userdataupdated = true;
if (true) break;

case 5:
this.state = 6;
parent._userpnlstatus.setText(BA.ObjectToCharSequence("\u05d0\u05d9\u05df"));
if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}

	/**
	 * No sub is dispatched directly; every name is found in the sub table.
	 */
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored so that Common.Sender returns it inside the handler the runtime
		// then finds through htSubs.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	// Loads an ad now and shows it after the given number of milliseconds.
	public void _showadinms(int _ms) throws Exception {
		// Loading starts at once so the ad has the whole delay to arrive. _showadnow starts
		// another load if it is still not ready.
		_iad.LoadAd(ba);
		new ResumableSub_showadinms(this, _ms).resume(ba, null);
	}

	/**
	 * Shows the interstitial ad if it is loaded, otherwise starts loading one. Never on Shabbat,
	 * and at most one ad every two minutes.
	 */
	public String _showadnow() throws Exception {
		if (main._shabbat)
			return "";
		// The limit is 2 * 60 * 1000 = 120000 ms, and _lastadshown changes only when an ad is
		// shown. A show 90 seconds ago blocks this call, while one 150 seconds ago allows it.
		if (DateTime.getNow() - main._lastadshown < 2 * 60 * 1000)
			return "";
		if (_iad.getReady()) {
			main._lastadshown = DateTime.getNow();
			_iad.Show(ba);
		} else {
			_iad.LoadAd(ba);
		}
		return "";
	}

	public void _showfadepanel() throws Exception {
		// Returns at once while the circle keeps growing. showRippleEffect sleeps 300 ms after
		// calling it, which covers the 16 frames of 5 ms each.
		new ResumableSub_showFadePanel(this).resume(ba, null);
	}

	public void _showrippleeffect(String _listid, boolean _rename) throws Exception {
		new ResumableSub_showRippleEffect(this, _listid, _rename).resume(ba, null);
	}

	public void _uploadandupdateproile(boolean _closeprofilewindow) throws Exception {
		new ResumableSub_uploadAndUpdateProile(this, _closeprofilewindow).resume(ba, null);
	}

	// The list page's back views call this before the main page is shown again.
	public String _loadbackfromshoppinglist() throws Exception {
		// The rows are rebuilt from the table, so the counters reflect any item changes stored
		// while the list page was open.
		_fillmainclv();
		return "";
	}

	// Fills the contacts panel from the contacts table.
	public String _loadcontacts() throws Exception {
		// The list is cleared first so that repeated calls do not duplicate rows.
		_contactslv._clear();
		SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
				main._sql1.ExecQuery("SELECT userid, name, photo, status FROM contacts ORDER BY name ASC"));
		while (_rs.NextRow()) {
			// Photos are stored as base64 text and decoded here into the Bitmap that
			// _createcontactitem expects.
			Map _m = Common.createMap(new Object[]{"userid", _rs.GetString("userid"), "name", _rs.GetString("name"),
					"status", _rs.GetString("status"), "photo", codejs._base64toimage(ba, _rs.GetString("photo")).getObject()});
			_contactslv._add(_createcontactitem(_m, _contactslv._asview().getWidth(), (float) (_contactslv._asview().getHeight() / 6.5)),
					_m.getObject());
		}
		_rs.Close();
		return "";
	}

	// Shows the profile in the profile panel; an empty name or status shows as "none".
	public String _loaduserinfo() throws Exception {
		_userpnlname.setText(BA.ObjectToCharSequence(main._myprofile.name == null || main._myprofile.name.length() == 0
				? "\u05d0\u05d9\u05df" : main._myprofile.name));
		_userpnlstatus.setText(BA.ObjectToCharSequence(main._myprofile.status == null || main._myprofile.status.length() == 0
				? "\u05d0\u05d9\u05df" : main._myprofile.status));
		_userpnluserid.setText(BA.ObjectToCharSequence(main._myprofile.userid));
		// main._myprofile.photo must hold a bitmap, because its width sets the size of the round
		// bitmap.
		_userpnlimg.SetBitmap((Bitmap) codejs._createroundbitmap(ba, main._myprofile.photo, (int) main._myprofile.photo.getWidth()).getObject());
		// Showing the stored values discards any unsaved edits, so the change flag is reset.
		_userdataupdated = false;
		return "";
	}

	public void _mainaddlist_click() throws Exception {
		// An empty listid with _rename false starts the new-list flow.
		_showrippleeffect("", false);
	}

	// A tap on a list row opens that list on the shopping-list page.
	public void _mainitem_click() throws Exception {
		B4XViewWrapper _p = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
		Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _p.getTag());
		_shoppinglistpage._loadpageinadvance(BA.ObjectToString(_m.Get("listid")));
		b4xpages._showpage(ba, "shoppinglist");
	}

	// The row's menu label opens the list menu, growing leftwards from the label's right edge.
	public void _lblbtn_click() throws Exception {
		B4XViewWrapper _lbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
		Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lbl.getTag());
		int[] _lblpos = new int[2];
		int[] _rootpos = new int[2];
		((View) _lbl.getObject()).getLocationInWindow(_lblpos);
		((View) _root.getObject()).getLocationInWindow(_rootpos);
		_mymenuas._initialize(ba, _root, this, "ilmenu", (float) (_root.getWidth() / 7.0), (float) _lbl.getHeight(),
				(float) (_lblpos[0] - _rootpos[0] + _lbl.getWidth()), (float) (_lblpos[1] - _rootpos[1]), BA.ObjectToString(_m.Get("listid")));
		int _color = B4XViewWrapper.XUI.Color_ARGB(255, 91, 91, 91);
		// The indexes 0 to 5 given with these glyphs match the cases ilmenu_Click switches on, so
		// the order here fixes which icon does what.
		int[] _glyphs = {0xF014, 0xF040, 0xF1E0, 0xF05A, 0xF07A, 0xF128};
		for (int _i = 0; _i < _glyphs.length; _i++)
			_mymenuas._additem(_i, String.valueOf(Common.Chr(_glyphs[_i])), B4XViewWrapper.XUI.CreateFontAwesome(20f), _color, 20);
		_mymenuas._show(true);
	}

	public void _topmenu_click() throws Exception {
		_drawer._setleftopen(true);
	}

	// Side-menu buttons, top to bottom: contacts, categories, feedback, share, rate, tutorials.
	public void _sidembtn4_click() throws Exception {
		// Each button passes its own view so that closeMenuAnim can move the highlight bar to its
		// top.
		_closemenuanim(1, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
	}

	public void _sidembtn5_click() throws Exception {
		_closemenuanim(2, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
	}

	public void _sidembtn6_click() throws Exception {
		_closemenuanim(3, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
	}

	public void _sidembtn10_click() throws Exception {
		_closemenuanim(4, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
	}

	public void _sidembtn11_click() throws Exception {
		_closemenuanim(5, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
	}

	public void _sidembtn7_click() throws Exception {
		_closemenuanim(6, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
	}

	public void _removecontact_click() throws Exception {
		new ResumableSub_removecontact_Click(this).resume(ba, null);
	}

	public void _refreshcontact_click() throws Exception {
		new ResumableSub_refreshcontact_Click(this).resume(ba, null);
	}

	public void _shareid_longclick() throws Exception {
		new ResumableSub_shareid_LongClick(this).resume(ba, null);
	}

	public void _userimg_click() throws Exception {
		new ResumableSub_userimg_Click(this).resume(ba, null);
	}

	public void _userpnlclose_click() throws Exception {
		new ResumableSub_userpnlclose_Click(this).resume(ba, null);
	}

	public void _userpnlimg_click() throws Exception {
		new ResumableSub_userpnlimg_Click(this).resume(ba, null);
	}

	public void _userpnlname_click() throws Exception {
		new ResumableSub_userpnlname_Click(this).resume(ba, null);
	}

	public void _userpnlstatus_click() throws Exception {
		new ResumableSub_userpnlstatus_Click(this).resume(ba, null);
	}

	// The save button uploads the profile and leaves the panel open.
	public void _userupdatebtn_click() throws Exception {
		_uploadandupdateproile(false);
	}

	public void _maindownloadlist_click() throws Exception {
		new ResumableSub_maindownloadlist_Click(this).resume(ba, null);
	}

	// The pickers' results arrive through Wait For; these subs only let customlist find the names.
	public void _sharecontacts_results(Object _result) throws Exception {
	}

	public void _downloadlists_results(Object _result) throws Exception {
	}

	// Adds the user with the typed 6-digit number from the server as a contact.
	public static class ResumableSub_contactsadd_Click extends BA.ResumableSub {
		int _result = 0;
		b4xinputtemplate _input = null;
		Map _usermap = null;
		b4xmainpage parent;

		public ResumableSub_contactsadd_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_input = new b4xinputtemplate();
						_input._initialize(ba);
						_input._lbltitle.setText(BA.ObjectToCharSequence("\u05e0\u05d0 \u05dc\u05d4\u05db\u05e0\u05d9\u05e1 \u05de\u05e1\u05e4\u05e8 \u05de\u05e9\u05ea\u05de\u05e9"));
						_input._text = "";
						_input._configurefornumbers(false, false);
						_input._regexpattern = "[0-9]{6}";
						parent._dialog._blurbackground = false;
						Common.WaitFor("complete", ba, this,
								parent._dialog._showtemplate(_input, "\u05d0\u05d9\u05e9\u05d5\u05e8", "", "\u05d1\u05d9\u05d8\u05d5\u05dc"));
						state = 5;
						return;
					case 1:
						state = -1;
						// Only a positive answer with text goes to the server. Anything else ends
						// the sub.
						if (_result == parent._xui.DialogResponse_Positive && _input._text.length() > 0) {
							toast._progdialogshow2(ba, "\u05d8\u05d5\u05e2\u05df...", true);
							Common.WaitFor("complete", ba, this, main._mysqlclass._getuser(_input._text));
							state = 6;
							return;
						}
						continue;
					case 2:
						state = -1;
						toast._progdialoghide(ba);
						if (_usermap.getSize() > 0) {
							// Deleting the userid first makes the insert replace an existing
							// contact instead of adding a second row.
							main._sql1.ExecNonQuery2("DELETE FROM contacts WHERE userid = ?", Common.ArrayToList(new Object[]{_usermap.Get("userid")}));
							main._sql1.ExecNonQuery2("INSERT INTO contacts (userid, name, photo, status) VALUES (?, ?, ?, ?)",
									Common.ArrayToList(new Object[]{_usermap.Get("userid"), _usermap.Get("name"), _usermap.Get("photo"),
											_usermap.Get("status")}));
							parent._loadcontacts();
						} else {
							toast._show(ba, "\u05de\u05e9\u05ea\u05de\u05e9 \u05dc\u05d0 \u05e0\u05de\u05e6\u05d0", false);
						}
						continue;
					case 5:
						state = 1;
						// States 5 and 6 store the awaited results and jump to the steps that test
						// them.
						_result = (Integer) result[0];
						continue;
					case 6:
						state = 2;
						_usermap = (Map) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	// Fetches the tapped contact from the server again and updates its row.
	public static class ResumableSub_refreshcontact_Click extends BA.ResumableSub {
		Map _m = null;
		Map _usermap = null;
		b4xmainpage parent;

		public ResumableSub_refreshcontact_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						// The sync label's tag is the contact map set in _createcontactitem.
						_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((B4XViewWrapper) AbsObjectWrapper
								.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba))).getTag());
						toast._progdialogshow2(ba, "\u05de\u05e2\u05d3\u05db\u05df...", true);
						Common.WaitFor("complete", ba, this, main._mysqlclass._getuser(BA.ObjectToString(_m.Get("userid"))));
						// State is already 1, so the complete event resumes at the update step.
						return;
					case 1:
						state = -1;
						_usermap = (Map) result[0];
						toast._progdialoghide(ba);
						// An empty map from the server leaves the stored contact unchanged, with
						// no message.
						if (_usermap.getSize() > 0) {
							main._sql1.ExecNonQuery2("UPDATE contacts SET name = ?, photo = ?, status = ? WHERE userid = ?",
									Common.ArrayToList(new Object[]{_usermap.Get("name"), _usermap.Get("photo"), _usermap.Get("status"),
											BA.ObjectToString(_m.Get("userid"))}));
							parent._loadcontacts();
						}
						continue;
					default:
						continue;
				}
			}
		}
	}

	// Lets the user pick one of the lists shared with them and stores it as a downloaded list.
	public static class ResumableSub_maindownloadlist_Click extends BA.ResumableSub {
		List _lists = null;
		customlist _cv = null;
		Map _m = null;
		b4xmainpage parent;

		public ResumableSub_maindownloadlist_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						toast._progdialogshow2(ba, "\u05d8\u05d5\u05e2\u05df...", true);
						// _downloadlist gets the user's id and an empty second argument. Its
						// complete event carries a List of list maps, and an empty List ends with
						// a toast.
						Common.WaitFor("complete", ba, this, main._mysqlclass._downloadlist(BA.ObjectToString(main._myprofile.userid), ""));
						return;
					case 1:
						state = -1;
						toast._progdialoghide(ba);
						_lists = (List) result[0];
						if (_lists.getSize() == 0) {
							toast._show(ba, "\u05d0\u05d9\u05df \u05e8\u05e9\u05d9\u05de\u05d5\u05ea \u05e9\u05e9\u05d5\u05ea\u05e4\u05d5 \u05d0\u05d9\u05ea\u05da", false);
							continue;
						}
						_cv = new customlist();
						_cv._initialize(ba, parent._root, parent, "downloadlists");
						_cv._loadlists("\u05d4\u05d5\u05e8\u05d3\u05ea \u05e8\u05e9\u05d9\u05de\u05d4", "** \u05e0\u05d0 \u05dc\u05d1\u05d7\u05d5\u05e8 \u05e8\u05e9\u05d9\u05de\u05d4 \u05dc\u05d4\u05d5\u05e8\u05d3\u05d4", _lists);
						_cv._show();
						Common.WaitFor("downloadlists_results", ba, this, null);
						state = 2;
						return;
					case 2:
						state = -1;
						_m = (Map) result[0];
						// A null result means the picker closed without a choice.
						if (_m == null)
							continue;
						// The same listid is deleted before the insert, so downloading a list
						// again replaces the local copy. The copy takes the server's uploaddate as
						// its date and "downloadedlist" as its info.
						main._sql1.ExecNonQuery2("DELETE FROM lists WHERE listid = ?", Common.ArrayToList(new Object[]{_m.Get("listid")}));
						main._sql1.ExecNonQuery2("INSERT INTO lists (listid, userid, name, date, items, info) VALUES (?, ?, ?, ?, ?, ?)",
								Common.ArrayToList(new Object[]{_m.Get("listid"), _m.Get("userid"), _m.Get("name"), _m.Get("uploaddate"),
										_m.Get("items"), "downloadedlist"}));
						parent._fillmainclv();
						continue;
					default:
						continue;
				}
			}
		}
	}
}
