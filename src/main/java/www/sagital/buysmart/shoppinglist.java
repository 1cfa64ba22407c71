/*
 * Shows one shopping list as a page with three tabs of items (to buy, in the cart, missing),
 * backed by a local table shoplistitems that mirrors the list's items. Loading decodes the list's
 * items column into _listmap and rewrites shoplistitems from it. The item handlers then change or
 * delete a row in that table, pause briefly and call _showfocuedtab, which writes the whole table
 * back into the lists row, moves the tab panels and rebuilds the visible list through
 * _updatelistcheckamount and _fillclvlists. A one-minute timer, enabled after loading and disabled
 * on leaving, asks a remote helper for a newer copy of downloaded lists and merges new to-buy
 * items. The page also drives an item search panel, a quantity picker and an interstitial ad that
 * is held back on shabbat and spaced at least two minutes apart.
 */
package www.sagital.buysmart;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class run by the B4A runtime; its fields are reset by _class_globals and its views are
 * bound by the layout, and implementing SubDelegator lets the framework call its subs by name
 * through callSub.
 */
public class shoppinglist extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by every instance; it is filled by the first call to innerInitialize
	 * and reused after that.
	 */
	private static HashMap<String,Method> htSubs;
	public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Key of the open list in the lists table, set by _loadpageinadvance and used to read the title
 * and date and to save the items back.
 */
public String _listid = "";
public B4XViewWrapper _shopsumlbl = null;
public B4XViewWrapper _shopamountlbl = null;
public B4XViewWrapper _shopmissing = null;
public B4XViewWrapper _shopbought = null;
public B4XViewWrapper _shoptobuy = null;
public B4XViewWrapper _shoptitle = null;
public B4XViewWrapper _shopbackkey = null;
public B4XViewWrapper _shopboughtpnlin = null;
public B4XViewWrapper _shoptobuypnlin = null;
public B4XViewWrapper _shopmisspnlin = null;
public B4XViewWrapper _shoptobuylbl = null;
public B4XViewWrapper _shopboughtlbl = null;
public B4XViewWrapper _shopselpnl = null;
public B4XViewWrapper _shopclvpnl = null;
public B4XViewWrapper _shopmisslbl = null;
public customlistview _shopboughtclv = null;
public customlistview _shoptobuyclv = null;
public customlistview _shopmissclv = null;
public List _categorylist = null;
/**
 * Copy of the open list's lists row; its "items" entry holds the decoded item list that
 * _createsqltablefromlist reads, and its "info" entry decides whether _timer1_tick polls for
 * updates.
 */
public Map _listmap = null;
public B4XViewWrapper _shoptobuypnl = null;
public B4XViewWrapper _shopboughtpnl = null;
public B4XViewWrapper _shopmisspnl = null;
/**
 * Selected tab; its value equals the item status shown in that tab, and _fillclvlists uses it
 * directly in its WHERE clause.
 */
public int _selectedtab = 0;
/**
 * Initialized in _b4xpage_created with the event prefix searchresults, which matches
 * _searchresults_close.
 */
public www.sagital.buysmart.searchlist _searchlistclass = null;
public B4XViewWrapper _searchpnlroot = null;
public B4XViewWrapper _searchpnlrootin = null;
public B4XViewWrapper _shopadditem = null;
/**
 * Ticks every 60000 ms (one minute) once enabled; _loadpageinadvance turns it on, and the back
 * key, the top panel and a close request turn it off.
 */
public Timer _timer1 = null;
/**
 * Re-initialized on each quantity tap with the prefix np2 and the tapped item, which matches
 * _np2_click(txt, item).
 */
public www.sagital.buysmart.numberpickerplus _numberpicker = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public dateutils _dateutils = null;
public www.sagital.buysmart.main _main = null;
public www.sagital.buysmart.b4x_transition _b4x_transition = null;
public www.sagital.buysmart.codejs _codejs = null;
public www.sagital.buysmart.starter _starter = null;
public www.sagital.buysmart.shabatmodule _shabatmodule = null;
public www.sagital.buysmart.toast _toast = null;
public www.sagital.buysmart.b4xpages _b4xpages = null;
public www.sagital.buysmart.b4xcollections _b4xcollections = null;
public www.sagital.buysmart.xuiviewsutils _xuiviewsutils = null;
public www.sagital.buysmart.httputils2service _httputils2service = null;
/**
 * Creates this instance's BA only once. The first instance in the process also loads the sub map
 * by reflection and caches it in htSubs, so later instances skip that step. _class_globals then
 * runs: through reflection in shell mode, or otherwise as the class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "www.sagital.buysmart.shoppinglist");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", www.sagital.buysmart.shoppinglist.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Always resolves to True, so the page may always close, after the list is saved and the main page
 * refreshed. Nothing is waited for before returning.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// The sub runs straight away; state 0 has no wait, so it reaches ReturnFromResumableSub before the
// wrapper is returned.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine with two states: 0 does the work and sets -1, and -1 only ends the sub.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(www.sagital.buysmart.shoppinglist parent) {
this.parent = parent;
}
www.sagital.buysmart.shoppinglist parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = -1;
// The phone's back key leaves the page as the page's own back key does, and first saves what the
// open search panel added.
parent._searchresults_close();
// Stops the timer so that _timer1_tick no longer polls for this list after the page has closed.
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._b4xpages._mainpage(ba)._loadbackfromshoppinglist();
// Returning True is what allows the close to go ahead.
Common.ReturnFromResumableSub(this,true);
return;
}
        }
    }
}
/**
 * Runs once, when the page is first created. The layout must be loaded first because it supplies
 * the views that the later lines and the other subs use. The timer is only set up here and stays
 * disabled until _loadpageinadvance enables it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _page) throws Exception{
_root = _page;
_root.LoadLayout("shoppinglistlayout",ba);
_categorylist.Initialize();
_listmap.Initialize();
_timer1.Initialize(ba,"timer1",(long) (60000));
_searchlistclass._initialize(ba,shoppinglist.this,_searchpnlrootin,"searchresults");
// The shabbat flag is computed from the current time only here; _showadnow reads it and this class
// does not recompute it.
_main._shabbat = _shabatmodule._isshabbat(ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// This only prepares the interstitial; _showadnow later loads an ad or shows one.
_iad.Initialize(ba,"iad","ca-app-pub-0000000000000000/0000000000");
return "";
}
/**
 * Handles a tap on the check label of a row in the bought tab; that label is created with the
 * event name boughtpnlbtn.
 */
