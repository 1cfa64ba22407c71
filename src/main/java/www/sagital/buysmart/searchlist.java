/*
 * Shows a searchable picker over the items table, with three tabs: all items matching the typed
 * text, favorites, and a third list. From a row the user can put an item on or take it off the
 * shopping list, star it, or open an edit panel that saves back to both items and shoplistitems.
 * _initialize must run first, because it loads the layout that binds the view fields; _loadnow
 * then resets the text and builds tab 0. The fields _searchtext, _selectedtab, _autoload and
 * _itemupdated link the text box, the tab builders and the edit panel. The caller learns that the
 * screen closed through a sub named by its event prefix plus "_Close".
 */
package www.sagital.buysmart;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

/**
 * The many lower-case methods are reached by event name through the htSubs method map, not through
 * callSub. Resumable subs such as textchanged run as nested state-machine classes that hold their
 * own locals between waits.
 */
public class searchlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one map is shared by every instance; the first instance fills it in
     * innerInitialize and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public www.sagital.buysmart.preferencesdialog _prefdialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _searchall = null;
public B4XViewWrapper _searchfav = null;
public B4XViewWrapper _searchlast = null;
public B4XViewWrapper _searchedittext = null;
public B4XViewWrapper _searchmidpnl = null;
public customlistview _searchclv = null;
public customlistview _searchfavclv = null;
public customlistview _searchlastclv = null;
/**
 * Object that receives the Close notification, together with _event as the sub-name prefix; both
 * are set by _initialize.
 */
public Object _callback = null;
public String _event = "";
public B4XViewWrapper _searchallnoresults = null;
public B4XViewWrapper _searchfavnoresults = null;
public B4XViewWrapper _searchlastnoresults = null;
public B4XViewWrapper _senderroot = null;
public B4XViewWrapper _searchlastpnl = null;
public B4XViewWrapper _searchfavpnl = null;
public B4XViewWrapper _searchpnlall = null;
public B4XViewWrapper _searchtoppnl = null;
/**
 * Index of the visible tab: 0 is all items, 1 is favorites, 2 is the third list; set by
 * _searchlbl_click and _loadnow.
 */
public int _selectedtab = 0;
/**
 * Current filter text, written by textchanged and cleared by clearsearchedittext; it feeds both
 * the LIKE query and the red highlight in item rows.
 */
public String _searchtext = "";
public IME _ime1 = null;
/**
 * Set by the save and favorite handlers and cleared when the edit panel opens; when true, closing
 * the panel rebuilds the current tab so rows show the new values.
 */
public boolean _itemupdated = false;
public B4XViewWrapper _searcheditpnl = null;
public B4XViewWrapper _searcheditpnlin = null;
public B4XViewWrapper _searcheditdescription = null;
public B4XViewWrapper _updatecat = null;
public B4XViewWrapper _updateunit = null;
public B4XViewWrapper _updateprice = null;
public B4XViewWrapper _updatecomment = null;
public B4XViewWrapper _updatefavlbl = null;
public B4XViewWrapper _searcheditsave = null;
public www.sagital.buysmart.b4xdialog _dialog = null;
/**
 * While true, _searchedittext_textchanged returns at once, so setting the text from code does not
 * rebuild the list.
 */
public boolean _autoload = false;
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
	 * Creates this instance's BA only once, then runs _class_globals, either by reflection in
	 * shell mode or as a raised event, so every field starts as a fresh wrapper.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "www.sagital.buysmart.searchlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", www.sagital.buysmart.searchlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * Resets every field to a new, empty object. It runs inside innerInitialize, before
     * _initialize assigns _callback, _senderroot and _event; running it later would wipe those
     * values.
     */
    public java.lang.String _class_globals() throws Exception{
_prefdialog = new www.sagital.buysmart.preferencesdialog();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_searchall = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchfav = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchlast = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchedittext = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchmidpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchclv = new b4a.example3.customlistview();
_searchfavclv = new b4a.example3.customlistview();
_searchlastclv = new b4a.example3.customlistview();
_callback = new Object();
_event = "";
_searchallnoresults = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchfavnoresults = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchlastnoresults = new anywheresoftware.b4a.objects.B4XViewWrapper();
_senderroot = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchlastpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchfavpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchpnlall = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchtoppnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_selectedtab = (int) (0);
_searchtext = "";
_ime1 = new anywheresoftware.b4a.objects.IME();
_itemupdated = false;
_searcheditpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searcheditpnlin = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searcheditdescription = new anywheresoftware.b4a.objects.B4XViewWrapper();
_updatecat = new anywheresoftware.b4a.objects.B4XViewWrapper();
_updateunit = new anywheresoftware.b4a.objects.B4XViewWrapper();
_updateprice = new anywheresoftware.b4a.objects.B4XViewWrapper();
_updatecomment = new anywheresoftware.b4a.objects.B4XViewWrapper();
_updatefavlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searcheditsave = new anywheresoftware.b4a.objects.B4XViewWrapper();
_dialog = new www.sagital.buysmart.b4xdialog();
_autoload = false;
return "";
}
/**
 * Starts the resumable sub and returns at its first Sleep, so the caller goes on while _autoload
 * is still set for the 500 ms pause.
 */
