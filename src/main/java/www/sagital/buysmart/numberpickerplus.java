/*
 * Shows a number picker overlay on a root view and returns the chosen value to a caller.
 * initialize stores the callback target, root view, event prefix and shop item, and records the
 * root's size; show then adds a transparent full-size panel, loads the "np" layout, fills the
 * labels and fades the panel in. The arrow handlers read the displayed text, step it by
 * returntoaddamount and reformat it with formatunit, so both depend on the unit saved by show. OK
 * calls <event>_Click on the callback with the text and the item, then fades out and removes the
 * panel; cancel only fades out and removes it.
 */
package www.sagital.buysmart;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class numberpickerplus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table, loaded by the first instance to initialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _nppnlback = null;
    public PanelWrapper _npuppnl = null;
    public B4XViewWrapper _base = null;
    public LabelWrapper _nplbl1 = null;
    public LabelWrapper _nptitle = null;
    public LabelWrapper _npbottomlbl = null;
    public LabelWrapper _nplbl2 = null;
    public LabelWrapper _npnumber = null;
    public Object _callback = null;
    public B4XViewWrapper _senderroot = null;
    public String _event = "";
    public String _unitsend = "";
    public float _vpw = 0f;
    public float _vph = 0f;
    public b4xmainpage._shopitem _senderitem = null;
    public B4XViewWrapper.XUI _xui = null;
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
     * The BA is created only once per instance, but class_globals runs on every call and resets
     * every field, so initialize must call this before it assigns its own fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "www.sagital.buysmart.numberpickerplus");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
        // event on the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", numberpickerplus.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    
       
    public String _class_globals() throws Exception{
_nppnlback = new PanelWrapper();
_npuppnl = new PanelWrapper();
_base = new B4XViewWrapper();
_nplbl1 = new LabelWrapper();
_nptitle = new LabelWrapper();
_npbottomlbl = new LabelWrapper();
_nplbl2 = new LabelWrapper();
_npnumber = new LabelWrapper();
_callback = new Object();
_senderroot = new B4XViewWrapper();
_event = "";
_unitsend = "";
_vpw = 0f;
_vph = 0f;
_senderitem = new b4xmainpage._shopitem();
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * NumberFormat2 takes the number, minimum integer digits, maximum fractions, minimum fractions and
 * grouping; for kilos 2 becomes "2.0" and 1.25 stays "1.25", while 250 grams becomes "250".
 */
public String  _formatunit(float _num) throws Exception{
// whole numbers for units and grams, up to two decimals for kilos and liters
switch (BA.switchObjectToInt(_unitsend,"יח","קילו","גרם","ליטר")) {
case 0: {
if (true) return Common.NumberFormat2(_num,(int) (1),(int) (0),(int) (0),Common.False);
break; }
case 1: {
if (true) return Common.NumberFormat2(_num,(int) (1),(int) (2),(int) (1),Common.False);
break; }
case 2: {
if (true) return Common.NumberFormat2(_num,(int) (1),(int) (0),(int) (0),Common.False);
break; }
case 3: {
if (true) return Common.NumberFormat2(_num,(int) (1),(int) (2),(int) (1),Common.False);
break; }
default: {
// An unrecognised unit shows the number as it is.
if (true) return BA.NumberToString(_num);
break; }
}
;
return "";
}
/**
 * Width and height are read from the root here, so the overlay later gets the root's size at
 * initialize time, not at show time.
 */
public String  _initialize(BA _ba,Object _ecallback,anywheresoftware.b4a.objects.B4XViewWrapper _eroot,String _eevent,b4xmainpage._shopitem _eitem) throws Exception{
innerInitialize(_ba);
_callback = _ecallback;
_senderroot = _eroot;
_event = _eevent;
_vpw = _eroot.getWidth();
_vph = _eroot.getHeight();
_senderitem = _eitem;
return "";
}

/**
 * Starts a resumable sub; the same pattern backs every click handler below.
 */
public void  _npcancelbtn_click() throws Exception{
ResumableSub_npcancelbtn_Click rsub = new ResumableSub_npcancelbtn_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_npcancelbtn_Click extends BA.ResumableSub {
public ResumableSub_npcancelbtn_Click(numberpickerplus parent) {
this.parent = parent;
}
numberpickerplus parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent._base.SetVisibleAnimated((int) (200),parent.__c.False);
// Sleep hands this sub to the BA; returning with state 2 makes the next resume continue at case 2
// after 200 ms, so the panel is removed only once the fade-out has run.
parent.__c.Sleep(ba,this,(int) (200));
this.state = 2;
return;
case 2:
this.state = 1;
parent._base.RemoveViewFromParent();
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _npdownpnl_click() throws Exception{
ResumableSub_npdownpnl_Click rsub = new ResumableSub_npdownpnl_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_npdownpnl_Click extends BA.ResumableSub {
public ResumableSub_npdownpnl_Click(numberpickerplus parent) {
this.parent = parent;
}
numberpickerplus parent;
float _number = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// highlight the arrow while the value changes
parent._nplbl2.setTextColor(Colors.RGB(53, 181, 229));
// The label holds formatunit output with grouping off, so it parses back as a plain decimal; text
// that is not a number makes parseDouble throw.
_number = (float) Double.parseDouble(parent._npnumber.getText());
// never go below one step
parent._npnumber.setText(BA.ObjectToCharSequence(parent._formatunit((float) Common.Max(_number - parent._returntoaddamount(), parent._returntoaddamount()))));
parent.__c.Sleep(ba,this,(int) (200));
this.state = 2;
return;
case 2:
this.state = 1;
parent._nplbl2.setTextColor(Colors.RGB(150, 150, 150));
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _npokbtn_click() throws Exception{
ResumableSub_npokbtn_Click rsub = new ResumableSub_npokbtn_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_npokbtn_Click extends BA.ResumableSub {
public ResumableSub_npokbtn_Click(numberpickerplus parent) {
this.parent = parent;
}
numberpickerplus parent;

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
this.state = 4;
// State 4 is the default exit; only if the callback has a sub named event plus "_Click" does the
// flow take state 3, so without that sub the overlay stays on screen.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._callback,parent._event+"_Click")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The value goes back as the displayed text, not as a float, together with the item given to
// initialize so the caller knows which item was edited.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._callback,parent._event+"_Click",(Object)(parent._npnumber.getText()),(Object)(parent._senderitem));
parent._base.SetVisibleAnimated((int) (200),parent.__c.False);
parent.__c.Sleep(ba,this,(int) (200));
this.state = 5;
return;
case 5:
this.state = 4;
parent._base.RemoveViewFromParent();
 if (true) break;

case 4:
this.state = -1;
;

            }
        }
    }
}
public void  _npuppnl_click() throws Exception{
ResumableSub_npuppnl_Click rsub = new ResumableSub_npuppnl_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_npuppnl_Click extends BA.ResumableSub {
public ResumableSub_npuppnl_Click(numberpickerplus parent) {
this.parent = parent;
}
numberpickerplus parent;
float _number = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// highlight the arrow while the value changes
parent._nplbl1.setTextColor(Colors.RGB(53, 181, 229));
_number = (float) Double.parseDouble(parent._npnumber.getText());
// No upper bound is applied; liters at 2 become "3.0", and grams at 900 become "1000".
parent._npnumber.setText(BA.ObjectToCharSequence(parent._formatunit(_number + parent._returntoaddamount())));
parent.__c.Sleep(ba,this,(int) (200));
this.state = 2;
return;
case 2:
this.state = 1;
parent._nplbl1.setTextColor(Colors.RGB(150, 150, 150));
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Matches the same unit strings in the same order as formatunit, giving 1, 0.5, 100 and 1; any
 * other unit, including an empty one, steps by 1.
 */
public float  _returntoaddamount() throws Exception{
// step size of the up and down arrows for the current unit
switch (BA.switchObjectToInt(_unitsend,"יח","קילו","גרם","ליטר")) {
case 0: {
if (true) return 1f;
 if (true) break;
}
case 1: {
if (true) return 0.5f;
 if (true) break;
}
case 2: {
if (true) return 100f;
 if (true) break;
}
case 3: {
if (true) return 1f;
 if (true) break;
}
default: {
if (true) return 1f;
 if (true) break;
}
}
;
return 0f;
}
public String  _show(String _title,String _bottomlbl,float _number,String _unit) throws Exception{
// A new panel is created on each call, so each show builds a fresh overlay and the previous one is
// dropped from the fields.
_base = _xui.CreatePanel(ba,"");
_base.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_base.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Placed at the root's origin with the size recorded in initialize, so it covers the whole root
// and its clicks do not reach the views under it.
_senderroot.AddView((android.view.View)(_base.getObject()),(int) (0),(int) (0),(int) (_vpw),(int) (_vph));
// LoadLayout assigns the layout's views to the matching fields, so the label calls below must come
// after it.
_base.LoadLayout("np",ba);
_nptitle.setText(BA.ObjectToCharSequence(_title));
_npbottomlbl.setText(BA.ObjectToCharSequence(_bottomlbl));
// The unit has to be stored before formatting, since formatunit and the arrow handlers read
// _unitsend.
_unitsend = _unit;
_npnumber.setText(BA.ObjectToCharSequence(_formatunit(_number)));
// Keeps the overlay above views added to the root after it.
_base.BringToFront();
_base.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
return "";
}
// swallows clicks on the background panel
public String  _nppnlback_click() throws Exception{
return "";
}
/**
 * Only SHOW is dispatched by name; its third argument may be any Number and is narrowed to float,
 * and every other sub name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((String) args[0], (String) args[1], ((Number) args[2]).floatValue(), (String) args[3]);
return BA.SubDelegator.SubNotFound;
}
}