public void  _boughtpnlbtn_click() throws Exception{
ResumableSub_boughtpnlbtn_Click rsub = new ResumableSub_boughtpnlbtn_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_boughtpnlbtn_Click extends BA.ResumableSub {
public ResumableSub_boughtpnlbtn_Click(www.sagital.buysmart.shoppinglist parent) {
this.parent = parent;
}
www.sagital.buysmart.shoppinglist parent;
anywheresoftware.b4a.objects.B4XViewWrapper _chklbl = null;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_chklbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Sender is the check label built in _createbougthitem, and its tag holds the row's _shopitem.
_chklbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_item = (www.sagital.buysmart.b4xmainpage._shopitem)(_chklbl.getTag());
// Back to an empty check box
_chklbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf096))));
// Same grey as the check label of a to-buy row, so the tapped row looks unchecked until the tab is
// rebuilt.
_chklbl.setTextColor(parent._xui.Color_ARGB((int) (255),(int) (140),(int) (140),(int) (140)));
// Status 0 moves the item back to the to-buy tab. The id is written into the SQL text, while the
// new status is passed as a bound value.
parent._main._sql1.ExecNonQuery2("UPDATE shoplistitems SET status = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(0)}));
// The 300 ms pause keeps the changed glyph visible before _showfocuedtab rebuilds the tab and
// drops this row from it.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
// The bought tab is drawn again, and this row no longer appears because its status is no longer 1.
parent._showfocuedtab(parent._selectedtab);
break;

            }
        }
    }
}
/**
 * Adds quantity times price over every row whose status is not 2, which means to-buy and bought
 * items count and missing ones do not. For example, rows (2, 3.5) and (1, 10) give 17, shown as
 * 17.00 because the format keeps exactly two decimals and no grouping.
 */
public String  _calculatesum() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
float _sum = 0f;
float _quantity = 0f;
float _price = 0f;
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _main._sql1.ExecQuery("SELECT quantity, price FROM shoplistitems WHERE NOT status = 2"));
_sum = 0f;
_quantity = 0f;
_price = 0f;
while (_rs.NextRow()) {
_quantity = (float) (Double.parseDouble(_rs.GetString("quantity")));
_price = (float) (Double.parseDouble(_rs.GetString("price")));
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_quantity)) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_price))) { 
_sum = (float) (_sum+_quantity*_price);};
 }
;
_rs.Close();
// Writes the total into the sum label, followed by the shekel sign.
_shopsumlbl.setText(BA.ObjectToCharSequence("סה\"כ סכום:   "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sum,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)))+"  ₪"));
return "";
}
/**
 * Adds the item to the items catalogue table only when no row there has the same description. The
 * new row gets quantity "0", status 0 and favorite "false", whatever the item holds for those
 * fields. An existing description is left untouched.
 */
public String  _checkifitemexistsandinsertifnot(www.sagital.buysmart.b4xmainpage._shopitem _item) throws Exception{
if ((_main._sql1.ExecQuerySingleResult2("SELECT count(*) FROM items WHERE description = ?",new String[]{BA.ObjectToString(_item.descr)})).equals(BA.NumberToString(0))) { 
_main._sql1.ExecNonQuery2("INSERT INTO items (description, category, unit, quantity, price, note, status, favorite) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_item.descr),(Object)(_item.category),(Object)(_item.unit),(Object)("0"),(Object)(_item.price),(Object)(_item.note),(Object)(0),(Object)("false")}));
 };
return "";
}
/**
 * Merges a newer downloaded copy of this list, if one exists, into shoplistitems. _datestr is the
 * date stored for the list, which _downloadlistifnew compares against. Only downloaded items with
 * status 0 whose description is not already a local row are inserted, and each one is also added
 * to the items catalogue.
 */
public void  _checkifnewlistisavailable(String _datestr) throws Exception{
ResumableSub_checkIfNewListIsAvailable rsub = new ResumableSub_checkIfNewListIsAvailable(this,_datestr);
rsub.resume(ba, null);
}
public static class ResumableSub_checkIfNewListIsAvailable extends BA.ResumableSub {
public ResumableSub_checkIfNewListIsAvailable(www.sagital.buysmart.shoppinglist parent,String _datestr) {
this.parent = parent;
this.__datestr = _datestr;
}
www.sagital.buysmart.shoppinglist parent;
String __datestr;
anywheresoftware.b4a.objects.collections.List _downloadlists = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _downloadeditems = null;
int _count = 0;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;
BA.IterableList group7;
int groupLen7,index7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("77208961","start background check",0);
// Suspends until the object returned by _downloadlistifnew raises complete; case 20 then takes the
// list of newer lists from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._main._mysqlclass._downloadlistifnew(parent._listid,__datestr));
this.state = 20;
return;
case 20:
this.state = 1;
_downloadlists = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 1:
this.state = 19;
// An empty result means no newer copy, so control goes straight to state 19 and only the end log
// runs.
if (_downloadlists.getSize()>0) { 
this.state = 3;
}break;

case 3:
this.state = 4;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Only the first returned list is used; any other entries are ignored.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_downloadlists.Get((int) (0))));
_downloadeditems = new anywheresoftware.b4a.objects.collections.List();
// The items field is base64 text, which codejs._base64toobject turns back into a list of
// _shopitem.
_downloadeditems = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent._codejs._base64toobject(ba,BA.ObjectToString(_m.Get((Object)("items"))))));
_count = (int) (0);
break;

case 4:
this.state = 15;
// Cases 21, 6 to 14 and 22 form the For Each loop over the downloaded items, with index7 counting
// up to groupLen7.
group7 = _downloadeditems;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 21;
break;

case 21:
this.state = 15;
if (index7 < groupLen7) {
this.state = 6;
_item = (www.sagital.buysmart.b4xmainpage._shopitem)(group7.Get(index7));}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 14;
// Downloaded items that are bought or missing are skipped, so only to-buy items can be added here.
if (_item.status==0) { 
this.state = 9;
}break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// Matching is by description, whatever the local row's status. For example, a downloaded "bread"
// is skipped if the local list already has "bread" as bought.
if ((parent._main._sql1.ExecQuerySingleResult2("SELECT count(*) FROM shoplistitems WHERE description = ?",new String[]{BA.ObjectToString(_item.descr)})).equals(BA.NumberToString(0))) { 
this.state = 12;
}break;

case 12:
this.state = 13;
// The row is inserted with status 0 and favorite "false", and no id is given in the column list.
parent._main._sql1.ExecNonQuery2("INSERT INTO shoplistitems (description, category, unit, quantity, price, note, status, favorite) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_item.descr),(Object)(_item.category),(Object)(_item.unit),(Object)(_item.quantity),(Object)(_item.price),(Object)(_item.note),(Object)(0),(Object)("false")}));
parent._checkifitemexistsandinsertifnot(_item);
// Counts only the rows actually inserted; state 15 uses the count to decide whether to refresh the
// page and show a message.
_count = (int) (_count+1);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 22;
break;

case 22:
this.state = 21;
index7++;
break;

case 15:
this.state = 18;
if (_count>0) { 
this.state = 17;
}break;

case 17:
this.state = 18;
// Refreshes the tab counts and the selected tab's list. This path does not call _savelistnow; in
// this class the merged rows are written to the lists row when _showfocuedtab next runs.
parent._updatelistcheckamount();
// The message includes the number of items added.
parent._toast._show(ba,"נוספו "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_count))+" פריטים",anywheresoftware.b4a.keywords.Common.False);
break;

