package www.sagital.buysmart;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _fadepnl = null;
	public B4XViewWrapper _inputedittext = null;
	public B4XViewWrapper _inputtitle = null;
	public B4XViewWrapper _userinpnl = null;
	public B4XViewWrapper _userpnlimg = null;
	public B4XViewWrapper _userpnlname = null;
	public B4XViewWrapper _userpnlstatus = null;
	public B4XViewWrapper _userbackpnl = null;
	public boolean _userdataupdated = false;
	public b4xdrawer _drawer = null;
	public main _main = null;
	public codejs _codejs = null;
	public toast _toast = null;

/**
 * Coroutine form of one sub. Each Sleep or WaitFor sets the state to resume at and returns, so
 * fields hold locals across suspensions.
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
// Gives the fade panel 300 ms to appear before the dialog is built. Resume continues at case 21.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 21;
return;
case 21:
this.state = 1;
// Input dialog panel inside the fade panel
_inputpnl = new B4XViewWrapper();
_inputpnl = parent._xui.CreatePanel(ba,"");
// Dialog sits at 10% from the left and top, 80% wide and 27.5% high. A 1000x2000 fade panel gives
// 100, 200, 800, 550.
parent._fadepnl.AddView((View)(_inputpnl.getObject()),(int) (0.1*parent._fadepnl.getWidth()),(int) (0.1*parent._fadepnl.getHeight()),(int) (0.8*parent._fadepnl.getWidth()),(int) (0.275*parent._fadepnl.getHeight()));
_inputpnl.LoadLayout("inputlayout",ba);
_inputpnl.BringToFront();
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
// The sender is null, so any inputok_click event resumes this sub.
anywheresoftware.b4a.keywords.Common.WaitFor("inputok_click", ba, this, null);
this.state = 22;
return;
case 22:
this.state = 9;
if (true) break;

case 9:
this.state = 20;
// Requires at least 3 characters: "ab" gets the toast, "abc" is saved. Empty input also gets the
// toast.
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
// This sets the date format for all DateTime formatting in the app. The stored date is raw ticks
// from getNow, not formatted text.
DateTime.setDateFormat("dd/MM/yyyy");
_emptylist = new List();
_emptylist.Initialize();
// The 6-character id becomes the new row's listid.
_randomlistid = parent._codejs._randomstring(ba,(int) (6),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// A new list starts with an empty List serialized to base64 in items, and an empty info.
parent._main._sql1.ExecNonQuery2("INSERT INTO lists (listid, userid, name, date, items, info) VALUES (?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_randomlistid),(Object)(parent._main._myprofile.userid),(Object)(parent._inputedittext.getText()),(Object)(DateTime.getNow()),(Object)(parent._codejs._objecttobase64(ba,_emptylist.getObject())),""}));
 if (true) break;

case 17:
this.state = 20;
parent._fillmainclv();
 if (true) break;

case 19:
this.state = 20;
parent._toast._show(ba,"נא להכניס שם בעל 3 אותיות לפחות",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

// Every path ends here, so the fade panel is hidden whether the name was saved or rejected.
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
// Fields still showing the "אין" placeholder are skipped, so the stored name is kept.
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
// The photo is always taken from the image view, even when it was not changed.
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
// Values are positional: userid, name, photo, status, info. This must match the profile table's
// column order.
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
// Cleared only on success. On failure the progress dialog just closes and the flag keeps its
// value.
parent._userdataupdated = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 23:
this.state = 24;
parent._toast._progdialoghide(ba);
 if (true) break;

case 24:
this.state = 29;
// The window closes after the upload returns, whatever its outcome.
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
// Lets the drawer finish closing before the profile panel is shown.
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
// Keeps the layout's top so the slide-in can end there.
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
}
