/*
 * A popup picker that shows a list of items over a root view and reports the chosen item to a
 * caller. `_initialize` stores the root, callback object and event name, then builds a transparent
 * backdrop panel and loads the "customlistview" layout into it; that layout supplies `_cvclv`,
 * `_cvtitle`, `_cvhint` and `_cvpnlin`. `_loadlists` or `_loadcontacts` then fill the list with
 * item panels whose tags hold each item's Map. `_show` adds the backdrop to the root and slides
 * the inner panel up. A tap on an item sends its Map to the caller's `<eventname>_Results` sub and
 * removes the popup, while `_close` does the same with Null.
 */
package www.sagital.buysmart;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class customlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built once from the first instance and reused by later
     * ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, but re-runs `_class_globals` on every call, which
     * resets all fields to fresh objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "www.sagital.buysmart.customlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is invoked by reflection; otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", customlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example3.customlistview _cvclv = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mroot = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cvhint = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cvtitle = null;
public www.sagital.buysmart.main _main = null;
public b4x_transition _b4x_transition = null;
public www.sagital.buysmart.codejs _codejs = null;
public www.sagital.buysmart.starter _starter = null;
public www.sagital.buysmart.shabatmodule _shabatmodule = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _basepanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cvpnlin = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.collections.List _datalist = null;
public www.sagital.buysmart.toast _toast = null;
public www.sagital.buysmart.b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;

public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mroot = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cvhint = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cvtitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_basepanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cvpnlin = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cvclv = new b4a.example3.customlistview();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_datalist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Removes the popup and, when the caller defines `<eventname>_Results`, sends it Null so the
 * caller can tell a cancel from a choice.
 */