case 18:
this.state = 19;
break;

case 19:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("77208981","end background check",0);
break;
            }
        }
    }
}
/**
 * Gives every field a new, empty wrapper or object before the page is built; innerInitialize runs
 * it, and the view wrappers stay empty until the layout is loaded in _b4xpage_created.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_listid = "";
_shopsumlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopamountlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopmissing = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopbought = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shoptobuy = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shoptitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopbackkey = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopboughtpnlin = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shoptobuypnlin = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopmisspnlin = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shoptobuylbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopboughtlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopselpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopclvpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopmisslbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopboughtclv = new b4a.example3.customlistview();
_shoptobuyclv = new b4a.example3.customlistview();
_shopmissclv = new b4a.example3.customlistview();
_categorylist = new anywheresoftware.b4a.objects.collections.List();
_listmap = new anywheresoftware.b4a.objects.collections.Map();
_shoptobuypnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopboughtpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopmisspnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_selectedtab = 0;
_searchlistclass = new www.sagital.buysmart.searchlist();
_searchpnlroot = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchpnlrootin = new anywheresoftware.b4a.objects.B4XViewWrapper();
_shopadditem = new anywheresoftware.b4a.objects.B4XViewWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_numberpicker = new www.sagital.buysmart.numberpickerplus();
_iad = new AdViewWrapper.InterstitialAdWrapper();
return "";
}
/**
 * Builds one row for the bought tab, with the description struck through and a check label that
 * raises boughtpnlbtn and carries the item in its tag. Positions are fractions of the row width.
 * For example, with width 400 and height 80, the check label sits at x 360 and is 40 wide, the
 * description at x 150 is 190 wide, the quantity at x 80 is 80 wide and 48 high, and the unit at x
 * 0 is 80 wide.
 */
public B4XViewWrapper  _createbougthitem(www.sagital.buysmart.b4xmainpage._shopitem _item,float _width,float _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _chklbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _descrlbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _quantitylbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _unitlbl = null;
CSBuilder _cs = null;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"");
_pnl.setColor(_xui.Color_White);
_pnl.setWidth((int) (_width));
_pnl.setHeight((int) (_height));
_chklbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_chklbl = _createlabel("boughtpnlbtn");
_chklbl.setTextColor(_xui.Color_ARGB((int) (150),(int) (0),(int) (120),(int) (140)));
_chklbl.SetTextAlignment("CENTER","CENTER");
_chklbl.setFont(_xui.CreateFontAwesome(22));
_chklbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf046))));
_chklbl.setTag((Object)(_item));
_descrlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_descrlbl = _createlabel("");
_descrlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (91),(int) (91),(int) (91)));
_descrlbl.SetTextAlignment("CENTER","RIGHT");
_descrlbl.setFont(_xui.CreateFontAwesome(17));
_cs = new CSBuilder();
// CSBuilder applies strikethrough to the description only; PopAll closes the span before the text
// is set.
_cs.Initialize().Strikethrough().Append(BA.ObjectToCharSequence(_item.descr)).PopAll();
_descrlbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
_quantitylbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_quantitylbl = _createlabel("");
_quantitylbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (121),(int) (121),(int) (121)));
_quantitylbl.SetTextAlignment("BOTTOM","LEFT");
// At most one decimal and no grouping, so a quantity of 2 shows "2" and 1.5 shows "1.5".
_quantitylbl.setText(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_item.quantity,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False)))));
_quantitylbl.setFont(_xui.CreateFontAwesome(18));
_unitlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_unitlbl = _createlabel("");
_unitlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (121),(int) (121),(int) (121)));
_unitlbl.SetTextAlignment("BOTTOM","RIGHT");
_unitlbl.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.unit))));
_unitlbl.setFont(_xui.CreateFontAwesome(15));
_pnl.AddView((android.view.View)(_chklbl.getObject()),(int) (_width*0.9),(int) (0),(int) (_width*0.1),(int) (_height));
_pnl.AddView((android.view.View)(_descrlbl.getObject()),(int) (_width*0.375),(int) (0),(int) (_width*0.475),(int) (_height));
// The quantity label's width is the row height, not a fraction of the width, and its height is 60%
// of the row height.
_pnl.AddView((android.view.View)(_quantitylbl.getObject()),(int) (_width*0.2),(int) (0),(int) (_height),(int) (_height*0.6));
_pnl.AddView((android.view.View)(_unitlbl.getObject()),(int) (0),(int) (0),(int) (_width*0.2),(int) (_height*0.6));
return _pnl;
}
/**
 * Builds a light grey header row with the category name centred across the full width;
 * _fillclvlists adds one above each group of items that share a category.
 */
public B4XViewWrapper  _createcattitle(String _text,float _width,float _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _titlelbl = null;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"");
_pnl.setColor(_xui.Color_ARGB((int) (255),(int) (245),(int) (245),(int) (245)));
_pnl.setWidth((int) (_width));
_pnl.setHeight((int) (_height));
_titlelbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_titlelbl = _createlabel("");
_titlelbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (130),(int) (130),(int) (130)));
_titlelbl.SetTextAlignment("CENTER","CENTER");
_titlelbl.setText(BA.ObjectToCharSequence(_text));
_titlelbl.setFont(_xui.CreateFontAwesome(13));
_pnl.AddView((android.view.View)(_titlelbl.getObject()),(int) (0),(int) (0),(int) (_width),(int) (_height));
return _pnl;
}
/**
 * Creates a native label whose clicks are routed to subs named after _eventname, and returns it as
 * a B4XView so callers can style it and place it with AddView.
 */
public B4XViewWrapper  _createlabel(String _eventname) throws Exception{
LabelWrapper _l = null;
_l = new LabelWrapper();
_l.Initialize(ba,_eventname);
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_l.getObject()));
}
/**
 * Builds one row for the missing tab: translucent red text, no strikethrough, and a check label
 * that raises missingpnlbtn and carries the item in its tag. The layout matches the bought row,
 * except that quantity and unit split at 15% of the width instead of 20%. For example, at width
 * 400 the unit is 60 wide and the quantity starts at x 60.
 */
