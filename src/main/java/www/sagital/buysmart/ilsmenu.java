/*
 * Builds a horizontal pop-up menu over a root view. Items are queued with _additem, drawn as a row
 * of labels by _show, and closed by a tap. _initialize must run first, because it creates the
 * backing list and the transparent base panel and records the anchor point and cell size. _show
 * lays the base panel over the whole root, places a rounded light-grey strip whose right edge sits
 * at the anchor, and paints a soft shadow. A tap on the base panel only removes it; a tap on a
 * label removes it and posts the item id and list id to the caller's <event>_Click sub.
 */
package www.sagital.buysmart;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ilsmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table cached per class: the first instance fills it through loadHtSubs and later
     * instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then resets every field through _class_globals, called
     * directly by reflection in shell mode or raised as an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "www.sagital.buysmart.ilsmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ilsmenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix of the callback sub name; a label click calls <_meventname>_Click on _mcallback.
 */
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mroot = null;
public anywheresoftware.b4a.objects.collections.List _list1 = null;
/**
 * Size of one menu cell, used for each label and to work out the strip's total width.
 */
public float _iwidth = 0f;
public float _iheight = 0f;
public anywheresoftware.b4a.objects.B4XViewWrapper _basepanel = null;
/**
 * Anchor point in _mroot coordinates; the strip ends at _posleft and grows leftward from it.
 */
public float _posleft = 0f;
public float _postop = 0f;
public float _vpw = 0f;
public float _vph = 0f;
/**
 * Passed back unchanged with every click, so one handler can tell several menus apart.
 */
public String _listid = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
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
 * One queued entry; the whole record becomes the label's tag so the click handler can read its id.
 */
