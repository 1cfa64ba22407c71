package www.sagital.buysmart;
import android.text.Layout;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public static class _shopitem {
		public boolean IsInitialized;
		public int id;
		public String descr;
		public String category;
		public String unit;
		public float quantity;
		public double price;
		public String note;
		public int status;
		public boolean favorite;

		public void Initialize() {
			// The status field is read elsewhere in this class, where 1 counts as completed and 2
			// as removed. An initialized item starts at 0, which falls into neither group.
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
			return BA.TypeToString(this, false);
		}
	}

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
	public List _categorylist = null;
	public boolean _userdataupdated = false;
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

	private void innerInitialize(BA _ba) throws Exception {
		// The BA object is built only once per instance. The method table is loaded only for the
		// first instance and is then shared through the static htSubs by every later one.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "www.sagital.buysmart.b4xmainpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}

		}
		// In shell mode the globals are set by calling _class_globals through reflection.
		// Otherwise the same routine runs as the "class_globals" event. Either way all fields are
		// reset after the BA exists.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] { null });
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		// The resumable sub starts running before its wrapper is returned, so the code runs up to
		// its first wait before the caller gets the result.
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public void _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		new ResumableSub_B4XPage_Created(this, _root1).resume(ba, null);
	}

	public String _calculateitems(List _clist) throws Exception {
		String _itcompleted = "";
		int _i = 0;
		_shopitem _itemdata = null;
		int _statuscomletedtotal = 0;
		int _statuscomletedcliff = 0;
		_statuscomletedtotal = 0;
		// The second count starts at the list size and drops by one for every item with status 2,
		// so removed items leave the denominator while status-1 items fill the numerator. Example:
		// 5 items, two with status 1 and one with status 2, give "2/4"; an empty list gives "0/0".
		_statuscomletedcliff = _clist.getSize();
		{
			final int step2 = 1;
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
					// Each step multiplies a float quantity by a double price, then narrows the
					// running total back to float, so long lists can lose precision. Example:
					// quantity 2 at price 3.5 plus quantity 1 at price 4 gives 11.0; an empty list
					// returns 0.
					_clifftotal = (float) (_clifftotal + _itemdata.quantity * _itemdata.price);
				}
			}
			;
		}
		;
		return _clifftotal;
	}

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
		// The last row cannot move down. The bound comes from the drag list's size while the list
		// being changed is _categorylist, so both must hold the same rows in the same order.
		if (_index < (int) (_dragclv._getsize() - 1)) {
			_obj = new Map();
			_obj = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_categorylist.Get(_index)));
			// Removing at index and inserting at index + 1 swaps the category with the one below
			// it. The removal must come first so that index + 1 still points past the neighbour.
			_categorylist.RemoveAt(_index);
			_categorylist.InsertAt((int) (_index + 1), (Object) (_obj.getObject()));
			_getcurrentorder();
		}
		;
		return "";
	}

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
		// The first row cannot move up. Removing at index and inserting at index - 1 swaps the
		// category with the one above it.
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

	public String _checkifitemexistsandinsertifnot(_shopitem _godata) throws Exception {
		// Only the description is matched, so a description that already exists is never inserted
		// again, whatever its other fields hold. The count comes back as text, so it is compared
		// with the string form of 0.
		if (main._sql1.ExecQuerySingleResult2("SELECT count(*) FROM items WHERE description = ?",
				new String[] { Common.SmartStringFormatter("", _godata.descr) }).equals(BA.NumberToString(0))) {
			// A new row always starts with quantity "0", status 0 and favorite stored as the
			// string form of False, no matter what the passed item holds.
			main._sql1.ExecNonQuery2(
					"INSERT INTO items (description, category, unit, quantity, price, note, status, favorite) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					Common.ArrayToList(new Object[] { _godata.descr, _godata.category,
							_godata.unit, "0", _godata.price, _godata.note, (Object) (0), (Object) (String
									.valueOf(Common.False)) }));
		}
		;
		return "";
	}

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

	public void _closemenuanim(int _op, B4XViewWrapper _mnu) throws Exception {
		new ResumableSub_closeMenuAnim(this, _op, _mnu).resume(ba, null);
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
					parent._userbackpnl.SetVisibleAnimated((int) (300), false);
					// The sleep matches the 300 ms fade, so the panel is moved only after it has
					// disappeared.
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
					// 1.2 times the root height places the panel's top below the screen. Example:
					// a root height of 1000 gives a top of 1200.
					parent._userbackpnl.setTop((int) (parent._root.getHeight() * 1.2));
					break;
				}
			}
		}
	}

	public String _contactimgv_longclick() throws Exception {
		B4XViewWrapper _b = null;
		Map _bmap = null;
		CSBuilder _cs = null;
		_b = new B4XViewWrapper();
		_b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
		_bmap = new Map();
		_bmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_b.getTag()));
		_cs = new CSBuilder();
		// The sender's tag must be a map with "name", "status" and "userid" keys. Each value is
		// appended after its label, with alignment centred and styles popped between parts so that
		// each label keeps its own size and colour.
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
		// The dialog is shown asynchronously with an empty title, so this method returns before
		// the user closes it.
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
					// The sleep matches the 300 ms fade, so the panel is moved only after it has
					// disappeared.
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
					// 1.2 times the root height places the panel's top below the screen. Example:
					// a root height of 1000 gives a top of 1200.
					parent._contactspnl.setTop((int) (parent._root.getHeight() * 1.2));
					break;
				}
			}
		}
	}

	public B4XViewWrapper _createcatitem(Map _catmap, float _w, float _h) throws Exception {
		B4XViewWrapper _catbackpnl = null;
		B4XViewWrapper _catnamelbl = null;
		B4XViewWrapper _catarrowup = null;
		B4XViewWrapper _catarrowdown = null;
		_catbackpnl = new B4XViewWrapper();
		_catbackpnl = (B4XViewWrapper) (B4XViewWrapper.XUI.CreatePanel(ba, ""));
		_catbackpnl.setWidth((int) (_w));
		_catbackpnl.setHeight((int) (_h));
		// The opaque white background keeps rows below from showing through while the name label
		// stays transparent.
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
		// The panel and both arrows carry the same map as their tag, so a click on either arrow
		// can reach the category.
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
		// The up arrow sits at 0.13w and the down arrow at 0, both 0.13w wide. Example: w = 300
		// puts down at 0–39, up at 39–78 and the name at 78–282, which leaves 18 px free on the
		// right.
		_catbackpnl.AddView((View) (_catarrowup.getObject()), (int) ((_w) * 0.13),
				(int) (0),
				(int) ((_w) * 0.13), (int) (_h));
		_catbackpnl.AddView((View) (_catarrowdown.getObject()),
				(int) (0), (int) (0),
				(int) ((_w) * 0.13), (int) (_h));
		return _catbackpnl;
	}

}