public B4XViewWrapper  _createmissingitem(www.sagital.buysmart.b4xmainpage._shopitem _item,float _width,float _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _chklbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _descrlbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _quantitylbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _unitlbl = null;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"");
_pnl.setColor(_xui.Color_White);
_pnl.setWidth((int) (_width));
_pnl.setHeight((int) (_height));
_chklbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_chklbl = _createlabel("missingpnlbtn");
_chklbl.setTextColor(_xui.Color_ARGB((int) (150),(int) (191),(int) (0),(int) (0)));
_chklbl.SetTextAlignment("CENTER","CENTER");
_chklbl.setFont(_xui.CreateFontAwesome(22));
_chklbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf096))));
_chklbl.setTag((Object)(_item));
_descrlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_descrlbl = _createlabel("");
_descrlbl.setTextColor(_xui.Color_ARGB((int) (150),(int) (191),(int) (0),(int) (0)));
_descrlbl.SetTextAlignment("CENTER","RIGHT");
_descrlbl.setFont(_xui.CreateFontAwesome(17));
_descrlbl.setText(BA.ObjectToCharSequence(_item.descr));
_quantitylbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_quantitylbl = _createlabel("");
_quantitylbl.setTextColor(_xui.Color_ARGB((int) (150),(int) (191),(int) (0),(int) (0)));
_quantitylbl.SetTextAlignment("BOTTOM","LEFT");
_quantitylbl.setText(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_item.quantity,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False)))));
_quantitylbl.setFont(_xui.CreateFontAwesome(18));
_unitlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_unitlbl = _createlabel("");
_unitlbl.setTextColor(_xui.Color_ARGB((int) (150),(int) (191),(int) (0),(int) (0)));
_unitlbl.SetTextAlignment("BOTTOM","RIGHT");
_unitlbl.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.unit))));
_unitlbl.setFont(_xui.CreateFontAwesome(15));
_pnl.AddView((android.view.View)(_chklbl.getObject()),(int) (_width*0.9),(int) (0),(int) (_width*0.1),(int) (_height));
_pnl.AddView((android.view.View)(_descrlbl.getObject()),(int) (_width*0.375),(int) (0),(int) (_width*0.475),(int) (_height));
_pnl.AddView((android.view.View)(_quantitylbl.getObject()),(int) (_width*0.15),(int) (0),(int) (_height),(int) (_height*0.6));
_pnl.AddView((android.view.View)(_unitlbl.getObject()),(int) (0),(int) (0),(int) (_width*0.15),(int) (_height*0.6));
return _pnl;
}
/**
 * Replaces the contents of shoplistitems with the items in _listmap's "items" entry and is the
 * reverse of _savelistnow. The insert is positional, so the table's columns must be in the order
 * id, description, category, unit, quantity, price, note, status, favorite. Favorite is stored as
 * the text "true" or "false", which is what the readers compare against.
 */
public String  _createsqltablefromlist() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_listmap.Get((Object)("items"))));
// Clearing first means the table holds only the list now being opened.
_main._sql1.ExecNonQuery("DELETE FROM shoplistitems");
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
// Runs from 0 to size - 1. For an empty list the limit is -1, no row is inserted, and the table
// stays empty.
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = ((int)(0 + _i + step3)) ) {
_item = (www.sagital.buysmart.b4xmainpage._shopitem)(_list.Get(_i));
_main._sql1.ExecNonQuery2("INSERT INTO shoplistitems VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_item.id),(Object)(_item.descr),(Object)(_item.category),(Object)(_item.unit),(Object)(_item.quantity),(Object)(_item.price),(Object)(_item.note),(Object)(_item.status),(Object)((_item.favorite == anywheresoftware.b4a.keywords.Common.True) ? ("true") : ("false"))}));
 }
};
return "";
}
/**
 * Builds one row for the to-buy tab. Tapping the panel raises tobuypnlbtn, tapping quantity, unit
 * or price raises tobuyquantitybtn, and tapping the trash label raises tobuyitemdelbtn; each of
 * these carries the item in its tag. Because note.length() is called, the item's note must not be
 * null.
 */
public B4XViewWrapper  _createtobyitem(www.sagital.buysmart.b4xmainpage._shopitem _item,float _width,float _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _chklbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _descrlbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _quantitylbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _unitlbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pricelbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _notelbl = null;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"tobuypnlbtn");
_pnl.setColor(_xui.Color_White);
_pnl.setWidth((int) (_width));
_pnl.setHeight((int) (_height));
_pnl.setTag((Object)(_item));
// Check box label, first child of the panel
_chklbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_chklbl = _createlabel("");
_chklbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (140),(int) (140),(int) (140)));
_chklbl.SetTextAlignment("CENTER","CENTER");
_chklbl.setFont(_xui.CreateFontAwesome(22));
_chklbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf096))));
_descrlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_descrlbl = _createlabel("");
_descrlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (71),(int) (71),(int) (71)));
// When there is a note, the description sits in the top 65% of the row with its text at the
// bottom, and the note fills the 35% below it.
if (_item.note.length()>0) { 
_descrlbl.SetTextAlignment("BOTTOM","RIGHT");
 }else {
_descrlbl.SetTextAlignment("CENTER","RIGHT");
 };
_descrlbl.setText(BA.ObjectToCharSequence(_item.descr));
_descrlbl.setFont(_xui.CreateFontAwesome(17));
_quantitylbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_quantitylbl = _createlabel("tobuyquantitybtn");
_quantitylbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (71),(int) (71),(int) (71)));
_quantitylbl.SetTextAlignment("BOTTOM","LEFT");
_quantitylbl.setText(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_item.quantity,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False)))));
_quantitylbl.setFont(_xui.CreateFontAwesome(18));
_quantitylbl.setTag((Object)(_item));
_unitlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_unitlbl = _createlabel("tobuyquantitybtn");
_unitlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (71),(int) (71),(int) (71)));
_unitlbl.SetTextAlignment("BOTTOM","RIGHT");
_unitlbl.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.unit))));
_unitlbl.setFont(_xui.CreateFontAwesome(15));
_unitlbl.setTag((Object)(_item));
// Delete button
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = _createlabel("tobuyitemdelbtn");
_lbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (131),(int) (131),(int) (131)));
_lbl.SetTextAlignment("CENTER","CENTER");
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf014))));
_lbl.setFont(_xui.CreateFontAwesome(22));
_lbl.setTag((Object)(_item));
_pricelbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pricelbl = _createlabel("tobuyquantitybtn");
_pricelbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (71),(int) (71),(int) (71)));
_pricelbl.SetTextAlignment("TOP","RIGHT");
// Shows the line total with up to two decimals; for example, price 4.5 and quantity 3 show "13.5"
// followed by the shekel sign.
_pricelbl.setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_item.price*_item.quantity,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False)))+" ₪"));
_pricelbl.setFont(_xui.CreateFontAwesome(11));
_pricelbl.setTag((Object)(_item));
_notelbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_notelbl = _createlabel("");
_notelbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (131),(int) (131),(int) (131)));
_notelbl.SetTextAlignment("TOP","RIGHT");
_notelbl.setText(BA.ObjectToCharSequence(_item.note.length()>0 ? "("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.note))+")" : ""));
_notelbl.setFont(_xui.CreateDefaultFont((float) (11)));
// The check label is added first so that _tobuypnlbtn_click reaches it with GetView(0); adding any
// view before it would change what index 0 returns.
_pnl.AddView((android.view.View)(_chklbl.getObject()),(int) (_width*0.9),(int) (0),(int) (_width*0.1),(int) (_height));
if (_item.note.length()>0) { 
_pnl.AddView((android.view.View)(_descrlbl.getObject()),(int) (_width*0.375),(int) (0),(int) (_width*0.475),(int) (_height*0.65));
_pnl.AddView((android.view.View)(_notelbl.getObject()),(int) (_width*0.375),(int) (_height*0.65),(int) (_width*0.475),(int) (_height*0.35));
 }else {
_pnl.AddView((android.view.View)(_descrlbl.getObject()),(int) (_width*0.375),(int) (0),(int) (_width*0.475),(int) (_height));
 };
