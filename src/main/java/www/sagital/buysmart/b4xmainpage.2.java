package www.sagital.buysmart;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public customlistview _mainclv = null;
	public B4XViewWrapper _clvpnl = null;
	public B4XViewWrapper _nocvpnl = null;
	public B4XViewWrapper _fadepnl = null;
	public customlistview _dragclv = null;
	public List _categorylist = null;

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
			IsInitialized = true;
			id = 0;
			descr = "";
			category = "";
			unit = "";
			quantity = 0f;
			price = 0d;
			note = "";
			status = 0;
			favorite = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class ResumableSub_dragexit_Click extends BA.ResumableSub {
		b4xmainpage parent;

		public ResumableSub_dragexit_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					// State -1 means the sub has finished, so any further resume does nothing.
					case -1:
						return;
					case 0:
						// hide the dragger panel, then move it below the root once the animation ends
						this.state = -1;
						parent._draggerpanel.SetVisibleAnimated(300, false);
						// Returning here suspends the sub, and state 1 runs after 300 ms, matching
						// the fade length, so the panel moves only once it is invisible.
						Common.Sleep(ba, this, 300);
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						// At 1.2 × root height the panel starts past the bottom edge, e.g. root
						// 1000 px puts its top at 1200.
						parent._draggerpanel.setTop((int) (parent._root.getHeight() * 1.2));
						break;
				}
			}
		}
	}

	public B4XViewWrapper _createcontactitem(Map _m, float _width, float _height) throws Exception {
		B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
		_p.setWidth((int) _width);
		_p.setHeight((int) _height);
		_p.setColor(Colors.White);

		ImageViewWrapper _imgv = new ImageViewWrapper();
		_imgv.Initialize(ba, "contactimgv");
		B4XViewWrapper.B4XBitmapWrapper _photo = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
				new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _m.Get("photo"));
		// "photo" must hold a Bitmap; its width sets the size of the rounded copy.
		_imgv.setBitmap(codejs._createroundbitmap(ba, _photo, (int) _photo.getWidth()).getObject());
		_imgv.setGravity(Gravity.FILL);
		// The image, sync and delete views all carry the same contact map as their tag, so each
		// click handler can tell which contact was hit.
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

		// The row is laid out right to left: photo near the right edge, then name and status, with
		// sync and delete at the left.
		_p.AddView(_imgv.getObject(), (int) (_width * 0.85), (int) (_height * 0.15), (int) (_height * 0.7), (int) (_height * 0.7));
		_p.AddView((View) _lblname.getObject(), (int) (_width * 0.325), 0, (int) (_width * 0.475), (int) (_height * 0.6));
		// Status sits just under the name; with height 100 the name spans 0–60 and the status
		// 60–95.
		_p.AddView((View) _lblstatus.getObject(), (int) (_width * 0.325), (int) (_height * 0.6), (int) (_width * 0.475), (int) (_height * 0.35));
		_p.AddView((View) _lblsync.getObject(), (int) (_width * 0.175), 0, (int) (_width * 0.15), (int) _height);
		_p.AddView((View) _lbldelete.getObject(), (int) (_width * 0.025), 0, (int) (_width * 0.15), (int) _height);
		return _p;
	}

	/**
	 * The argument is the event name prefix passed to Initialize, not the view tag;
	 * "refreshcontact" sends clicks to that sub, and "" gives a label with no click handler.
	 */
	public B4XViewWrapper _createlabel(String _tag) throws Exception {
		LabelWrapper _lbl = new LabelWrapper();
		_lbl.Initialize(ba, _tag);
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
	}

	public B4XViewWrapper _createmainitem(Map _m, float _width, float _height) throws Exception {
		B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "mainitem");
		_p.setWidth((int) _width);
		_p.setHeight((int) _height);
		_p.setColor(Colors.White);
		_p.setTag(_m.getObject());

		ImageViewWrapper _shadowsimgv = new ImageViewWrapper();
		_shadowsimgv.Initialize(ba, "");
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
		// "items" must hold a java.util.List, since it is cast before being counted.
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

		_p.AddView(_shadowsimgv.getObject(), (int) (_width * 0.02), (int) (0.02 * _height), (int) (_width * 0.98), (int) (_height * 0.98));
		_p.AddView((View) _lblname.getObject(), (int) (_width * 0.22), (int) (0.02 * _height), (int) (_width * 0.98), (int) (_height * 0.98));
		_p.AddView((View) _lblitems.getObject(), 0, 0, (int) (_width * 0.18), (int) _height);
		_p.AddView((View) _lbldate.getObject(), (int) (_width * 0.55), 0, (int) (_width * .30), (int) _height);
		// The separator is 1.5% of the row height; at 100 px it is 82 px down and 1 px thick.
		_p.AddView(_p1.getObject(), (int) (_width * 0.075), (int) (_height * 0.825), (int) (_width * 0.85), (int) (_height * 0.015));
		_p.AddView((View) _lblnext.getObject(), (int) (_width * 0.775), 0, (int) (_width * 0.225), (int) _height);
		return _p;
	}

	public _shopitem _createshopitem(int _id, String _descr, String _category, String _unit, float _quantity, double _price,
			String _note, int _status, boolean _favorite) throws Exception {
		_shopitem _s = new _shopitem();
		// Initialize sets defaults and marks the item initialized; every field is then overwritten
		// from the arguments.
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

	public String _fillcategoryclv() throws Exception {
		// Both the view and the backing list are emptied first, so a reload never duplicates
		// categories.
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
			// Each category row is one ninth of the list view's height, e.g. 900 px gives 100 px
			// rows.
			_dragclv._add(_createcatitem(_m, _dragclv._asview().getWidth(), (float) (_dragclv._asview().getHeight() / 9.0)),
					_m.getObject());
		}
		return "";
	}

	public String _fillmainclv() throws Exception {
		// The count comes back as text, so it is compared with the string form of 0.
		if (main._sql1.ExecQuerySingleResult("SELECT count(*) FROM lists").equals(BA.NumberToString(0))) {
			_nocvpnl.setVisible(true);
			_nocvpnl.BringToFront();
			_clvpnl.setVisible(false);
		} else {
			// This date format is process-wide and also affects every later DateTime.Date call
			// elsewhere.
			DateTime.setDateFormat("dd/MM/yyyy");

			_clvpnl.setVisible(true);
			_clvpnl.BringToFront();
			_nocvpnl.setVisible(false);

			_mainclv._clear();

			SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
					main._sql1.ExecQuery("SELECT * FROM lists"));

			int _counter = 0;
			while (_rs.NextRow()) {
				Map _m = Common.createMap(new Object[]{
						"id", _rs.GetInt("id"),
						"listid", _rs.GetString("listid"),
						"userid", _rs.GetString("userid"),
						"name", _rs.GetString("name"),
						"date", DateTime.Date((long) Double.parseDouble(_rs.GetString("date"))),
						"items", codejs._base64toobject(ba, _rs.GetString("items")),
						"info", _rs.GetString("info"),
						"pos", _counter});
				// Rows are 1/6.5 of the view height, e.g. 650 px gives 100 px rows.
				_mainclv._add(_createmainitem(_m, _mainclv._asview().getWidth(), (float) (_mainclv._asview().getHeight() / 6.5)),
						_m.getObject());
				_counter++;
			}
			_rs.Close();
		}
		return "";
	}

	public String _getcurrentorder() throws Exception {
		// store the current list order as the category positions
		for (int _i = 0; _i <= _categorylist.getSize() - 1; _i++) {
			Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _categorylist.Get(_i));
			// Positions are matched by name, so two categories with the same name both end up with
			// the later index.
			main._sql1.ExecNonQuery2("UPDATE categories SET catpos = ? WHERE name = ?",
					Common.ArrayToList(new Object[]{Integer.valueOf(_i), Common.SmartStringFormatter("", _m.Get("name"))}));
		}
		// Reloading from the table makes the view show the order just stored.
		_fillcategoryclv();
		return "";
	}

	public String _hidefadepanel() throws Exception {
		// The guard makes repeated calls harmless, because after the first call the wrapper holds
		// Null.
		if (_fadepnl.IsInitialized()) {
			_fadepnl.RemoveAllViews();
			_fadepnl.RemoveViewFromParent();
			_fadepnl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Null);
		}
		return "";
	}

	public String _iad_failedtoreceivead(String _error) throws Exception {
		Common.LogImpl("71179649", _error, 0);
		return "";
	}

	public String _iad_receivead() throws Exception {
		Common.LogImpl("71114113", "ad received", 0);
		return "";
	}

	public void _ilmenu_click(int _userdata, String _action) throws Exception {
		new ResumableSub_ilmenu_Click(this, _userdata, _action).resume(ba, null);
	}

	public String _initialize(BA ba) throws Exception {
		// innerInitialize must run first because it sets this.ba, which the page manager lookup
		// below uses.
		innerInitialize(ba);
		b4xpages._getmanager(this.ba)._logevents = true;
		return "";
	}

	public String _inputcancel_click() throws Exception {
		_hidefadepanel();
		return "";
	}
}