public void  _clearsearchedittext(boolean _dontupdateclv) throws Exception{
ResumableSub_clearsearchedittext rsub = new ResumableSub_clearsearchedittext(this,_dontupdateclv);
rsub.resume(ba, null);
}
public static class ResumableSub_clearsearchedittext extends BA.ResumableSub {
public ResumableSub_clearsearchedittext(www.sagital.buysmart.searchlist parent,boolean _dontupdateclv) {
this.parent = parent;
this._dontupdateclv = _dontupdateclv;
}
www.sagital.buysmart.searchlist parent;
boolean _dontupdateclv;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._hidekeyboard();
parent._searchtext = "";
// autoload keeps the TextChanged handler from reloading the list while the text is reset
parent._autoload = _dontupdateclv;
parent._searchedittext.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 1:
this.state = 6;
// When the list should update, _autoload was set to false above, so the setText to "" fires
// TextChanged and rebuilds through textchanged; focus is then returned to the text box.
if (parent.__c.Not(_dontupdateclv)) { 
this.state = 3;
;}
 if (true) break;

case 3:
this.state = 6;
parent._searchedittext.RequestFocus();
 if (true) break;

case 6:
this.state = 7;
// _autoload stays as set for 500 ms, so TextChanged events that arrive in that window are skipped
// as well; after the pause it is cleared in every case.
parent.__c.Sleep(ba,this,(int) (500));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent._autoload = parent.__c.False;
 if (true) break;

            }
        }
    }
}
/**
 * Hides the keyboard, fades the edit panel out over 200 ms, then parks it below the screen. If
 * anything was saved or starred meanwhile, the current tab is rebuilt.
 */
public void  _closeupdatewindow() throws Exception{
ResumableSub_closeUpdateWindow rsub = new ResumableSub_closeUpdateWindow(this);
rsub.resume(ba, null);
}
public static class ResumableSub_closeUpdateWindow extends BA.ResumableSub {
public ResumableSub_closeUpdateWindow(www.sagital.buysmart.searchlist parent) {
this.parent = parent;
}
www.sagital.buysmart.searchlist parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._hidekeyboard();
parent._searcheditpnl.SetVisibleAnimated((int) (200),parent.__c.False);
parent.__c.Sleep(ba,this,(int) (200));
this.state = 7;
return;
case 7:
this.state = 1;
;
// 1.2 times the root height puts the panel fully below the visible area; _loadeditwindow moves it
// back to 0 before showing it again.
parent._searcheditpnl.setTop((int) (parent._senderroot.getHeight()*1.2));
 if (true) break;

case 1:
this.state = 6;
if (parent._itemupdated) { 
this.state = 3;
;}
 if (true) break;

case 3:
this.state = 6;
parent._selecttab(parent._selectedtab);
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Builds a light gray header row with the category name centered in a label that fills the whole w
 * by h panel. It is used between groups of items in the all and favorites lists.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createcattitle(String _title,float _w,float _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _cattitle = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
int _fs = 0;
_cattitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cattitle = _xui.CreatePanel(ba,"");
_cattitle.setColor(_xui.Color_ARGB((int) (255),(int) (245),(int) (245),(int) (245)));
_cattitle.setWidth((int) (_w));
_cattitle.setHeight((int) (_h));
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = _createlabel("");
_lbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (130),(int) (130),(int) (130)));
_lbl.SetTextAlignment("CENTER","CENTER");
_lbl.setText(BA.ObjectToCharSequence(_title));
_fs = (int) (13);
_lbl.setFont((_xui.CreateFontAwesome((float) (_fs))));
_cattitle.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),(int) (_w),(int) (_h));
if (true) return _cattitle;
return null;
}
/**
 * Prepares _prefdialog on the root view at 300 by 150 dip with one text field keyed "num1";
 * _initialize calls it once.
 */