// For a width of 400: quantity at x 100 and 50 wide, unit at x 54 and 50 wide, price at x 54 and
// 56 wide in the lower part, and the delete label from x 0 and 54 wide at full height.
_pnl.AddView((android.view.View)(_quantitylbl.getObject()),(int) (_width*0.25),(int) (0),(int) (_width*0.125),(int) (_height*0.6));
_pnl.AddView((android.view.View)(_unitlbl.getObject()),(int) (_width*0.135),(int) (0),(int) (_width*0.125),(int) (_height*0.6));
_pnl.AddView((android.view.View)(_pricelbl.getObject()),(int) (_width*0.135),(int) (_height*0.60),(int) (_width*0.14),(int) (_height*0.305));
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),(int) (_width*0.135),(int) (_height));
return _pnl;
}
/**
 * Adds the current tab's items, grouped under category headers, to that tab's list view; the
 * caller must clear the list view first, as _updatelistcheckamount does. The inner join with
 * categories leaves out rows whose category has no categories row. Sorting by catpos and then
 * category keeps each category together. For example, rows sorted as dairy, dairy, bakery produce
 * a dairy header, two items, a bakery header and one item.
 */
public String  _fillclvlists() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _lastcategory = "";
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
boolean _addcatpnl = false;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// _selectedtab is a whole number from 0 to 2 that is written into the query text.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _main._sql1.ExecQuery("SELECT t1.* FROM shoplistitems AS t1 JOIN categories as t2 on t2.name = t1.category WHERE t1.status = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_selectedtab))+" ORDER BY t2.catpos, t1.category ASC"));
_lastcategory = "";
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_addcatpnl = false;
while (_rs.NextRow()) {
_item = new www.sagital.buysmart.b4xmainpage._shopitem();
_item.Initialize();
_item.id = _rs.GetInt("id");
_item.descr = _rs.GetString("description");
_item.category = _rs.GetString("category");
_item.unit = _rs.GetString("unit");
// Quantity and price are stored as text; parsing throws if a value is not a number.
_item.quantity = (float) (Double.parseDouble(_rs.GetString("quantity")));
_item.price = Double.parseDouble(_rs.GetString("price"));
_item.note = _rs.GetString("note");
_item.status = _rs.GetInt("status");
_item.favorite = BA.ObjectToBoolean((_rs.GetString("favorite").equals("true")) ? (Object)(anywheresoftware.b4a.keywords.Common.True) : (Object)(anywheresoftware.b4a.keywords.Common.False));
_addcatpnl = false;
// A header is added only when the category changes from the previous row, which gives one header
// per category because of the sort order.
if (_lastcategory.equals(_item.category)==anywheresoftware.b4a.keywords.Common.False) { 
_lastcategory = _item.category;
_addcatpnl = anywheresoftware.b4a.keywords.Common.True;
 };
// Tab 0 = to buy, 1 = bought, 2 = missing (same as the item status)
switch (_selectedtab) {
case 0: {
if (_addcatpnl) { 
// Headers are one sixteenth of the list view's height and item rows one ninth, so about nine item
// rows fit on screen.
_pnl = _createcattitle(_lastcategory,_shoptobuyclv._asview().getWidth(),(float) (_shoptobuyclv._asview().getHeight()/(double)16));
_shoptobuyclv._add(_pnl,(Object)(_lastcategory));
 };
_pnl = _createtobyitem(_item,_shoptobuyclv._asview().getWidth(),(float) (_shoptobuyclv._asview().getHeight()/(double)9));
_shoptobuyclv._add(_pnl,(Object)(_item));
 break; }
case 1: {
if (_addcatpnl) { 
_pnl = _createcattitle(_lastcategory,_shopboughtclv._asview().getWidth(),(float) (_shopboughtclv._asview().getHeight()/(double)16));
_shopboughtclv._add(_pnl,(Object)(_lastcategory));
 };
_pnl = _createbougthitem(_item,_shoptobuyclv._asview().getWidth(),(float) (_shoptobuyclv._asview().getHeight()/(double)9));
_shopboughtclv._add(_pnl,(Object)(_item));
 break; }
case 2: {
if (_addcatpnl) { 
_pnl = _createcattitle(_lastcategory,_shopmissclv._asview().getWidth(),(float) (_shopmissclv._asview().getHeight()/(double)16));
_shopmissclv._add(_pnl,(Object)(_lastcategory));
 };
_pnl = _createmissingitem(_item,_shopmissclv._asview().getWidth(),(float) (_shopmissclv._asview().getHeight()/(double)9));
_shopmissclv._add(_pnl,(Object)(_item));
 break; }
}
;
 }
;
_rs.Close();
return "";
}
/**
 * Only logs the error code; no retry is made here, and _showadnow asks for a new ad on its next
 * call.
 */
public String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("74980737",_errorcode,0);
return "";
}
public String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("74915201","ad received",0);
return "";
}
/**
 * Entry point used to create the page; it sets up BA and the globals and returns this instance.
 */
public Object _initialize(BA _ba) throws Exception {
	innerInitialize(_ba);
	return this;
}
/**
 * Gets the page ready for the list _listidsender before it is shown. It resets the state, takes
 * the title from the lists table, selects tab 0, reads the list row into _listmap with the items
 * decoded, and rebuilds shoplistitems. After a 50 ms pause it draws tab 0 and starts the timer.
 */
