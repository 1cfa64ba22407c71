package www.sagital.buysmart;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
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
		
		/**
		 * Resets every field to an empty or zero default; the price and quantity start at 0, and
		 * the item is neither a favorite nor given a status.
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
			return BA.TypeToString(this, false);
		}
	}

public B4XViewWrapper _root = null;
public shoppinglist _shoppinglistpage = null;
public B4XViewWrapper _menusel = null;
public b4xdialog _dialog = null;
public B4XViewWrapper _draggerpanel = null;
public B4XViewWrapper _draggedpanelin = null;
public B4XViewWrapper _contactspnl = null;
public B4XViewWrapper _contactspnlin = null;
public boolean _inanimation = false;
public List _categorylist = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public b4xdrawer _drawer = null;
public main _main = null;
public shabatmodule _shabatmodule = null;
public b4xpages _b4xpages = null;

public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
	public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
		this.parent = parent;
	}
	b4xmainpage parent;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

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
// A close request is refused while the side menu is open.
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
// Returning True lets the page close normally.
parent.__c.ReturnFromResumableSub(this, (Object)(parent.__c.True));
return;
}
}
}}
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
// The root must be stored before the drawer is initialized, because the drawer is built inside it
// with the root's width.
parent._root = _root1;
parent._inanimation = parent.__c.False;
parent._categorylist.Initialize();
parent._drawer._initialize(ba,parent,"Drawer",parent._root,parent._root.getWidth());
parent._drawer._getcenterpanel().LoadLayout("MainPage",ba);
parent._drawer._getleftpanel().LoadLayout("sidemenu",ba);
parent._dialog._initialize(ba,parent._root);
parent._fillmainclv();
// A zero duration makes page switches immediate.
parent._b4xpages._getmanager(ba)._transitionanimationduration = (int) (0);
// The shopping list page is created up front, so it exists before the first navigation to it.
parent._b4xpages._addpageandcreate(ba,"shoppinglist",(Object)(parent._shoppinglistpage._initialize(ba)));
parent._main._shabbat = parent._shabatmodule._allowads(ba,parent.__c.DateTime.getNow());
parent._iad.Initialize(ba,"iad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
// The ad is requested only after a 3 second pause, so it is not shown while the first screen is
// still being built.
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
public static class ResumableSub_closeMenuAnim extends BA.ResumableSub {
	public ResumableSub_closeMenuAnim(b4xmainpage parent,int _pos,B4XViewWrapper _btn) {
		this.parent = parent;
		this._pos = _pos;
		this._btn = _btn;
	}
	b4xmainpage parent;
	int _pos;
	B4XViewWrapper _btn;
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
// The selection marker is moved to the tapped button and shown before the 200 ms pause, so the
// highlight is visible before the side menu closes.
parent._menusel.setTop(_btn.getTop());
parent._menusel.BringToFront();
parent._menusel.setVisible(parent.__c.True);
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
// The contacts panel is only animated in when it is not already at 0,0, so a repeat tap does not
// replay the slide.
if (parent._contactspnl.getTop()!=0 || parent._contactspnl.getLeft()!=0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._contactspnl.BringToFront();
parent._contactspnl.setLeft((int) (0));
parent._contactspnl.setTop((int) (0));
parent._contactspnl.setVisible(parent.__c.False);
parent._contactspnl.SetVisibleAnimated((int) (150),parent.__c.True);
// The final top must be saved before the inner panel is moved off screen, because the animation
// targets this saved value.
_catpostop = (float) (parent._contactspnlin.getTop());
// start below the screen and slide up to the original position
parent._contactspnlin.setTop((int) (parent._root.getHeight()*1.2));
parent._contactspnlin.SetLayoutAnimated((int) (300),parent._contactspnlin.getLeft(),(int) (_catpostop),parent._contactspnlin.getWidth(),parent._contactspnlin.getHeight());
parent._main._fenster = "mycontacts";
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
// From here until state 21, any failure to build or start the mail intent goes to state 20 instead
// of ending the sub.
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
_i.setFlags((int) (1));
parent.__c.StartActivity(ba,(Object)(_i.getObject()));
 if (true) break;

case 20:
//C
this.state = 21;
// catchState is reset so that exceptions after the handler are rethrown again.
this.catchState = 0;
parent.__c.LogImpl("72949167",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Error, could not start the process."),parent.__c.False);
 if (true) break;

case 21:
//C
this.state = 32;
// Leaving the try region also clears catchState, on both the success and the failure path.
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
// The two lists are parallel: the picked index in the titles list selects the URL at the same
// index.
_youtubedeflist.AddAll(parent.__c.ArrayToList(new String[]{"יצירת רשימת קניות","שיתוף רשימת קניות"}));
_youtubeurllist.AddAll(parent.__c.ArrayToList(new String[]{"https://www.youtube.com/watch?v=nQDIOY8wb7w","https://www.youtube.com/watch?v=JVwtgDt_RhY&feature=youtu.be"}));
// -1 means no item is preselected; a dismissed dialog returns a negative result.
_ma = parent.__c.InputListAsync(_youtubedeflist,BA.ObjectToCharSequence("נא לבחור מדריך"),(int) (-1),ba,parent.__c.True);
parent.__c.WaitFor("inputlist_result", ba, this, _ma);
this.state = 40;
return;
case 40:
//C
this.state = 28;
_posint = (Integer) result[0];
;
if (true) break;

case 28:
//if
this.state = 31;
// Only a real selection opens a video; a cancelled dialog skips straight to hiding the marker.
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
// Every menu branch ends here, so the marker is always hidden once the action has been started.
parent._menusel.setVisible(parent.__c.False);
 if (true) break;
}
 } catch (Exception e0) {
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
 }
}
}}
public Common __c = null;
}