public String  _createdialog() throws Exception{
_prefdialog._initialize(ba,_senderroot,"Recovery",__c.DipToCurrent((int) (300)),__c.DipToCurrent((int) (150)));
_prefdialog._addtextitem("num1","מחיר:");
return "";
}
/**
 * The event name given to the label makes its clicks call eventname_click in this class, for
 * example "searchitemfav" leads to _searchitemfav_click; an empty name means no click handler. The
 * native label is then wrapped as a B4XView.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(String _eventname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.B4XViewWrapper _b4xlbl = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,_eventname);
_b4xlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xlbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(_l.getObject()));
if (true) return _b4xlbl;
return null;
}
/**
 * Builds one item row: a shopping-list box, the description with the match shown in red, a
 * favorite star and an edit pencil. The panel, the star and the pencil all carry the same item
 * object as tag, and their click handlers read it back.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createsearchitem(www.sagital.buysmart.b4xmainpage._shopitem _i,float _w,float _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _searchitempanel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _catlbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _descrlbl = null;
int _ri = 0;
CSBuilder _scsb = null;
anywheresoftware.b4a.objects.B4XViewWrapper _favlbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _editlbl = null;
_searchitempanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchitempanel = _xui.CreatePanel(ba,"searchitempnl");
_searchitempanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_searchitempanel.setWidth((int) (_w));
_searchitempanel.setHeight((int) (_h));
// The panel tag lets _searchitempnl_click find the item; the box label is added to the panel first
// so that GetView(0) there returns it.
_searchitempanel.setTag((Object)(_i));
_catlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_catlbl = _createlabel("");
_catlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (140),(int) (140),(int) (140)));
_catlbl.SetTextAlignment("CENTER","CENTER");
_catlbl.setFont((_xui.CreateFontAwesome((float) (22))));
// checked box when the item is already on the shopping list
if ((_main._sql1.ExecQuerySingleResult("SELECT EXISTS(SELECT 1 FROM shoplistitems WHERE id="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i.id))+")")).equals(BA.NumberToString(1))) { 
_catlbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf046))));
 }else {
_catlbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf096))));
 };
_descrlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_descrlbl = _createlabel("");
_descrlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (71),(int) (71),(int) (71)));
_descrlbl.SetTextAlignment("CENTER","RIGHT");
// First occurrence of the search text, compared case-sensitively; an empty search gives -1 and so
// plain text. Example: descr "milk 3%" and search "lk" give ri = 2, so the pieces are "mi", a red
// "lk" and " 3%". A row found by LIKE with different letter case gets -1 here and is shown without
// highlight.
_ri = (_searchtext).equals("") ? -1 : _i.descr.indexOf(_searchtext);
if (_ri != -1) { 
_scsb = new anywheresoftware.b4a.objects.CSBuilder();
// the matched part of the description is shown in red
_descrlbl.setText(BA.ObjectToCharSequence(_scsb.Initialize().Color(_xui.Color_ARGB((int) (255),(int) (71),(int) (71),(int) (71))).Append(BA.ObjectToCharSequence(_i.descr.substring((int) (0),_ri))).PopAll().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_i.descr.substring(_ri,(int) (_ri+_searchtext.length())))).PopAll().Color(_xui.Color_ARGB((int) (255),(int) (71),(int) (71),(int) (71))).Append(BA.ObjectToCharSequence(_i.descr.substring((int) (_ri+_searchtext.length()),_i.descr.length()))).PopAll().getObject()));
 }else {
_descrlbl.setText(BA.ObjectToCharSequence(_i.descr));
 };
_descrlbl.setFont((_xui.CreateFontAwesome((float) (17))));
_favlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The star's tag is the same item object as the panel's, so toggling it in _searchitemfav_click
// also changes what the panel and pencil hold.
_favlbl = _createlabel("searchitemfav");
if (_i.favorite==anywheresoftware.b4a.keywords.Common.True) { 
_favlbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005))));
_favlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (246),(int) (190),(int) (0)));
 }else {
_favlbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf006))));
_favlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (119),(int) (119),(int) (119)));
 };
_favlbl.setFont((_xui.CreateFontAwesome((float) (18))));
_favlbl.SetTextAlignment("CENTER","CENTER");
_favlbl.setTag((Object)(_i));
_editlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_editlbl = _createlabel("searchitemedit");
_editlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (140),(int) (140),(int) (140)));
_editlbl.SetTextAlignment("CENTER","CENTER");
_editlbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf040))));
_editlbl.setFont((_xui.CreateFontAwesome((float) (18))));
_editlbl.setTag((Object)(_i));
// Positions are fractions of the row width, with the box at the right edge. For w = 400: pencil at
// 0 to 60, star at 60 to 100, description at 150 to 340, box at 360 to 400.
_searchitempanel.AddView((android.view.View)(_catlbl.getObject()),(int) (_w*0.9),(int) (0),(int) (_w*0.1),(int) (_h));
_searchitempanel.AddView((android.view.View)(_descrlbl.getObject()),(int) (_w*0.375),(int) (0),(int) (_w*0.475),(int) (_h));
_searchitempanel.AddView((android.view.View)(_favlbl.getObject()),(int) (_w*0.15),(int) (0),(int) (_w*0.1),(int) (_h));
_searchitempanel.AddView((android.view.View)(_editlbl.getObject()),(int) (0),(int) (0),(int) (_w*0.15),(int) (_h));
if (true) return _searchitempanel;
return null;
}
/**
 * Builds the final row offered for text with no exact item: an empty box, the text in red and a
 * teal button label. The button's tag holds the text, and its click handler inserts that text as a
 * new item.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createsearchitemnotexists(String _description,float _w,float _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _searchitempanelnotexists = null;
anywheresoftware.b4a.objects.B4XViewWrapper _catlblnotexists = null;
anywheresoftware.b4a.objects.B4XViewWrapper _descrlblnotexists = null;
anywheresoftware.b4a.objects.B4XViewWrapper _txtlblnotexists = null;
_searchitempanelnotexists = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchitempanelnotexists = _xui.CreatePanel(ba,"");
_searchitempanelnotexists.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_searchitempanelnotexists.setWidth((int) (_w));
_searchitempanelnotexists.setHeight((int) (_h));
_catlblnotexists = new anywheresoftware.b4a.objects.B4XViewWrapper();
_catlblnotexists = _createlabel("");
_catlblnotexists.setTextColor(_xui.Color_ARGB((int) (255),(int) (140),(int) (140),(int) (140)));
_catlblnotexists.SetTextAlignment("CENTER","CENTER");
_catlblnotexists.setFont((_xui.CreateFontAwesome((float) (22))));
_catlblnotexists.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf096))));
_descrlblnotexists = new anywheresoftware.b4a.objects.B4XViewWrapper();
_descrlblnotexists = _createlabel("");
_descrlblnotexists.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_descrlblnotexists.SetTextAlignment("CENTER","RIGHT");
_descrlblnotexists.setText(BA.ObjectToCharSequence(_description));
_descrlblnotexists.setFont((_xui.CreateFontAwesome((float) (17))));
_txtlblnotexists = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtlblnotexists = _createlabel("searchitempnlnotexists");
_txtlblnotexists.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_txtlblnotexists.SetTextAlignment("CENTER","CENTER");
_txtlblnotexists.setText(BA.ObjectToCharSequence("הוסף למאגר"));
_txtlblnotexists.setFont((_xui.CreateDefaultBoldFont((float) (13))));
_txtlblnotexists.setColor(_xui.Color_ARGB((int) (200),(int) (0),(int) (153),(int) (153)));
_txtlblnotexists.setTag((Object)(_description));
_searchitempanelnotexists.AddView((android.view.View)(_catlblnotexists.getObject()),(int) (_w*0.9),(int) (0),(int) (_w*0.1),(int) (_h));
_searchitempanelnotexists.AddView((android.view.View)(_descrlblnotexists.getObject()),(int) (_w*0.375),(int) (0),(int) (_w*0.475),(int) (_h));
// The button spans 0.1w to 0.35w across and is centered vertically at half the row height; for h =
// 60 it runs from y 15 to 45.
_searchitempanelnotexists.AddView((android.view.View)(_txtlblnotexists.getObject()),(int) (_w*0.1),(int) (_h*0.25),(int) (_w*0.25),(int) (_h*0.5));
if (true) return _searchitempanelnotexists;
return null;
}
/**
 * Rebuilds the all-items list from the items table, filtered by _searchtext when it is not empty.
 * Rows come sorted by category so that a title can be inserted whenever the category changes.
 * Titles are root height / 19 tall and items root height / 12, for example 40 and about 63 px on a
 * 760 px root.
 */