public String  _close() throws Exception{
_basepanel.RemoveAllViews();
_basepanel.RemoveViewFromParent();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Results")) { 
// The call is queued rather than made at once, so the handler runs after this method has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mcallback,_meventname+"_Results",(Object)(anywheresoftware.b4a.keywords.Common.Null));};
return "";
}
/**
 * Builds one contact row from a Map with the keys "photo" (a Bitmap), "userid" and "name". The
 * panel's event name "itempnl" makes a tap on the row run `_itempnl_click`, and its tag carries
 * the Map back.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitemcontact(anywheresoftware.b4a.objects.collections.Map _data,float _itemwidth,float _itemheight) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iconimg = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _imgbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _iduser = null;
anywheresoftware.b4a.objects.B4XViewWrapper _txttitel = null;
_p = _xui.CreatePanel(ba,"itempnl");
_p.setWidth((int) (_itemwidth));
_p.setHeight((int) (_itemheight));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p.setTag(_data.getObject());
_iconimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconimg.Initialize(ba,"");
_imgbmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_data.Get((Object)("photo")))));
// The photo's own width is the target size. Example: a 120×80 photo is cropped to 80×80, then
// scaled to a 120×120 round bitmap.
_iconimg.setBitmap((android.graphics.Bitmap)(_codejs._createroundbitmap(ba,_imgbmp,(int) (_imgbmp.getWidth())).getObject()));
_iconimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_iduser = _createlabel("");
_iduser.setText(BA.ObjectToCharSequence("Userid:  "+BA.ObjectToString(_data.Get((Object)("userid")))));
_iduser.setTextColor(_xui.Color_ARGB((int) (255),(int) (151),(int) (151),(int) (151)));
_iduser.SetTextAlignment("CENTER","RIGHT");
_iduser.setFont(_xui.CreateDefaultFont((float) (13)));
_txttitel = _createlabel("");
_txttitel.setText(BA.ObjectToCharSequence(_data.Get((Object)("name"))));
_txttitel.setTextColor(_xui.Color_ARGB((int) (255),(int) (91),(int) (91),(int) (91)));
_txttitel.SetTextAlignment("CENTER","RIGHT");
_txttitel.setFont(_xui.CreateDefaultFont((float) (16)));
// Views are placed right to left. Example: with a 400×80 item, the 56×56 icon sits at (340, 12),
// the name at x = 140 (180 wide) and the user id at x = 10 (140 wide).
_p.AddView((android.view.View)(_iconimg.getObject()),(int) (0.85*_itemwidth),(int) (0.15*_itemheight),(int) (0.7*_itemheight),(int) (0.7*_itemheight));
_p.AddView((android.view.View)(_txttitel.getObject()),(int) (0.35*_itemwidth),(int) (0),(int) (0.45*_itemwidth),(int) (_itemheight));
_p.AddView((android.view.View)(_iduser.getObject()),(int) (0.025*_itemwidth),(int) (0),(int) (0.35*_itemwidth),(int) (_itemheight));
return _p;
}
/**
 * Builds one list row from a Map with "name" and "uploaddate". Here the panel has no event name;
 * only the icon label uses "itempnl", so only a tap on that icon returns the item. `substring(0,
 * 1)` needs a non-empty name.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitemlists(anywheresoftware.b4a.objects.collections.Map _data,float _itemwidth,float _itemheight) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _icontext = null;
int _badgecolor = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _txttitel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _txtdate = null;
anywheresoftware.b4a.objects.B4XViewWrapper _iconlbl = null;
_p = _xui.CreatePanel(ba,"");
_p.setWidth((int) (_itemwidth));
_p.setHeight((int) (_itemheight));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p.setTag(_data.getObject());
 // round badge with the first letter of the name on a random color
_icontext = _createlabel("");
_icontext.setText(BA.ObjectToCharSequence(BA.ObjectToString(_data.Get((Object)("name"))).substring((int) (0),(int) (1))));
_icontext.setTextColor(_xui.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_icontext.SetTextAlignment("CENTER","CENTER");
_icontext.setFont(_xui.CreateDefaultFont((float) (17)));
// Each channel is drawn from 0 to 254, since the upper bound of `Rnd` is excluded.
_badgecolor = _xui.Color_ARGB((int) (255),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));
// The corner radius 0.35 × height is half the badge side of 0.7 × height, which turns the square
// badge into a circle.
_icontext.SetColorAndBorder(_badgecolor,(int) (0),(int) (0),(int) (0.35*_itemheight));
_txttitel = _createlabel("");
_txttitel.setText(BA.ObjectToCharSequence(_data.Get((Object)("name"))));
_txttitel.setTextColor(_xui.Color_ARGB((int) (255),(int) (91),(int) (91),(int) (91)));
_txttitel.SetTextAlignment("BOTTOM","RIGHT");
_txttitel.setFont(_xui.CreateDefaultFont((float) (14)));
_txtdate = _createlabel("");
// "uploaddate" is read as a tick count and formatted with the global date format that `_loadlists`
// sets just before building rows.
_txtdate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(BA.ObjectToLongNumber(_data.Get((Object)("uploaddate"))))));
_txtdate.setTextColor(_xui.Color_ARGB((int) (255),(int) (91),(int) (91),(int) (91)));
_txtdate.SetTextAlignment("TOP","RIGHT");
_txtdate.setFont(_xui.CreateDefaultFont((float) (10)));
_iconlbl = _createlabel("itempnl");
// The character is shown with the FontAwesome font set below.
_iconlbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ed))));
_iconlbl.setTextColor(_xui.Color_ARGB((int) (255),(int) (131),(int) (131),(int) (131)));
_iconlbl.SetTextAlignment("CENTER","CENTER");
_iconlbl.setFont(_xui.CreateFontAwesome((float) (22)));
// The label carries the same Map as the panel, because `_itempnl_click` reads the tag of whichever
// view raised the event.
_iconlbl.setTag(_data.getObject());
_p.AddView((android.view.View)(_icontext.getObject()),(int) (0.85*_itemwidth),(int) (0.15*_itemheight),(int) (0.7*_itemheight),(int) (0.7*_itemheight));
_p.AddView((android.view.View)(_txttitel.getObject()),(int) (0.35*_itemwidth),(int) (0),(int) (0.45*_itemwidth),(int) (0.55*_itemheight));
_p.AddView((android.view.View)(_txtdate.getObject()),(int) (0.35*_itemwidth),(int) (0.55*_itemheight),(int) (0.45*_itemwidth),(int) (0.3*_itemheight));
_p.AddView((android.view.View)(_iconlbl.getObject()),(int) (0.025*_itemwidth),(int) (0),(int) (0.2*_itemwidth),(int) (_itemheight));
return _p;
}
/**
 * Passing an event name makes the label raise `<eventname>_click` on this class; an empty name
 * gives a label with no click handler.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(String _eventname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,_eventname);
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_l.getObject()));
}
public String  _cvclose_click() throws Exception{
_close();
return "";
}
/**
 * `innerInitialize` must run first, because it recreates `_datalist`, `_xui` and the other fields
 * that the following lines use. Loading the layout afterwards binds the views it names to this
 * instance.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _mainview,Object _eventholder,String _eventname) throws Exception{
innerInitialize(_ba);
_datalist.Initialize();
_meventname = _eventname;
_mcallback = _eventholder;
_mroot = _mainview;
_basepanel = _xui.CreatePanel(ba,"backpnl");
// Fully transparent, so the screen behind stays visible; taps on it reach `_backpnl_click`, which
// does nothing.
_basepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_basepanel.LoadLayout("customlistview",ba);
return "";
}
public String  _itempnl_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
// `Sender` is the panel or icon label that raised "itempnl", and its tag is the item's Map.
_v = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
_data = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_v.getTag()));
_returndataandclose(_data);
return "";
}
/**
 * Clears the list, then adds one row per element; each element must be a Map. Each row is one
 * eighth of the list view's height, so a 640-pixel list gives 80-pixel rows. The Map is also
 * stored as the row's value.
 */