public void  _loadpageinadvance(String _listidsender) throws Exception{
ResumableSub_loadpageinadvance rsub = new ResumableSub_loadpageinadvance(this,_listidsender);
rsub.resume(ba, null);
}
public static class ResumableSub_loadpageinadvance extends BA.ResumableSub {
public ResumableSub_loadpageinadvance(www.sagital.buysmart.shoppinglist parent,String _listidsender) {
this.parent = parent;
this.__listidsender = _listidsender;
}
www.sagital.buysmart.shoppinglist parent;
String __listidsender;
SQL.ResultSetWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._listid = __listidsender;
parent._categorylist.Clear();
parent._listmap.Clear();
// ExecQuerySingleResult2 returns the name column of the first matching row.
parent._shoptitle.setText(BA.ObjectToCharSequence(parent._main._sql1.ExecQuerySingleResult2("SELECT name FROM lists WHERE listid = ?",new String[]{parent._listid})));
parent._selectedtab = (int) (0);
_rs = new SQL.ResultSetWrapper();
_rs = (SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._main._sql1.ExecQuery2("SELECT * FROM lists WHERE listid = ?",new String[]{parent._listid}));
break;

case 1:
this.state = 4;
// States 1 and 3 loop over the matching rows; each row replaces _listmap, so the last row read is
// the one kept.
if (_rs.NextRow()) {
this.state = 3;
}
break;

case 3:
this.state = 1;
// createMap builds a new map, so the map cleared a few lines above is replaced rather than filled.
parent._listmap = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("id"),(Object)(_rs.GetInt("id")),(Object)("listid"),(Object)(_rs.GetString("listid")),(Object)("userid"),(Object)(_rs.GetString("userid")),(Object)("name"),(Object)(_rs.GetString("name")),(Object)("date"),(Object)(_rs.GetString("date")),(Object)("items"),(Object)(parent._codejs._base64toobject(ba,_rs.GetString("items"))),(Object)("info"),(Object)(_rs.GetString("info"))});
break;

case 4:
this.state = -1;
_rs.Close();
// Must come after _listmap is filled, because it reads the "items" entry from it.
parent._createsqltablefromlist();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
this.state = 5;
return;
case 5:
this.state = -1;
parent._showfocuedtab(parent._selectedtab);
// The timer starts only once the table and _listmap belong to this list, so the first tick checks
// the right "info" and date.
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

            }
        }
    }
}
/**
 * Handles a tap on the check label of a missing row. It greys every view in the row, sets the
 * status back to 0, waits 300 ms and redraws the tab, so the item returns to the to-buy tab.
 */
public void  _missingpnlbtn_click() throws Exception{
ResumableSub_missingpnlbtn_Click rsub = new ResumableSub_missingpnlbtn_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_missingpnlbtn_Click extends BA.ResumableSub {
public ResumableSub_missingpnlbtn_Click(www.sagital.buysmart.shoppinglist parent) {
this.parent = parent;
}
www.sagital.buysmart.shoppinglist parent;
anywheresoftware.b4a.objects.B4XViewWrapper _chklbl = null;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
BA.IterableList group2;
int groupLen2,index2;
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_chklbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_chklbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_item = (www.sagital.buysmart.b4xmainpage._shopitem)(_chklbl.getTag());
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The label's parent is the row panel built by _createmissingitem.
_pnl = _chklbl.getParent();
break;

case 1:
this.state = 4;
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
// States 5, 3 and 6 walk every view in the row, recursively, and give each one the same grey text
// colour.
group2 = _pnl.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
this.state = 5;
break;

case 3:
this.state = 6;
_b.setTextColor(parent._xui.Color_ARGB((int) (255),(int) (131),(int) (131),(int) (131)));
break;

case 4:
this.state = -1;
// The status is changed only after the whole row has been greyed.
parent._main._sql1.ExecNonQuery2("UPDATE shoplistitems SET status = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(0)}));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 7;
return;
case 5:
this.state = 4;
if (index2 < groupLen2) {
this.state = 3;
_b = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group2.Get(index2));}
break;

case 6:
this.state = 5;
index2++;
break;

case 7:
this.state = -1;
parent._showfocuedtab(parent._selectedtab);
break;

            }
        }
    }
}
/**
 * Called by the number picker (prefix np2) with the entered text and the item it was opened for;
 * the text is stored as the new quantity and the tab is redrawn after 200 ms.
 */
public void  _np2_click(String _txt,www.sagital.buysmart.b4xmainpage._shopitem _item) throws Exception{
ResumableSub_np2_Click rsub = new ResumableSub_np2_Click(this,_txt,_item);
rsub.resume(ba, null);
}
public static class ResumableSub_np2_Click extends BA.ResumableSub {
public ResumableSub_np2_Click(www.sagital.buysmart.shoppinglist parent,String _txt,www.sagital.buysmart.b4xmainpage._shopitem _item) {
this.parent = parent;
this.__txt = _txt;
this.__item = _item;
}
www.sagital.buysmart.shoppinglist parent;
String __txt;
www.sagital.buysmart.b4xmainpage._shopitem __item;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The text is stored as it is; later reads use Double.parseDouble on it, so it has to be a number.
parent._main._sql1.ExecNonQuery2("UPDATE shoplistitems SET quantity = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(__item.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(__txt)}));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 1;
return;
case 1:
this.state = -1;
parent._showfocuedtab(parent._selectedtab);
break;

            }
        }
    }
}
/**
 * Reads every row of shoplistitems into a list of _shopitem using the main page's _createshopitem,
 * encodes that list as base64 with codejs._objecttobase64, and writes it into the items column of
 * the open list's lists row. _showfocuedtab calls it on every redraw, so each status or quantity
 * change is saved this way.
 */
public String  _savelistnow() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _main._sql1.ExecQuery("SELECT * FROM shoplistitems"));
while (_rs.NextRow()) {
// Favorite is rebuilt from its stored text; anything other than "true" becomes False.
_list.Add((Object)(_b4xpages._mainpage(ba)._createshopitem(_rs.GetInt("id"),_rs.GetString("description"),_rs.GetString("category"),_rs.GetString("unit"),(float) (Double.parseDouble(_rs.GetString("quantity"))),Double.parseDouble(_rs.GetString("price")),_rs.GetString("note"),_rs.GetInt("status"),BA.ObjectToBoolean((_rs.GetString("favorite").equals("true")) ? (Object)(anywheresoftware.b4a.keywords.Common.True) : (Object)(anywheresoftware.b4a.keywords.Common.False)))));
 }
;
_rs.Close();
_main._sql1.ExecNonQuery2("UPDATE lists SET items = ? WHERE listid = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_codejs._objecttobase64(ba,_list.getObject())),(Object)(_listid)}));
return "";
}
/**
 * Handles the search panel's Close event. It redraws first so that items added from the search
 * show up, fades the panel out over 300 ms, then moves it below the screen at 1.2 times the root
 * height so it no longer covers the page; _shopadditem_click moves it back to 0.
 */
public void  _searchresults_close() throws Exception{
ResumableSub_searchresults_Close rsub = new ResumableSub_searchresults_Close(this);
rsub.resume(ba, null);
}
public static class ResumableSub_searchresults_Close extends BA.ResumableSub {
public ResumableSub_searchresults_Close(www.sagital.buysmart.shoppinglist parent) {
this.parent = parent;
}
www.sagital.buysmart.shoppinglist parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._showfocuedtab(parent._selectedtab);
parent._searchpnlroot.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
parent._searchpnlroot.setTop((int) (parent._root.getHeight()*1.2));
break;

            }
        }
    }
}
public String  _searchpnlroot_click() throws Exception{
return "";
}
/**
 * Opens the search panel. _loadnow fills the search list, then the panel is placed at the origin,
 * hidden, brought to the front and faded in over 100 ms.
 */