public String  _createsearchviewall() throws Exception{
www.sagital.buysmart.b4xmainpage._shopitem _i = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
long _time1 = 0L;
String _cat = "";
_time1 = DateTime.getNow();
_searchclv._clear();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
if ((_searchtext).equals("") == false) { 
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _main._sql1.ExecQuery2("SELECT * FROM items WHERE description LIKE ? ORDER BY category ASC",new String[]{"%"+_searchtext+"%"}));
 }else {
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _main._sql1.ExecQuery("SELECT * FROM items ORDER BY category ASC"));
 };
// Starting from "" makes the first row get a title, unless its category is itself the empty
// string.
_cat = "";
while (_rs.NextRow()) {
_i = new www.sagital.buysmart.b4xmainpage._shopitem();
_i.Initialize();
_i.id = _rs.GetInt("id");
_i.descr = _rs.GetString("description");
_i.category = _rs.GetString("category");
_i.unit = _rs.GetString("unit");
// Every listed item gets quantity 1, and that value is what _searchitempnl_click inserts into
// shoplistitems.
_i.quantity = (float) (1);
// Price is read as text and parsed, so a stored value that is not a number throws here and stops
// the rebuild.
_i.price = (double)(Double.parseDouble(_rs.GetString("price")));
_i.note = _rs.GetString("note");
_i.status = _rs.GetInt("status");
// Favorite is kept as the text "true" or "false"; any other value counts as not favorite.
_i.favorite = _rs.GetString("favorite").equals("true");
// a title row starts each new category
if ((_cat).equals(_i.category) == false) { 
_cat = _i.category;
_searchclv._add(_createcattitle(_cat,_senderroot.getWidth(),(float) (_senderroot.getHeight()/(double)19)),(Object)(_cat));
 };
_searchclv._add(_createsearchitem(_i,_senderroot.getWidth(),(float) (_senderroot.getHeight()/(double)12)),(Object)(_i));
 }
;
// last row offers to add the searched text as a new item
if ((_searchtext).equals("") == false) { 
// Added only when text was typed, so with a non-empty search the list is never empty and the
// no-results label stays hidden.
_searchclv._add(_createsearchitemnotexists(_searchtext,_senderroot.getWidth(),(float) (_senderroot.getHeight()/(double)12)),(Object)(_searchtext));
 };
_rs.Close();
// Logs how many milliseconds the rebuild took.
anywheresoftware.b4a.keywords.Common.LogImpl("77471139",BA.NumberToString(DateTime.getNow()-_time1)+" ms",0);
return "";
}
/**
 * Same as the all-items builder, but only for rows whose favorite is 'true', so favorite is set
 * without reading it. It ignores _searchtext and adds no add-new row.
 */
public String  _createsearchviewfavorites() throws Exception{
www.sagital.buysmart.b4xmainpage._shopitem _i = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
long _time1 = 0L;
String _cat = "";
_time1 = DateTime.getNow();
_searchfavclv._clear();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _main._sql1.ExecQuery("SELECT * FROM items WHERE favorite = 'true' ORDER BY category ASC"));
_cat = "";
while (_rs.NextRow()) {
_i = new www.sagital.buysmart.b4xmainpage._shopitem();
_i.Initialize();
_i.id = _rs.GetInt("id");
_i.descr = _rs.GetString("description");
_i.category = _rs.GetString("category");
_i.unit = _rs.GetString("unit");
_i.quantity = (float) (1);
_i.price = (double)(Double.parseDouble(_rs.GetString("price")));
_i.note = _rs.GetString("note");
_i.status = _rs.GetInt("status");
_i.favorite = anywheresoftware.b4a.keywords.Common.True;
if ((_cat).equals(_i.category) == false) { 
_cat = _i.category;
_searchfavclv._add(_createcattitle(_cat,_senderroot.getWidth(),(float) (_senderroot.getHeight()/(double)19)),(Object)(_cat));
 };
_searchfavclv._add(_createsearchitem(_i,_senderroot.getWidth(),(float) (_senderroot.getHeight()/(double)12)),(Object)(_i));
 }
;
_rs.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("77602205",BA.NumberToString(DateTime.getNow()-_time1)+" ms",0);
return "";
}
/**
 * Empties the third list and logs the elapsed time; selectTab then checks its size.
 */
public String  _createsearchviewlast() throws Exception{
long _time1 = 0L;
_time1 = DateTime.getNow();
_searchlastclv._clear();
anywheresoftware.b4a.keywords.Common.LogImpl("77667716",BA.NumberToString(DateTime.getNow()-_time1)+" ms",0);
return "";
}
/**
 * Handles the field labels in the edit panel: each one opens a chooser or input dialog, or flips
 * the star, and writes the result only into the label text. Nothing is stored until
 * _searcheditsave_click reads those label texts.
 */
