package www.sagital.buysmart;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

/**
 * Profile-window page. Each edit handler sets _userdataupdated so that closing the window prompts
 * to save only after a real change.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public b4xdialog _dialog = null;
public B4XViewWrapper _userpnlimg = null;
public B4XViewWrapper _userpnlname = null;
public B4XViewWrapper _userpnlstatus = null;
public boolean _userdataupdated = false;
public codejs _codejs = null;
public toast _toast = null;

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
Common.Msgbox2Async(BA.ObjectToCharSequence("\u05e0\u05e2\u05e9\u05d5 \u05e9\u05d9\u05e0\u05d5\u05d9\u05d9\u05dd, \u05d4\u05d0\u05dd \u05dc\u05e9\u05de\u05d5\u05e8?"),BA.ObjectToCharSequence("\u05e9\u05de\u05d9\u05e8\u05d4"),"\u05d0\u05d9\u05e9\u05d5\u05e8","\u05d1\u05d9\u05d8\u05d5\u05dc","\u05dc\u05d0",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,false);
// Execution suspends here and resumes at state 13 with the dialog result in result[0].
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
// Any other result, such as cancel, matches neither case. The window stays open and nothing is
// saved.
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
// With no changes there is nothing to save, so the window closes without asking.
parent._closeprofilewindownow();
if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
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
// Image loading has its own handler (state 12), which only logs. Failures while choosing the image
// fall to state 15, which also shows a toast.
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
if (true) break;

case 7:
this.state = 10;
// A cancelled or failed pick leaves the current image and the update flag untouched.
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
_bmp2 = new B4XViewWrapper.B4XBitmapWrapper();
// Each side is capped at 300 with the aspect ratio kept. For example, 1200x800 becomes 300x200,
// and 200x100 stays at its size.
_bmp2 = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _bmp.Resize((float) (Common.Min((float) (300),(float) (_bmp.getWidth()))),(float) (Common.Min((float) (300),(float) (_bmp.getHeight()))),true).getObject());
// The rounded bitmap is sized from the resized width, not the original width.
parent._userpnlimg.SetBitmap((Bitmap)(codejs._createroundbitmap(ba,_bmp2,(int) _bmp2.getWidth()).getObject()));
parent._userdataupdated = true;
if (true) break;

case 10:
this.state = 13;
if (true) break;

case 12:
this.state = 13;
this.catchState = 15;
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
			// A catchState of 0 means no handler is active, so the exception propagates; otherwise
			// resume jumps to the handler state.
			if (catchState == 0)
                throw e;
			state = catchState;
			ba.setLastException(e);}
}

}
}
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
// Passing the dialog's own result object makes this wait only for that dialog's completion event.
Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_input,"\u05d0\u05d9\u05e9\u05d5\u05e8","","\u05d1\u05d9\u05d8\u05d5\u05dc")));
this.state = 13;
return;
case 13:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 12;
// Only a positive answer with non-empty text counts as a change. Cancel or empty input falls to
// state 11.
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
// The shown name is replaced even on cancel, but the update flag is not set, so this alone does
// not trigger the save prompt.
parent._userpnlname.setText(BA.ObjectToCharSequence("\u05d0\u05d9\u05df"));
if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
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
// -1 preselects no item in the list.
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
// Any result other than CANCEL is treated as an index into _statuslist.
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
// On cancel the status text is replaced without marking the profile as updated.
parent._userpnlstatus.setText(BA.ObjectToCharSequence("\u05d0\u05d9\u05df"));
if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
}