public String  _shopadditem_click() throws Exception{
_searchlistclass._loadnow();
_searchpnlroot.setLeft((int) (0));
_searchpnlroot.setTop((int) (0));
_searchpnlroot.setVisible(anywheresoftware.b4a.keywords.Common.False);
_searchpnlroot.BringToFront();
_searchpnlroot.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
// Slide the inner panel up from below the screen to its layout position
float _originaltop = _searchpnlrootin.getTop();
// For a root height of 1000, the inner panel starts at top 1200 and moves to its saved layout top
// over 300 ms.
_searchpnlrootin.setTop((int) (_root.getHeight()*1.2));
_searchpnlrootin.SetLayoutAnimated((int) (300),_searchpnlrootin.getLeft(),(int) (_originaltop),_searchpnlrootin.getWidth(),_searchpnlrootin.getHeight());
return "";
}
/**
 * Back key of the page: stops polling, lets the main page reload, and shows the main page with
 * earlier pages removed.
 */
public String  _shopbackkey_click() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b4xpages._mainpage(ba)._loadbackfromshoppinglist();
_b4xpages._showpageandremovepreviouspages(ba,"mainpage");
return "";
}
public String  _shopboughtpnl_click() throws Exception{
return "";
}
/**
 * Tab clicks set the field before calling _showfocuedtab, because the list refill reads the field
 * rather than the parameter.
 */
public String  _shopbought_click() throws Exception{
_selectedtab = (int) (1);
_showfocuedtab(_selectedtab);
return "";
}
public String  _shopmisspnl_click() throws Exception{
return "";
}
public String  _shopmissing_click() throws Exception{
_selectedtab = (int) (2);
_showfocuedtab(_selectedtab);
return "";
}
public String  _shoppnl_click() throws Exception{
return "";
}
public String  _shoptobuypnl_click() throws Exception{
return "";
}
public String  _shoptobuy_click() throws Exception{
_selectedtab = (int) (0);
_showfocuedtab(_selectedtab);
return "";
}
/**
 * Tapping the top panel does the same as the page's back key.
 */
public String  _shoptoppnl_click() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b4xpages._mainpage(ba)._loadbackfromshoppinglist();
_b4xpages._showpageandremovepreviouspages(ba,"mainpage");
return "";
}
/**
 * Waits _ms milliseconds without blocking, then tries to show an ad through _showadnow.
 */
public void  _showadinms(int _ms) throws Exception{
ResumableSub_showadinms rsub = new ResumableSub_showadinms(this,_ms);
rsub.resume(ba, null);
}
public static class ResumableSub_showadinms extends BA.ResumableSub {
public ResumableSub_showadinms(www.sagital.buysmart.shoppinglist parent,int _ms) {
this.parent = parent;
this.__ms = _ms;
}
www.sagital.buysmart.shoppinglist parent;
int __ms;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,__ms);
this.state = 1;
return;
case 1:
this.state = -1;
parent._showadnow();
break;

            }
        }
    }
}
/**
 * Shows the interstitial only when the shabbat flag is off and at least 120000 ms (2 * 60 * 1000)
 * have passed since main's _lastadshown. If no ad is ready it only requests one, so a later call
 * can show it. For example, with the last ad at time T, a call at T + 90000 returns without doing
 * anything.
 */
public String  _showadnow() throws Exception{
if (_main._shabbat) { 
return "";};
// At most one ad every two minutes
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_main._lastadshown<2*60*1000) { 
return "";};
if (_iad.getReady()) { 
// The time is recorded only when an ad is actually shown, so a call that only loads an ad does not
// restart the two-minute gap.
_main._lastadshown = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_iad.Show(ba);
 }else {
_iad.LoadAd(ba);
 };
return "";
}
/**
 * Redraws the given tab. It saves the list first, moves the chosen tab's panel to x 0 just below
 * the tab selector, pushes the other two panels off-screen to the right, and highlights the chosen
 * tab's label in white while the others stay white at alpha 100. It then refreshes counts and the
 * list and logs how many ms the work took. The refill reads the field _selectedtab, so callers set
 * that field before calling.
 */
public String  _showfocuedtab(int _selectedtab) throws Exception{
long _nw = 0L;
_nw = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_savelistnow();
switch (_selectedtab) {
case 0: {
_shoptobuypnl.setLeft((int) (0));
// For example, a list area top of 200 and a selector height of 60 place the panel at top 260.
_shoptobuypnl.setTop((int) (_shopclvpnl.getTop()+_shopselpnl.getHeight()));
_shoptobuypnl.BringToFront();
// At 1.5 times the root width the panel lies fully to the right of the screen; for a width of 720
// it is at x 1080.
_shopboughtpnl.setLeft((int) (_root.getWidth()*1.5));
_shopmisspnl.setLeft((int) (_root.getWidth()*1.5));
_shoptobuy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_shopbought.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
_shopmissing.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
 break; }
case 1: {
_shopboughtpnl.setLeft((int) (0));
_shopboughtpnl.setTop((int) (_shopclvpnl.getTop()+_shopselpnl.getHeight()));
_shopboughtpnl.BringToFront();
_shoptobuypnl.setLeft((int) (_root.getWidth()*1.5));
_shopmisspnl.setLeft((int) (_root.getWidth()*1.5));
_shoptobuy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
_shopbought.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_shopmissing.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
 break; }
case 2: {
_shopmisspnl.setLeft((int) (0));
_shopmisspnl.setTop((int) (_shopclvpnl.getTop()+_shopselpnl.getHeight()));
_shopmisspnl.BringToFront();
_shoptobuypnl.setLeft((int) (_root.getWidth()*1.5));
_shopboughtpnl.setLeft((int) (_root.getWidth()*1.5));
_shoptobuy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
_shopbought.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)));
_shopmissing.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break; }
}
;
_updatelistcheckamount();
_nw = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_nw);
anywheresoftware.b4a.keywords.Common.LogImpl("76094881",BA.NumberToString(_nw)+" ms",0);
return "";
}
/**
 * Runs every minute while the timer is enabled. Only a list whose "info" is "downloadedlist" is
 * checked for a newer copy; other lists are never polled.
 */