public void  _editupdatecombo_click() throws Exception{
ResumableSub_editupdatecombo_Click rsub = new ResumableSub_editupdatecombo_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_editupdatecombo_Click extends BA.ResumableSub {
public ResumableSub_editupdatecombo_Click(www.sagital.buysmart.searchlist parent) {
this.parent = parent;
}
www.sagital.buysmart.searchlist parent;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.List _catlist = null;
String _catquery = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _generalstr = "";
int _index = 0;
anywheresoftware.b4a.objects.collections.List _unitlist = null;
String _unitquery = "";
www.sagital.buysmart.b4xinputtemplate _input = null;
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
// The sender is captured before the first wait, because Sender refers only to the event that is
// running now.
_lbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
if (true) break;

case 1:
// the label tag selects the field: 0 category, 1 unit, 2 price, 3 note, 4 favorite
this.state = 46;
switch (BA.switchObjectToInt((int) (BA.ObjectToNumber(_lbl.getTag())),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 17;
if (true) break;
}
case 2: {
this.state = 27;
if (true) break;
}
case 3: {
this.state = 33;
if (true) break;
}
case 4: {
this.state = 39;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 4;
_catlist = new anywheresoftware.b4a.objects.collections.List();
_catlist.Initialize();
_catquery = "SELECT name FROM categories ORDER BY catpos ASC";
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Categories are listed in their catpos order.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), main._sql1.ExecQuery(_catquery));
if (true) break;

case 4:
this.state = 7;
while (_rs.NextRow()) {
this.state = 6;
if (true) break;
}
if (true) break;

case 6:
this.state = 4;
_catlist.Add((Object)(_rs.GetString("name")));
 if (true) break;

case 7:
this.state = 8;
;
_rs.Close();
_generalstr = "כללי";
if (true) break;

case 8:
// the general category is moved to the end of the list
this.state = 11;
if (_catlist.IndexOf((Object)(_generalstr))!=-1) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_catlist.RemoveAt(_catlist.IndexOf((Object)(_generalstr)));
_catlist.Add((Object)(_generalstr));
 if (true) break;

case 11:
this.state = 12;
;
// -1 means no entry is preselected and the last argument lets the list be cancelled; the chosen
// index comes back through the inputlist_result event.
parent.__c.InputListAsync(_catlist,BA.ObjectToCharSequence("נא לבחור קטגוריה"),(int) (-1),ba,parent.__c.True);
parent.__c.WaitFor("inputlist_result", ba, this, null);
this.state = 47;
return;
case 47:
this.state = 12;
_index = (Integer) result[0];
;
if (true) break;

case 12:
this.state = 15;
// A cancelled list gives DialogResponse.CANCEL and leaves the label unchanged; any other value
// indexes _catlist.
if (_index!=DialogResponse.CANCEL) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_lbl.setText(BA.ObjectToCharSequence(_catlist.Get(_index)));
 if (true) break;

case 15:
this.state = 46;
;
 if (true) break;

case 17:
this.state = 18;
_unitlist = new anywheresoftware.b4a.objects.collections.List();
_unitlist.Initialize();
// Units come from the values already used by items, so only an existing unit can be chosen here.
_unitquery = "SELECT DISTINCT unit FROM items ORDER BY unit ASC";
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), main._sql1.ExecQuery(_unitquery));
if (true) break;

case 18:
this.state = 21;
while (_rs.NextRow()) {
this.state = 20;
if (true) break;
}
if (true) break;

case 20:
this.state = 18;
_unitlist.Add((Object)(_rs.GetString("unit")));
 if (true) break;

case 21:
this.state = 22;
;
_rs.Close();
parent.__c.InputListAsync(_unitlist,BA.ObjectToCharSequence("נא לבחור סוג מידה"),(int) (-1),ba,parent.__c.True);
parent.__c.WaitFor("inputlist_result", ba, this, null);
this.state = 48;
return;
case 48:
this.state = 22;
_index = (Integer) result[0];
;
if (true) break;

case 22:
this.state = 25;
if (_index!=DialogResponse.CANCEL) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_lbl.setText(BA.ObjectToCharSequence(_unitlist.Get(_index)));
 if (true) break;

case 25:
this.state = 46;
;
 if (true) break;

case 27:
this.state = 28;
_input = new www.sagital.buysmart.b4xinputtemplate();
_input._initialize(ba);
_input._lbltitle.setText(BA.ObjectToCharSequence("נא להכניס מחיר"));
_input._text = "";
_input._configurefornumbers(parent.__c.True,parent.__c.False);
// Accepts digits with at most one dot, for example "12", "3.5" or ".5", but not "" or ".".
_input._regexpattern = "^(\\d+\\.?\\d*|\\.\\d+)$";
parent._dialog._blurbackground = parent.__c.False;
// _showtemplate returns the object that raises "complete" with the button result; a background
// blur is turned off just before.
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(_input,"אישור","","ביטול"));
this.state = 49;
return;
case 49:
this.state = 28;
_result = (Integer) result[0];
;
if (true) break;

case 28:
this.state = 31;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// Formats with at least 1 integer digit, 0 to 2 decimals and no grouping: "3.456" becomes "3.46",
// ".5" becomes "0.5" and "12" stays "12". The regex above keeps Double.parseDouble from seeing an
// empty or non-numeric text.
_lbl.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(Double.parseDouble(_input._text),(int) (1),(int) (2),(int) (0),parent.__c.False)));
 if (true) break;

case 31:
this.state = 46;
;
 if (true) break;

case 33:
this.state = 34;
_input = new www.sagital.buysmart.b4xinputtemplate();
_input._initialize(ba);
_input._lbltitle.setText(BA.ObjectToCharSequence("נא להכניס הערה"));
_input._text = "";
parent._dialog._blurbackground = parent.__c.False;
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(_input,"אישור","","ביטול"));
this.state = 50;
return;
case 50:
this.state = 34;
_result = (Integer) result[0];
;
if (true) break;

case 34:
this.state = 37;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
// Any text is accepted, including an empty one, which clears the note.
_lbl.setText(BA.ObjectToCharSequence(_input._text));
 if (true) break;

case 37:
this.state = 46;
;
 if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 45;
// The star's state lives only in its glyph; _searcheditsave_click compares the same glyph to
// decide whether to store "true" or "false".
if ((parent._updatefavlbl.getText()).equals(BA.ObjectToString(parent.__c.Chr((int) (0xf005))))) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
parent._updatefavlbl.setText(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf006))));
parent._updatefavlbl.setTextColor(parent._xui.Color_ARGB((int) (255),(int) (119),(int) (119),(int) (119)));
 if (true) break;

case 44:
this.state = 45;
parent._updatefavlbl.setText(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf005))));
parent._updatefavlbl.setTextColor(parent._xui.Color_ARGB((int) (255),(int) (246),(int) (190),(int) (0)));
 if (true) break;

case 45:
this.state = 46;
;
 if (true) break;

case 46:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _hidekeyboard() throws Exception{
_ime1.HideKeyboard(ba);
return "";
}
/**
 * Empty subs named after the events that the resumable subs wait for; the results reach the
 * waiting code, not these bodies.
 */
