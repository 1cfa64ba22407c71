package www.sagital.buysmart;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _mainaddlist = null;
    public B4XViewWrapper _fadepnl = null;
    public b4xdialog _dialog = null;
    public main _main = null;
    public toast _toast = null;

    // Asks for confirmation and deletes the contact stored in the clicked label's tag.
    public static class ResumableSub_removecontact_Click extends BA.ResumableSub {
        B4XViewWrapper _lbl = null;
        Map _m = null;
        int _result = 0;
        b4xmainpage parent;

        public ResumableSub_removecontact_Click(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _lbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lbl.getTag());
                        continue;
                    case 1:
                        state = 8;
                        if (_m.ContainsKey("userid")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            CharSequence message = BA.ObjectToCharSequence("\u05dc\u05de\u05d7\u05d5\u05e7 \u05d0\u05d9\u05e9 \u05e7\u05e9\u05e8?");
                            CharSequence title = BA.ObjectToCharSequence("\u05de\u05d7\u05d9\u05e7\u05d4");
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(message, title, "\u05d0\u05d9\u05e9\u05d5\u05e8",
                                    "\u05d1\u05d9\u05d8\u05d5\u05dc", "", icon, ba, false);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 9;
                            return;
                        }
                    case 4:
                        state = 7;
                        // -1 is DialogResponse.POSITIVE
                        if (_result == -1) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        main._sql1.ExecNonQuery2("DELETE FROM contacts WHERE userid = ?",
                                Common.ArrayToList(new String[]{BA.ObjectToString(_m.Get("userid"))}));
                        parent._loadcontacts();
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = -1;
                        continue;
                    case 9:
                        state = 4;
                        _result = (Integer) os[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Restores an existing account by user number and stores it as the local profile.
    public static class ResumableSub_shareid_LongClick extends BA.ResumableSub {
        Object _sf = null;
        int _result = 0;
        b4xinputtemplate _input = null;
        Map _usermap = null;
        b4xmainpage parent;

        public ResumableSub_shareid_LongClick(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = 1;
                            CharSequence message = BA.ObjectToCharSequence("\u05d4\u05d0\u05dd \u05dc\u05d8\u05e2\u05d5\u05df \u05d7\u05e9\u05d1\u05d5\u05df \u05e7\u05d9\u05d9\u05dd?");
                            CharSequence title = BA.ObjectToCharSequence("\u05e9\u05d7\u05d6\u05d5\u05e8 \u05d7\u05e9\u05d1\u05d5\u05df");
                            _sf = B4XViewWrapper.XUI.Msgbox2Async(ba, message, title,
                                    "\u05d0\u05d9\u05e9\u05d5\u05e8", "\u05d1\u05d9\u05d8\u05d5\u05dc", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null));
                            Common.WaitFor("msgbox_result", ba, this, _sf);
                            state = 17;
                            return;
                        }
                    case 1:
                        state = 16;
                        // -1 is XUI.DialogResponse_Positive
                        if (_result == -1) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _input = new b4xinputtemplate();
                        _input._initialize(ba);
                        _input._lbltitle.setText(BA.ObjectToCharSequence("\u05e0\u05d0 \u05dc\u05d4\u05db\u05e0\u05d9\u05e1 \u05de\u05e1\u05e4\u05e8 \u05de\u05e9\u05ea\u05de\u05e9"));
                        _input._text = "";
                        _input._configurefornumbers(false, false);
                        _input._regexpattern = "[0-9]{6}";
                        parent._dialog._blurbackground = false;
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._showtemplate(_input, "\u05d0\u05d9\u05e9\u05d5\u05e8", "",
                                "\u05d1\u05d9\u05d8\u05d5\u05dc"));
                        state = 18;
                        return;
                    case 4:
                        state = 15;
                        if (_result == -1) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 14;
                        if (_input._text.length() > 0) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        toast._progdialogshow2(ba, "\u05d8\u05d5\u05e2\u05df...", true);
                        Common.WaitFor("complete", ba, this, main._mysqlclass._getuser(_input._text));
                        state = 19;
                        return;
                    case 10:
                        state = 13;
                        if (_usermap.getSize() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        toast._progdialoghide(ba);
                        Common.LogImpl("752494354", BA.ObjectToString(_usermap), 0);
                        main._sql1.ExecNonQuery("DELETE FROM profile");
                        main._sql1.ExecNonQuery2("INSERT INTO profile VALUES (?, ?, ?, ?, ?)",
                                Common.ArrayToList(new Object[]{_usermap.Get("userid"), _usermap.Get("name"),
                                _usermap.Get("photo"), _usermap.Get("status"), _usermap.Get("info")}));
                        Common.CallSubDelayed(ba, main.getObject(), "loadUser");
                        Common.Sleep(ba, this, 100);
                        state = 20;
                        return;
                    case 13:
                        state = 14;
                        toast._progdialoghide(ba);
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = -1;
                        continue;
                    case 17:
                        state = 1;
                        _result = (Integer) os[0];
                        continue;
                    case 18:
                        state = 4;
                        _result = (Integer) os[0];
                        continue;
                    case 19:
                        state = 10;
                        _usermap = (Map) os[0];
                        continue;
                    case 20:
                        state = 13;
                        parent._loaduserinfo();
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u05d7\u05e9\u05d1\u05d5\u05df \u05e9\u05d5\u05d7\u05d6\u05e8 \u05d1\u05d4\u05e6\u05dc\u05d7\u05d4"), false);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Waits the given number of milliseconds, then shows the ad.
    public static class ResumableSub_showadinms extends BA.ResumableSub {
        b4xmainpage parent;
        int _ms;

        public ResumableSub_showadinms(b4xmainpage parent, int ms) {
            this.parent = parent;
            _ms = ms;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.Sleep(ba, this, _ms);
                        return;
                    case 1:
                        state = -1;
                        parent._showadnow();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Adds a transparent panel over the root and animates a growing circle on it.
    public static class ResumableSub_showFadePanel extends BA.ResumableSub {
        int limit8;
        int step8;
        B4XViewWrapper _newpnl = null;
        B4XCanvas _cnv = null;
        int _i = 0;
        b4xmainpage parent;

        public ResumableSub_showFadePanel(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _newpnl = B4XViewWrapper.XUI.CreatePanel(ba, "shadowpnl");
                        _newpnl.setColor(Colors.Transparent);
                        parent._fadepnl = _newpnl;
                        parent._root.AddView((View) _newpnl.getObject(), 0, 0, parent._root.getWidth(),
                                parent._root.getHeight());
                        _cnv = new B4XCanvas();
                        _cnv.Initialize(_newpnl);
                        _newpnl.BringToFront();
                        continue;
                    case 1:
                        state = 4;
                        step8 = 1;
                        limit8 = 15;
                        _i = 0;
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _cnv.ClearRect(_cnv.getTargetRect());
                        _cnv.DrawCircle((float) parent._mainaddlist.getLeft(), (float) parent._mainaddlist.getTop(),
                                (float) (parent._mainaddlist.getWidth() / 2.0 * (_i * 3)),
                                Colors.ARGB(200, 52, 173, 184), true, 0.0F);
                        _cnv.Invalidate();
                        Common.Sleep(ba, this, 5);
                        state = 7;
                        return;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 4;
                        if (step8 > 0 && _i <= limit8 || step8 < 0 && _i >= limit8) {
                            state = 3;
                        }
                        continue;
                    case 6:
                        state = 5;
                        _i = _i + 0 + step8;
                        continue;
                    case 7:
                        state = 6;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