public static class _menuitem{
public boolean IsInitialized;
public int myid;
public String mytext;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont mytypef;
public int mycolor;
public int mysize;
public void Initialize() {
IsInitialized = true;
myid = 0;
mytext = "";
mytypef = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
mycolor = 0;
mysize = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Only appends to _list1, so nothing appears until _show, and insertion order becomes
 * left-to-right order. It needs _initialize first, because _list1 is initialized there. Duplicate
 * ids are kept.
 */
public String  _additem(int _id,String _txt,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _typef,int _color,int _size) throws Exception{
ilsmenu._menuitem _mnui = null;
_mnui = new ilsmenu._menuitem();
_mnui.Initialize();
_mnui.myid = _id;
_mnui.mytext = _txt;
_mnui.mytypef = _typef;
_mnui.mycolor = _color;
_mnui.mysize = _size;
_list1.Add((Object)(_mnui));
return "";
}
public String  _backpnlilsm_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("710616833","click",0);
// Closes the menu when the base panel is tapped; no callback is raised.
_basepanel.RemoveViewFromParent();
return "";
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_meventname = "";
_mcallback = new Object();
_mroot = new anywheresoftware.b4a.objects.B4XViewWrapper();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_iwidth = 0f;
_iheight = 0f;
_basepanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_posleft = 0f;
_postop = 0f;
_vpw = 0f;
_vph = 0f;
_listid = "";
return "";
}
/**
 * The event name makes each label's clicks go to _lbl_click; the label is returned as a B4XView so
 * _show can use the cross-platform setters.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(String _eventname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _mlbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _mpnl = null;
_mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_mlbl.Initialize(ba,_eventname);
_mpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mpnl = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_mlbl.getObject())));
if (true) return _mpnl;
return null;
}
/**
 * Call this before _additem or _show. innerInitialize resets all fields first, so calling it again
 * drops any items added earlier.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _mrootview,Object _callback,String _eventname,float _itemwidth,float _itemheight,float _left,float _top,String _listname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_mroot = _mrootview;
_list1.Initialize();
_iwidth = _itemwidth;
_iheight = _itemheight;
// The event name backpnlilsm routes this panel's clicks to _backpnlilsm_click.
_basepanel = _xui.CreatePanel(ba,"backpnlilsm");
_basepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_posleft = _left;
_postop = _top;
_vpw = _mroot.getWidth();
_vph = _mroot.getHeight();
_listid = _listname;
return "";
}
public String  _lbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
ilsmenu._menuitem _mnui = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_mnui = new ilsmenu._menuitem();
// Sender is the tapped label, and its tag holds the _menuitem set in _show.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mnui = (ilsmenu._menuitem)(_lbl.getTag());
// The menu is removed first; the callback is posted with CallSubDelayed3, so it runs after this
// sub returns.
_basepanel.RemoveViewFromParent();
// Report the chosen item id and list id to the callback, if it handles the event
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mcallback,_meventname+"_Click",(Object)(_mnui.myid),(Object)(_listid));};
return "";
}
public String  _show(boolean _show_animated) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
ilsmenu._menuitem _item = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
int _j = 0;
double _y1 = 0;
double _y2 = 0;
double _x1 = 0;
double _strokewidth = 0;
double _x3 = 0;
double _alpha = 0;
// Clears the strip from an earlier showing so labels are not stacked twice.
_basepanel.RemoveAllViews();
// The base panel covers the whole root so that taps outside the strip reach _backpnlilsm_click.
_mroot.AddView((android.view.View)(_basepanel.getObject()),(int) (0),(int) (0),(int) (_mroot.getWidth()),(int) (_mroot.getHeight()));
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"");
_pnl.SetColorAndBorder(_xui.Color_ARGB((int) (255),(int) (240),(int) (240),(int) (240)),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The strip starts with zero size at the anchor; its real bounds are set after the labels are
// added.
_basepanel.AddView((android.view.View)(_pnl.getObject()),(int) (_posleft),(int) (_postop),(int) (0),(int) (0));
{
final int step7 = 1;
final int limit7 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
// Label i sits at x = i*_iwidth. With an empty list the limit is -1 and no label is added.
for (;_i <= limit7 ;_i = _i + step7 ) {
_item = (ilsmenu._menuitem)(_list1.Get(_i));
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = _createlabel("lbl");
_lbl.setTextColor(_item.mycolor);
_lbl.setFont(_item.mytypef);
_lbl.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_item.mytext));
_lbl.setTextSize(_item.mysize);
_lbl.SetTextAlignment("CENTER","CENTER");
_lbl.setTag((Object)(_item));
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (_i*_iwidth),(int) (0),(int) (_iwidth),(int) (_iheight));
 }
};
if (_show_animated) { 
// The new left is the anchor minus the full width, so the right edge stays at _posleft. Example:
// _posleft 300 with 3 items of width 80 gives left 60 and width 240, animated over 250 ms.
_pnl.SetLayoutAnimated((int) (250),(int) (_pnl.getLeft()-_iwidth*_list1.getSize()),_pnl.getTop(),(int) (_iwidth*_list1.getSize()),(int) (_iheight));
 }else {
// Without animation the panel takes the same final place at once.
_pnl.SetLayoutAnimated((int) (0),(int) (_pnl.getLeft()-_iwidth*_list1.getSize()),_pnl.getTop(),(int) (_iwidth*_list1.getSize()),(int) (_iheight));
 };
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_c.Initialize(_pnl);
// Draw fading shadow lines along the bottom and right edges of the menu panel
{
final int step36 = 1;
final int limit36 = (int) (5);
_j = (int) (0) ;
// Six passes, j = 0 to 5. Each pass draws a horizontal line j percent of _iheight above the bottom
// and a vertical line the same distance in from the right, with alpha 200-25j (200 down to 75).
// For _iheight 100 the bottom lines fall at y 100 to 95 with stroke 0.5.
for (;_j <= limit36 ;_j = _j + step36 ) {
_y1 = _iheight;
_y2 = _iheight;
_x1 = _j/(double)100*_iheight;
_strokewidth = _iheight*0.005;
_x3 = _pnl.getWidth()-_j/(double)100*_iheight;
_alpha = 200-_j*25;
_alpha = anywheresoftware.b4a.keywords.Common.Max(0,_alpha);
_c.DrawLine((float) (0),(float) (_y1-_x1),_pnl.getWidth(),(float) (_y2-_x1),_xui.Color_ARGB((int) (_alpha),(int) (191),(int) (191),(int) (191)),(float) (_strokewidth));
_c.DrawLine((float) (_x3),(float) (0),(float) (_x3),_iheight,_xui.Color_ARGB((int) (_alpha),(int) (191),(int) (191),(int) (191)),(float) (_strokewidth));
 }
};
// Invalidate makes the drawn lines appear.
_c.Invalidate();
// Raises the base panel above the other children of _mroot so it receives taps.
_basepanel.BringToFront();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "SHOW"))
	return _show(((Boolean) args[0]).booleanValue());
return BA.SubDelegator.SubNotFound;
}
}