public void  _inputlist_result(int _index) throws Exception{
}
public void  _complete(int _result) throws Exception{
}
/**
 * Must run before any other method, because it creates the BA, stores the Close target and loads
 * the layout that fills the view fields.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _caller,anywheresoftware.b4a.objects.B4XViewWrapper _root,String _eventname) throws Exception{
innerInitialize(_ba);
_callback = _caller;
_senderroot = _root;
_event = _eventname;
// Views in the layout are bound to the matching fields, so calls that use _searchclv,
// _searcheditpnl and the others fail before this line has run.
_root.LoadLayout("searchlistlayout",ba);
_ime1.Initialize("IME1");
_dialog._initialize(ba,_root);
_createdialog();
return "";
}
/**
 * Fills the edit panel from the item, tags the save button with it and clears _itemupdated. It
 * then fades the panel in over 150 ms while the inner panel slides up over 300 ms.
 */
public String  _loadeditwindow(www.sagital.buysmart.b4xmainpage._shopitem _i) throws Exception{
int _old = 0;
_itemupdated = __c.False;
_searcheditsave.setTag((Object)(_i));
_searcheditdescription.setText(BA.ObjectToCharSequence(_i.descr));
_updatecat.setText(BA.ObjectToCharSequence(_i.category));
_updateunit.setText(BA.ObjectToCharSequence(_i.unit));
_updateprice.setText(BA.ObjectToCharSequence(_i.price));
_updatecomment.setText(BA.ObjectToCharSequence(_i.note));
if (_i.favorite==__c.True) { 
_updatefavlbl.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf005))));
_updatefavlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (246),(int) (190),(int) (0)));
 }else {
_updatefavlbl.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf006))));
_updatefavlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (119),(int) (119),(int) (119)));
 };
// The panel is placed at the origin, hidden and brought in front of the lists before it fades in,
// so it covers them once it is visible.
_searcheditpnl.setLeft((int) (0));
_searcheditpnl.setTop((int) (0));
_searcheditpnl.setVisible(__c.False);
_searcheditpnl.BringToFront();
_searcheditpnl.SetVisibleAnimated((int) (150),__c.True);
// the inner panel slides up from below the screen to its layout position
_old = (int) (_searcheditpnlin.getTop());
_searcheditpnlin.setTop((int) (_searcheditpnl.getHeight()*1.2));
_searcheditpnlin.SetLayoutAnimated((int) (300),_searcheditpnlin.getLeft(),_old,_searcheditpnlin.getWidth(),_searcheditpnlin.getHeight());
return "";
}
/**
 * Clears the text without a rebuild, then shows tab 0, which rebuilds once. clearsearchedittext
 * returns at its Sleep, so selectTab runs before _autoload is reset.
 */
public String  _loadnow() throws Exception{
_clearsearchedittext(__c.True);
_selectedtab = (int) (0);
_selecttab(_selectedtab);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Clears the text and lets TextChanged rebuild the list, and focus returns to the text box.
 */
public String  _searchclear_click() throws Exception{
_clearsearchedittext(__c.False);
return "";
}
/**
 * Hides the keyboard and calls the caller's Close sub only if it exists, so a caller without one
 * is not an error.
 */
public String  _searchclose_click() throws Exception{
_hidekeyboard();
if (__c.SubExists(ba,_callback,_event+"_Close")) { 
__c.CallSubNew(ba,_callback,_event+"_Close");};
return "";
}
public String  _searcheditback_click() throws Exception{
_closeupdatewindow();
return "";
}
public String  _searcheditpnl_click() throws Exception{
return "";
}
/**
 * The item comes from the save button's tag, set in _loadeditwindow. All six fields are written
 * from the panel's current label texts, and the panel stays open; _itemupdated makes the later
 * close rebuild the tab.
 */
public String  _searcheditsave_click() throws Exception{
www.sagital.buysmart.b4xmainpage._shopitem _i = null;
_i = new www.sagital.buysmart.b4xmainpage._shopitem();
_i = (www.sagital.buysmart.b4xmainpage._shopitem)(((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))).getTag());
// Price is stored as the label text, and favorite as "true" only when the star glyph is showing.
_main._sql1.ExecNonQuery2("UPDATE items SET description = ?, category  = ?, unit  = ?, price  = ?, note  = ?, favorite = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_searcheditdescription.getText()),(Object)(_updatecat.getText()),(Object)(_updateunit.getText()),(Object)(_updateprice.getText()),(Object)(_updatecomment.getText()),(Object)(_updatefavlbl.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005))))?"true":"false")}));
// keep the copy on the shopping list in sync
if ((_main._sql1.ExecQuerySingleResult("SELECT EXISTS(SELECT 1 FROM shoplistitems WHERE id="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i.id))+")")).equals(BA.NumberToString(1))) { 
_main._sql1.ExecNonQuery2("UPDATE shoplistitems SET description = ?, category  = ?, unit  = ?, price  = ?, note  = ?, favorite = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_searcheditdescription.getText()),(Object)(_updatecat.getText()),(Object)(_updateunit.getText()),(Object)(_updateprice.getText()),(Object)(_updatecomment.getText()),(Object)(_updatefavlbl.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005))))?"true":"false")}));
 };
_itemupdated = __c.True;
_toast._show(ba,"פריט עודכן בהצלחה",__c.False);
return "";
}
/**
 * Returns at once while _autoload is set; otherwise it hands the new text to the debounced
 * textchanged.
 */
public String  _searchedittext_textchanged(String _old,String _new) throws Exception{
if (_autoload==__c.True) { 
if (true) return "";};
anywheresoftware.b4a.keywords.Common.LogImpl("78650754","txt",0);
_textchanged(_new);
return "";
}
public String  _searchfavpnl_click() throws Exception{
return "";
}
/**
 * Reads the item from the pencil's tag and opens the edit panel on it with the keyboard hidden.
 */