public String  _loadclvcontacts(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
int _i = 0;
_cvclv._clear();
{
final int step = 1;
final int limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_data = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_cvclv._add(_createitemcontact(_data,_cvclv._asview().getWidth(),(float) (_cvclv._asview().getHeight()/(double)8)),(Object)(_data.getObject()));
 }
};
return "";
}
/**
 * Same as `_loadclvcontacts`, but the rows come from `_createitemlists`.
 */
public String  _loadclvlists(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
int _i = 0;
_cvclv._clear();
{
final int step = 1;
final int limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_data = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_cvclv._add(_createitemlists(_data,_cvclv._asview().getWidth(),(float) (_cvclv._asview().getHeight()/(double)8)),(Object)(_data.getObject()));
 }
};
return "";
}
public String  _loadcontacts(String _title,String _hint,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_datalist.Clear();
_cvtitle.setText(BA.ObjectToCharSequence(_title));
_cvhint.setText(BA.ObjectToCharSequence(_hint));
_loadclvcontacts(_lst);
return "";
}
public String  _loadlists(String _title,String _hint,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
// `setDateFormat` changes the app-wide date format, not only this popup's.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_datalist.Clear();
_cvtitle.setText(BA.ObjectToCharSequence(_title));
_cvhint.setText(BA.ObjectToCharSequence(_hint));
_loadclvlists(_lst);
return "";
}
/**
 * Removes the popup first, then queues the chosen Map to `<eventname>_Results` if the caller
 * defines that sub.
 */
public String  _returndataandclose(anywheresoftware.b4a.objects.collections.Map _res) throws Exception{
_basepanel.RemoveAllViews();
_basepanel.RemoveViewFromParent();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Results")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mcallback,_meventname+"_Results",(Object)(_res));};
return "";
}
/**
 * Must follow `_initialize` and a load call. The backdrop fills the root, and the inner panel is
 * moved 20% below the root's bottom and animated back over 300 ms. Example: with a 1000-pixel root
 * it starts at top 1200.
 */
public String  _show() throws Exception{
float _originaltop = 0f;
_mroot.AddView((android.view.View)(_basepanel.getObject()),(int) (0),(int) (0),_mroot.getWidth(),_mroot.getHeight());
 // start the inner panel below the screen and slide it up to its layout position
_originaltop = (float) (_cvpnlin.getTop());
_cvpnlin.setTop((int) (1.2*_mroot.getHeight()));
_cvpnlin.SetLayoutAnimated((int) (300),_cvpnlin.getLeft(),(int) (_originaltop),_cvpnlin.getWidth(),_cvpnlin.getHeight());
return "";
}
/**
 * Only "SHOW" is dispatched by name here; any other sub name returns `SubNotFound`.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
/**
 * The handler is empty, so a tap on the backdrop neither closes the popup nor returns a result.
 */
public String  _backpnl_click() throws Exception{
return "";
}
/**
 * The handler is empty, so taps inside the inner panel but outside a list item have no effect.
 */
public String  _cvpnlin_click() throws Exception{
return "";
}
}