public String  _timer1_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("77143425",BA.ObjectToString(_listmap.ContainsKey((Object)("info"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("77143426",BA.ObjectToString(_listmap.Get((Object)("info")).equals((Object)("downloadedlist"))),0);
if (_listmap.ContainsKey((Object)("info")) && _listmap.Get((Object)("info")).equals((Object)("downloadedlist"))) { 
// The stored date is read again from the lists table on every tick and passed as the reference
// date.
_checkifnewlistisavailable(_main._sql1.ExecQuerySingleResult2("SELECT date FROM lists WHERE listid = ?",new String[]{_listid}));
 };
return "";
}
/**
 * Handles the trash label on a to-buy row. It asks in a three-button dialog: the positive button
 * deletes the row, the negative one marks the item missing (status 2), and cancel leaves it alone.
 * Each change is followed by a 300 ms pause, a redraw and a short message.
 */
public void  _tobuyitemdelbtn_click() throws Exception{
ResumableSub_tobuyitemdelbtn_Click rsub = new ResumableSub_tobuyitemdelbtn_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_tobuyitemdelbtn_Click extends BA.ResumableSub {
public ResumableSub_tobuyitemdelbtn_Click(www.sagital.buysmart.shoppinglist parent) {
this.parent = parent;
}
www.sagital.buysmart.shoppinglist parent;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_item = (www.sagital.buysmart.b4xmainpage._shopitem)(_lbl.getTag());
_result = 0;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("שינוי סטטוס לפריט חסר או מחיקה?"),BA.ObjectToCharSequence("סטטוס"),"מחיקה","ביטול","חסר",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,anywheresoftware.b4a.keywords.Common.False);
// Suspends until the dialog raises msgbox_result; case 7 reads the DialogResponse value from
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
// Any other response, cancel included, goes to state 6 and ends without changes.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==DialogResponse.NEGATIVE) { 
this.state = 5;
}break;

case 3:
this.state = 6;
// The row is removed from shoplistitems only; the lists row is updated when _showfocuedtab saves
// next.
parent._main._sql1.ExecNonQuery("DELETE FROM shoplistitems WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.id)));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 8;
return;
case 8:
this.state = 6;
parent._showfocuedtab(parent._selectedtab);
parent._toast._show(ba,"פריט הוסר מהרשימה בהצלחה",anywheresoftware.b4a.keywords.Common.False);
break;

case 5:
this.state = 6;
parent._main._sql1.ExecNonQuery2("UPDATE shoplistitems SET status = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(2)}));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 9;
return;
case 9:
this.state = 6;
parent._showfocuedtab(parent._selectedtab);
parent._toast._show(ba,"פריט הועבר לרשימת חוסרים",anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Handles a tap on a whole to-buy row. It shows the glyph that bought rows use on the row's first
 * child, sets the status to 1 and redraws after 300 ms, so the item moves to the bought tab.
 */
public void  _tobuypnlbtn_click() throws Exception{
ResumableSub_tobuypnlbtn_Click rsub = new ResumableSub_tobuypnlbtn_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_tobuypnlbtn_Click extends BA.ResumableSub {
public ResumableSub_tobuypnlbtn_Click(www.sagital.buysmart.shoppinglist parent) {
this.parent = parent;
}
www.sagital.buysmart.shoppinglist parent;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;
anywheresoftware.b4a.objects.B4XViewWrapper _chklbl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_item = (www.sagital.buysmart.b4xmainpage._shopitem)(_pnl.getTag());
_chklbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Relies on the check label being child 0, the order used by _createtobyitem.
_chklbl = _pnl.GetView((int) (0));
_chklbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf046))));
parent._main._sql1.ExecNonQuery2("UPDATE shoplistitems SET status = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(1)}));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
parent._showfocuedtab(parent._selectedtab);
break;

            }
        }
    }
}
/**
 * Opens the number picker for the tapped item with its current quantity and unit; the chosen value
 * comes back through _np2_click.
 */
public String  _tobuyquantitybtn_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_item = (www.sagital.buysmart.b4xmainpage._shopitem)(_lbl.getTag());
_numberpicker._initialize(ba,shoppinglist.this,_root,"np2",_item);
_numberpicker._show("שינוי כמות","נא הכנס כמות חדשה.",_item.quantity,_item.unit);
return "";
}
/**
 * Counts the rows for each status with three queries and writes the counts into the tab labels.
 * The total shown is to-buy plus bought, so with 5, 3 and 2 it shows 8, since missing items are
 * not counted. The sum is then recomputed and only the selected tab's list view is rebuilt.
 */
public String  _updatelistcheckamount() throws Exception{
int _itemtobuyamount = 0;
int _itemboughtamount = 0;
int _itemnotavailableamount = 0;
_itemtobuyamount = (int) (Double.parseDouble(_main._sql1.ExecQuerySingleResult("SELECT count(*) FROM shoplistitems WHERE status = 0")));
_itemboughtamount = (int) (Double.parseDouble(_main._sql1.ExecQuerySingleResult("SELECT count(*) FROM shoplistitems WHERE status = 1")));
_itemnotavailableamount = (int) (Double.parseDouble(_main._sql1.ExecQuerySingleResult("SELECT count(*) FROM shoplistitems WHERE status = 2")));
// All three empty-state panels are brought to the front and shown before the selected one is
// hidden below, so the tabs that are not selected always show theirs.
_shoptobuypnlin.BringToFront();
_shopboughtpnlin.BringToFront();
_shopmisspnlin.BringToFront();
_shoptobuypnlin.setVisible(anywheresoftware.b4a.keywords.Common.True);
_shopboughtpnlin.setVisible(anywheresoftware.b4a.keywords.Common.True);
_shopmisspnlin.setVisible(anywheresoftware.b4a.keywords.Common.True);
_shoptobuy.setText(BA.ObjectToCharSequence("לקנות  ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_itemtobuyamount))+")"));
_shopbought.setText(BA.ObjectToCharSequence("בסל  ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_itemboughtamount))+")"));
_shopmissing.setText(BA.ObjectToCharSequence("חסר  ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_itemnotavailableamount))+")"));
_shopamountlbl.setText(BA.ObjectToCharSequence("סה\"כ פריטים:  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_itemtobuyamount+_itemboughtamount,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)))));
_calculatesum();
// The "empty list" panel stays visible unless the selected tab has items
switch (_selectedtab) {
case 0: {
// When the count is 0 the list view is not cleared; the empty-state panel shown in front of it
// stays visible.
if (_itemtobuyamount>0) { 
_shoptobuypnlin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_shoptobuyclv._clear();
_fillclvlists();
 };
 break; }
case 1: {
if (_itemboughtamount>0) { 
_shopboughtpnlin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_shopboughtclv._clear();
_fillclvlists();
 };
 break; }
case 2: {
if (_itemnotavailableamount>0) { 
_shopmisspnlin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_shopmissclv._clear();
_fillclvlists();
 };
 break; }
}
;
return "";
}
public String  _b4xpage_appear() throws Exception{
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public void  _complete(List _result) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Fast path for framework calls by name; only B4XPAGE_CREATED is handled here, and any other name
 * returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that Sender(ba) inside the called sub returns it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