public String  _searchitemedit_click() throws Exception{
www.sagital.buysmart.b4xmainpage._shopitem _i = null;
_hidekeyboard();
_i = new www.sagital.buysmart.b4xmainpage._shopitem();
_i = (www.sagital.buysmart.b4xmainpage._shopitem)(((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))).getTag());
_loadeditwindow(_i);
return "";
}
/**
 * Flips favorite on the tagged item and on the star glyph, then writes it to items and, if the
 * item is also there, to shoplistitems. Because the item object is shared, the row's panel and
 * pencil see the new value without a rebuild.
 */
public String  _searchitemfav_click() throws Exception{
www.sagital.buysmart.b4xmainpage._shopitem _i = null;
anywheresoftware.b4a.objects.B4XViewWrapper _favlbl = null;
_favlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_favlbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_i = new www.sagital.buysmart.b4xmainpage._shopitem();
_i = (www.sagital.buysmart.b4xmainpage._shopitem)(_favlbl.getTag());
_i.favorite = __c.Not(_i.favorite);
if (_i.favorite==__c.True) { 
_favlbl.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf005))));
_favlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (246),(int) (190),(int) (0)));
 }else {
_favlbl.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf006))));
_favlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (119),(int) (119),(int) (119)));
 };
_main._sql1.ExecNonQuery2("UPDATE items SET favorite = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_i.favorite?"true":"false")}));
if ((_main._sql1.ExecQuerySingleResult("SELECT EXISTS(SELECT 1 FROM shoplistitems WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i.id))+")")).equals(BA.NumberToString(1))) { 
_main._sql1.ExecNonQuery2("UPDATE shoplistitems SET favorite = ? WHERE id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i.id)),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_i.favorite?"true":"false")}));
 };
// Lets a later close of the edit panel rebuild the tab, which also removes an unstarred item from
// the favorites list.
_itemupdated = __c.True;
return "";
}
/**
 * Tapping a row toggles its item on the shopping list and swaps the box glyph to match. It works
 * only because the box label is child 0 of the row.
 */
public String  _searchitempnl_click() throws Exception{
www.sagital.buysmart.b4xmainpage._shopitem _i = null;
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _catlbl = null;
_hidekeyboard();
_panel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_i = new www.sagital.buysmart.b4xmainpage._shopitem();
_i = (www.sagital.buysmart.b4xmainpage._shopitem)(_panel.getTag());
_catlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_catlbl = _panel.GetView((int) (0));
// toggles the item on the shopping list
if ((_main._sql1.ExecQuerySingleResult("SELECT EXISTS(SELECT 1 FROM shoplistitems WHERE id="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i.id))+")")).equals(BA.NumberToString(1))) { 
_main._sql1.ExecNonQuery2("DELETE FROM shoplistitems WHERE id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_i.id)}));
_catlbl.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf096))));
 }else {
// The nine values are in shoplistitems column order, with quantity 1 as set by the list builders;
// a change to that table's columns must be mirrored here.
_main._sql1.ExecNonQuery2("INSERT INTO shoplistitems VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_i.id),(Object)(_i.descr),(Object)(_i.category),(Object)(_i.unit),(Object)(_i.quantity),(Object)(_i.price),(Object)(_i.note),(Object)(_i.status),(Object)(_i.favorite?"true":"false")}));
_catlbl.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf046))));
 };
return "";
}
/**
 * Adds the typed text as a new item with default fields, after a warning if an item with that
 * exact description exists. It then rebuilds the tab and opens the edit panel on the new row.
 */
public void  _searchitempnlnotexists_click() throws Exception{
ResumableSub_searchitempnlnotexists_Click rsub = new ResumableSub_searchitempnlnotexists_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_searchitempnlnotexists_Click extends BA.ResumableSub {
public ResumableSub_searchitempnlnotexists_Click(www.sagital.buysmart.searchlist parent) {
this.parent = parent;
}
www.sagital.buysmart.searchlist parent;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
String _newitemdescription = "";
Object _sf = null;
int _result = 0;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
www.sagital.buysmart.b4xmainpage._shopitem _item = null;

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
// The button's tag holds the search text that was current when the row was built.
_newitemdescription = BA.ObjectToString(_lbl.getTag());
if (true) break;

case 1:
// ask before adding an item whose name already exists
this.state = 8;
// The count comes back as text and is parsed; any count above 0 shows the warning.
if ((double)(Double.parseDouble(main._sql1.ExecQuerySingleResult2("SELECT count(*) FROM items WHERE description = ?",new String[]{_newitemdescription})))>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Two buttons and no icon; the answer comes back through the msgbox_result event.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("פריט עם שם זהה קיים כבר במאגר, הוספת פריט זה תגרום לכפל פריטים במאגר, להמשיך?"),BA.ObjectToCharSequence("אזהרה"),"אישור","ביטול","",(CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 19;
return;
case 19:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 7;
// Any answer other than the positive button ends the sub with nothing inserted.
if (_result!=parent._xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) return ;
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = 9;
// Defaults: the same general category that the chooser moves to the end, a fixed unit, quantity
// "0.0", price "0", an empty note, status 0 and not favorite.
main._sql1.ExecNonQuery2("INSERT INTO items (description, category, unit, quantity, price, note, status, favorite) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_newitemdescription),(Object)("כללי"),(Object)("יח"),(Object)("0.0"),(Object)("0"),(Object)(""),(Object)(0),(Object)("false")}));
// The tab is rebuilt first so the new row appears in the list behind the edit panel.
parent._selecttab(parent._selectedtab);
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), main._sql1.ExecQuery2("SELECT * FROM items WHERE description = ?",new String[]{_newitemdescription}));
if (true) break;

case 9:
this.state = 12;
// Each row overwrites _item, so when several items share the description, the edit panel opens on
// the last row the query returns.
while (_rs.NextRow()) {
this.state = 11;
if (true) break;
}
if (true) break;

case 11:
this.state = 9;
_item = new www.sagital.buysmart.b4xmainpage._shopitem();
_item.Initialize();
_item.id = _rs.GetInt("id");
_item.descr = _rs.GetString("description");
_item.category = _rs.GetString("category");
_item.unit = _rs.GetString("unit");
_item.quantity = (float)(Double.parseDouble(_rs.GetString("quantity")));
_item.price = (double)(Double.parseDouble(_rs.GetString("price")));
_item.note = _rs.GetString("note");
_item.status = _rs.GetInt("status");
_item.favorite = _rs.GetString("favorite").equals("true");
 if (true) break;

case 12:
this.state = 13;
;
_rs.Close();
if (true) break;

case 13:
this.state = 18;
if (_item.IsInitialized) { 
this.state = 15;
;}if (true) break;

case 15:
this.state = 18;
parent._loadeditwindow(_item);
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _searchlastpnl_click() throws Exception{
return "";
}
/**
 * Each tab label's tag holds its index, 0, 1 or 2.
 */
public String  _searchlbl_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_selectedtab = (int) (BA.ObjectToNumber(_lbl.getTag()));
_selecttab(_selectedtab);
return "";
}
public String  _searchmidpnl_click() throws Exception{
return "";
}
/**
 * Same effect as the close button: hide the keyboard and notify the caller if it has a Close sub.
 */
public String  _searchok_click() throws Exception{
_hidekeyboard();
if (__c.SubExists(ba,_callback,_event+"_Close")) { 
__c.CallSubNew(ba,_callback,_event+"_Close");};
return "";
}
public String  _searchpnlall_click() throws Exception{
return "";
}
/**
 * Colors the chosen tab header in a lighter teal and the others in the base teal, and rebuilds
 * that tab's list. Its panel moves under the top bar and the other two go to 1.2 times the root
 * width, for example to left 480 on a 400 px root, off the right edge.
 */
public String  _selecttab(int _idx) throws Exception{
// 0 all items, 1 favorites, 2 last; the other panels are moved off screen
switch (_idx) {
case 0: {
_searchall.setColor(_xui.Color_ARGB((int) (255),(int) (7),(int) (189),(int) (189)));
_searchfav.setColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (153),(int) (153)));
_searchlast.setColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (153),(int) (153)));
_createsearchviewall();
_searchpnlall.setLeft((int) (0));
_searchpnlall.setTop(_searchtoppnl.getHeight());
_searchpnlall.BringToFront();
// With search text present, tab 0 always has at least the add-new row, so the no-results label
// shows only for an empty search over an empty table.
if (_searchclv._getsize()>0) { 
_searchallnoresults.setVisible(__c.False);
 }else {
_searchallnoresults.setVisible(__c.True);
_searchallnoresults.BringToFront();
 };
_searchfavpnl.setLeft((int) (_senderroot.getWidth()*1.2));
_searchlastpnl.setLeft((int) (_senderroot.getWidth()*1.2));
 break; }
case 1: {
_searchall.setColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (153),(int) (153)));
_searchfav.setColor(_xui.Color_ARGB((int) (255),(int) (7),(int) (189),(int) (189)));
_searchlast.setColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (153),(int) (153)));
_createsearchviewfavorites();
_searchfavpnl.setLeft((int) (0));
_searchfavpnl.setTop(_searchtoppnl.getHeight());
_searchfavpnl.BringToFront();
if (_searchfavclv._getsize()>0) { 
_searchfavnoresults.setVisible(__c.False);
 }else {
_searchfavnoresults.setVisible(__c.True);
_searchfavnoresults.BringToFront();
 };
_searchpnlall.setLeft((int) (_senderroot.getWidth()*1.2));
_searchlastpnl.setLeft((int) (_senderroot.getWidth()*1.2));
 break; }
case 2: {
_searchall.setColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (153),(int) (153)));
_searchfav.setColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (153),(int) (153)));
_searchlast.setColor(_xui.Color_ARGB((int) (255),(int) (7),(int) (189),(int) (189)));
_createsearchviewlast();
_searchlastpnl.setLeft((int) (0));
_searchlastpnl.setTop(_searchtoppnl.getHeight());
_searchlastpnl.BringToFront();
if (_searchlastclv._getsize()>0) { 
_searchlastnoresults.setVisible(__c.False);
 }else {
_searchlastnoresults.setVisible(__c.True);
_searchlastnoresults.BringToFront();
 };
_searchpnlall.setLeft((int) (_senderroot.getWidth()*1.2));
_searchfavpnl.setLeft((int) (_senderroot.getWidth()*1.2));
 break; }
}
;
return "";
}
/**
 * Debounces typing: each change stores the text, waits 300 ms and rebuilds only if no newer text
 * arrived. Typing "a" then "ab" within 300 ms: the first run sees "ab" instead of "a" and stops,
 * so only the second rebuilds.
 */
public void  _textchanged(String _new) throws Exception{
ResumableSub_textchanged rsub = new ResumableSub_textchanged(this,_new);
rsub.resume(ba, null);
}
public static class ResumableSub_textchanged extends BA.ResumableSub {
public ResumableSub_textchanged(www.sagital.buysmart.searchlist parent,String _new) {
this.parent = parent;
this._new = _new;
}
www.sagital.buysmart.searchlist parent;
String _new;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._searchtext = _new;
// the list is rebuilt only if the text did not change again during the pause
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 11;
return;
case 11:
this.state = 1;
;
 if (true) break;

case 1:
this.state = 10;
if (parent._searchtext.equals(_new)) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 9;
// Only tab 0 uses the search text, so on the other tabs a text change rebuilds nothing.
if (parent._selectedtab!=0) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 9;
if (true) return ;
 if (true) break;

case 9:
this.state = 10;
;
parent._selecttab(parent._selectedtab);
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Stores the sender for Sender(ba) and reports no sub here, which leaves the call to the htSubs
 * method lookup.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
